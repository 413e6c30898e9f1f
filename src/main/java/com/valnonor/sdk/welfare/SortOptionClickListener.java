package com.valnonor.sdk.welfare;

import android.view.View;
import android.widget.TextView;

class SortOptionClickListener implements View.OnClickListener {
    final CommentFragment fragment;
    final TextView sortOption;

    SortOptionClickListener(CommentFragment fragment, TextView sortOption) {
        this.fragment = fragment;
        this.sortOption = sortOption;
    }

    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        fragment.selectTypeView.setText("按" + sortOption.getText().toString());
        fragment.sortType = "1";
        fragment.currentPage = 1;
        fragment.noMoreData = false;
        fragment.loadComments();
    }
}
