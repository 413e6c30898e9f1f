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
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    if ((paramInt1 + paramInt2 == paramInt3) && (paramInt3 > 0)) {
      reachedEnd = true;
    }
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
    if ((reachedEnd) && (paramInt == 0)) {
      if (!fragment.noMoreData)
      {
        fragment.pageNumber++;
        fragment.loadServers();
      }
      else
      {
        Toast.makeText(fragment.getActivity(), "沒有更多数据", 0).show();
      }
      reachedEnd = false;
    }
  }
}
