/*
 * Opens the comment rules page when its view is tapped, by launching WebActivity from the comment
 * fragment's activity with a fixed title and page address.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.WebActivity;

class CommentRuleClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    CommentRuleClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        // Title and address travel as the "title" and "url" extras.
        intent.putExtra("title", "点评规则");
        intent.putExtra("url", "http://secsdk.example/sdkapicoupon2/Agreement/yz");
        fragment.startActivity(intent);
    }
}
