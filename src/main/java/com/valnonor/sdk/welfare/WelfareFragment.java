/*
 * Builds a screen of four tabbed pages in a ViewPager, driven both by a RadioGroup and by swipes.
 * onCreateView inflates the layout and calls initViews, which wires the back button, the radio
 * listener, the page list, the adapter and the page listener. WelfareRadioListener and
 * WelfarePagerAdapter reach viewPager and pages directly.
 */
package com.valnonor.sdk.welfare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valnonor.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

public class WelfareFragment extends Fragment {

    private View rootView;
    private FragmentPagerAdapter pagerAdapter;
    RadioGroup radioGroup;
    ViewPager viewPager;

    /**
     * Populated only on the first view creation, so later views reuse the same four fragments in
     * the same order.
     */
    List<Fragment> pages = new ArrayList<>();

    private void initViews() {

        rootView.findViewById(MResource.getIdByName(getContext(), "id", "back")).setOnClickListener(new WelfareBackClickListener(this));

        radioGroup = rootView.findViewById(MResource.getIdByName(getContext(), "id", "radG"));
        radioGroup.setOnCheckedChangeListener(new WelfareRadioListener(this));

        viewPager = rootView.findViewById(MResource.getIdByName(getContext(), "id", "viewPager"));
        // A limit of 4 covers all three other pages, so none of the four pages is torn down when
        // it goes off screen.
        viewPager.setOffscreenPageLimit(4);
        if (pages.isEmpty()) {
            pages.add(new FuLiFragment());
            pages.add(new WelfareSecondTabFragment());
            pages.add(new TaskFragment());
            pages.add(new ServerListFragment());
        }


        pagerAdapter = new WelfarePagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new WelfarePageListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getContext(), "layout", "fragment_welfare"),
                container,
                false);
        initViews();
        return rootView;
    }
}
