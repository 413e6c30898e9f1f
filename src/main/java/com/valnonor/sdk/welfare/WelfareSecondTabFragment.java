/*
 * Fragment that, each time its view is created, inflates the fragment_activity layout and attaches
 * a new ActivityListAdapter built on itself to the ListView. It then starts an
 * ActivityListLoadTask to fill items.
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

public class WelfareSecondTabFragment extends Fragment {
  ListView listView;
  ActivityListAdapter adapter;
  List<StrategyResult.ListsBean> items = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_activity"), container, false);
    listView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "list"));
    adapter = new ActivityListAdapter(this);
    listView.setAdapter(adapter);
    // The items list lives as long as the fragment, but onCreateView runs again whenever the view
    // is rebuilt, so it is emptied before each new load starts.
    items.clear();
    new ActivityListLoadTask(this).execute();
    return rootView;
  }
}
