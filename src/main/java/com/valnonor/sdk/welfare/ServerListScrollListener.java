/*
 * Scroll listener that loads the next server page once the list has been scrolled to its end and
 * comes to rest. When no pages remain, it shows a "no more data" toast instead.
 */
package com.valnonor.sdk.welfare;

import android.widget.AbsListView;
import android.widget.Toast;

class ServerListScrollListener implements AbsListView.OnScrollListener {
  final ServerListFragment fragment;
  boolean reachedEnd;

  ServerListScrollListener(ServerListFragment fragment) {
    this.fragment = fragment;
    reachedEnd = false;
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // The end is reached when the last item is visible. For example, first 10 plus visible 5
    // equals total 15. An empty list never counts.
    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0) {
      reachedEnd = true;
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState)
  {
    if (reachedEnd && scrollState == SCROLL_STATE_IDLE) {
      if (!fragment.noMoreData)
      {
        fragment.pageNumber++;
        fragment.loadServers();
      }
      else
      {
        Toast.makeText(fragment.getActivity(), "沒有更多数据", Toast.LENGTH_SHORT).show();
      }
      // Reset after each settle, so one scroll to the end triggers one load or one toast.
      reachedEnd = false;
    }
  }
}
