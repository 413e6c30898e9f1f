/*
 * Opens the user title level explanation page in WebActivity when its view is tapped. The adapter
 * is used only to reach its fragment, which supplies the context and starts the activity.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.WebActivity;

class VipImage2ClickListener implements View.OnClickListener {
    final CommentAdapter adapter;

    VipImage2ClickListener(CommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), WebActivity.class);
        intent.putExtra("title", "用户头衔等级说明");
        intent.putExtra("url", "http://secsdk.example/sdkapicoupon2/Agreement/tx");
        adapter.fragment.startActivity(intent);
    }
}
