/*
 * Loads the next page of comments when the list settles after reaching its last row. onScroll
 * records that the end is visible, and onScrollStateChanged acts on that flag once scrolling goes
 * idle.
 */
package com.valnonor.sdk.welfare;

import android.widget.AbsListView;
import android.widget.Toast;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final CommentFragment fragment;
    boolean scrolledToEnd;

    LoadMoreScrollListener(CommentFragment fragment) {
        this.fragment = fragment;
        this.scrolledToEnd = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int totalVisibleItems, int totalItems) {
        // For example, rows 10 to 14 visible out of 15 gives 10 + 5 == 15. The totalItems > 0
        // check stops an empty list (0 + 0 == 0) from counting as the end.
        if (firstVisibleItem + totalVisibleItems == totalItems && totalItems > 0) {
            scrolledToEnd = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acting only at idle gives one load per settled scroll rather than one per onScroll
        // callback.
        if (scrolledToEnd && scrollState == SCROLL_STATE_IDLE) {
            // 滑动到底部
            if (!fragment.noMoreData) {
                fragment.currentPage++;
                fragment.loadComments();
            } else {
                Toast.makeText(fragment.getActivity(), "沒有更多数据", Toast.LENGTH_SHORT).show();
            }
            // 重置标志
            scrolledToEnd = false;
        }
    }


}
