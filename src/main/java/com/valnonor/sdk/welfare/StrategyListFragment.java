/*
 * Shows a paged list of strategy items loaded in the background. onCreateView sets up the ListView
 * with its adapter and listeners, resets the paging state and starts the first load.
 * StrategyLoadTask reads page and appends to items, which the adapter displays.
 */
package com.valnonor.sdk.welfare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valnonor.sdk.domain.StrategyResult;
import com.valnonor.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

public class StrategyListFragment extends Fragment {
    View rootView;
    private ListView listView;
    StrategyListAdapter adapter;

    /**
     * The 1-based page number that the next load requests.
     */
    int page = 1;
    List<StrategyResult.ListsBean> items = new ArrayList<>();
    /**
     * Set by the load task once the last page has arrived.
     */
    boolean noMoreData = false;

    final void loadData(){
        new StrategyLoadTask(this).execute();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_strategy_two"), container, false);
        listView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "list"));
        adapter = new StrategyListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StrategyItemClickListener(this));
        listView.setOnScrollListener(new StrategyScrollListener(this));
        // Resetting here makes a recreated view start again from page 1 with an empty list,
        // instead of appending to the old rows.
        items.clear();
        page = 1;
        noMoreData = false;
        loadData();
        return rootView;
    }
}
