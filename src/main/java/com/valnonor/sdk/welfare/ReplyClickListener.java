/*
 * Opens CommentActivity for one comment row, passing its id as a string under "id" and the comment
 * object itself under "data".
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.CommentActivity;

class ReplyClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int position;

    ReplyClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), CommentActivity.class);
        intent.putExtra("id", adapter.fragment.comments.get(position).getId() + "");
        // This putExtra overload needs the comment type to be Serializable or Parcelable.
        intent.putExtra("data", adapter.fragment.comments.get(position));
        adapter.fragment.startActivity(intent);
    }
}
