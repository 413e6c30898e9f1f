package com.valnonor.sdk.welfare;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonor.sdk.domain.ServerResult;
import com.valnonor.sdk.util.MResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows a paged server list with pull-to-refresh and load-on-scroll. It owns the
 * paging state (pageNumber, noMoreData) and the growing serverLists. ServerListLoadTask reads and
 * updates this state, and ServerListScrollListener advances it. Each loaded page is appended to
 * serverLists and shown through ServerListAdapter.
 */
public class ServerListFragment extends Fragment implements View.OnClickListener
{
    ServerListAdapter adapter;
    TextView dongTextView;
    TextView dongTextView2;
    /**
     * Set by ServerListLoadTask once the last page has arrived; it makes further scroll-to-end
     * gestures show a toast instead of loading.
     */
    boolean noMoreData = false;
    /**
     * 1-based page requested by the next load. ServerListScrollListener increments it before
     * loading, and ServerListLoadTask steps it back on failure.
     */
    int pageNumber = 1;
    SwipeRefreshLayout refreshLayout;
    private View rootView;
    ListView serverListView;
    List<ServerResult.ListsBean> serverLists;
    /**
     * Second argument to ApiClient.getServerList on every page request.
     */
    String listType = "1";

    public ServerListFragment()
    {
    }

    public void loadServers()
    {
        // Each call starts a new background load of the current pageNumber.
        new ServerListLoadTask(this).execute(new Void[0]);
    }

    public void initViews()
    {
        // View ids are resolved by name through MResource.
        dongTextView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "text_dong"));
        dongTextView2 = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "text_dong2"));
        serverListView = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "sever_list"));
        refreshLayout = rootView.findViewById(MResource.getIdByName(getActivity(), "id", "swipeRefreshLayout"));
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light);
        refreshLayout.setOnRefreshListener(new ServerListRefreshListener(this));
        // Resets the list and paging state, so each new view starts again from page 1.
        serverLists = new ArrayList<>();
        pageNumber = 1;
        noMoreData = false;
        adapter = new ServerListAdapter(this);
        serverListView.setOnScrollListener(new ServerListScrollListener(this));
    }

    @Override
    public void onClick(View view)
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewGroup, Bundle bundle)
    {
        // Views are built before the first load, and the adapter is attached before the load's
        // result is applied on the UI thread. The result handler needs serverLists, adapter and
        // the text views.
        rootView = layoutinflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_server"), viewGroup, false);
        initViews();
        loadServers();
        serverListView.setAdapter(adapter);
        return rootView;
    }
}
