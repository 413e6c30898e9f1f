/*
 * Hosts a two-page ViewPager, a strategy list and a comment page, switched from a RadioGroup.
 * onCreateView inflates the layout and then calls initViews, which attaches the radio and page
 * listeners and hands the shared pages list to StrategyPagerAdapter.
 */
package com.valnonor.sdk.welfare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valnonor.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

public class StrategyFragment extends Fragment {

    private View rootView;
    ViewPager viewPager;
    RadioGroup radioGroup;

    /**
     * Filled only while empty, so a recreated view reuses the same two fragment instances. The
     * adapter reads its size and its entries by position.
     */
    List<Fragment> pages = new ArrayList<>();

    private void initViews() {
        viewPager = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "viewPager"));
        radioGroup = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "RadG"));
        radioGroup.setOnCheckedChangeListener(new StrategyRadioListener(this));
        viewPager.addOnPageChangeListener(new StrategyPageListener(this));
        if (pages.isEmpty()) {
            pages.add(new StrategyListFragment());
            pages.add(new CommentFragment());
        }

        // The child fragment manager is used because the pages are nested inside this fragment.
        StrategyPagerAdapter pagerAdapter = new StrategyPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_strategy"), container, false);
        initViews();
        return rootView;
    }
}
