/*
 * Applies the time sort option chosen in the popup. It closes the popup, labels the selector with
 * the option text prefixed by 按, and reloads comments from page one with sortType "0".
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.widget.TextView;

class TimeOptionClickListener implements View.OnClickListener {
    final CommentFragment fragment;
    final TextView timeOption;

    TimeOptionClickListener(CommentFragment fragment, TextView timeOption) {
        this.fragment = fragment;
        this.timeOption = timeOption;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.selectTypeView.setText("按" + timeOption.getText().toString());
        fragment.sortType = "0";
        fragment.currentPage = 1;
        // Clearing noMoreData lets LoadMoreScrollListener page again; otherwise it would only show
        // the no-more-data toast.
        fragment.noMoreData = false;
        fragment.loadComments();
    }
}
