/*
 * Drives paging for the strategy list. onScroll records when the last item is visible, and the
 * next time scrolling settles to idle it asks the host for the following page, or shows a toast if
 * the host has set noMoreData. The flag is cleared after each idle check, so one stop at the
 * bottom triggers one request.
 */
package com.valnonor.sdk.welfare;

import android.widget.AbsListView;
import android.widget.Toast;

class StrategyScrollListener implements AbsListView.OnScrollListener {
    final StrategyListFragment host;
    boolean reachedBottom;
    StrategyScrollListener(StrategyListFragment host) { this.host = host; reachedBottom = false; }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (reachedBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (!host.noMoreData) {
                // The page number is advanced before loadData is called.
                host.page++;
                host.loadData();
            } else {
                Toast.makeText(host.getActivity(), "沒有更多数据", Toast.LENGTH_SHORT).show();
            }
            reachedBottom = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // With items 10 to 19 visible out of 20, 10 + 10 equals 20, which counts as the bottom.
        // The totalItemCount check keeps an empty list from counting as bottom.
        if ((firstVisibleItem + visibleItemCount == totalItemCount)
                && totalItemCount > 0) {
            reachedBottom = true;
        }
    }
}
