/*
 * Applies the popularity sort picked in the popup: it closes the popup, labels the selector with 按
 * plus the option text, sets sortType to "1" and reloads from page 1; the old list is replaced
 * when those results arrive.
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.widget.TextView;

class HeatOptionClickListener implements View.OnClickListener {
    final CommentFragment fragment;
    final TextView heatOption;

    HeatOptionClickListener(CommentFragment fragment, TextView heatOption) {
        this.fragment = fragment;
        this.heatOption = heatOption;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.selectTypeView.setText("按" + heatOption.getText().toString());
        fragment.sortType = "1";
        fragment.currentPage = 1;
        fragment.noMoreData = false;
        fragment.loadComments();
    }
}
