/*
 * Handles pull-to-refresh on the server list by clearing it, resetting paging to page one, then
 * loading again.
 */
package com.valnonor.sdk.welfare;

import android.support.v4.widget.SwipeRefreshLayout;

class ServerListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final ServerListFragment fragment;

  ServerListRefreshListener(ServerListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh()
  {
    fragment.serverLists.clear();
    fragment.noMoreData = false;
    fragment.pageNumber = 1;
    // Shows the emptied list before loading, so old rows vanish at once.
    fragment.adapter.notifyDataSetChanged();
    fragment.loadServers();
    fragment.refreshLayout.setRefreshing(false);
  }
}
