/*
 * Sends a like for one comment row by passing the row's position and its comment id, as a string,
 * to the fragment's likeComment.
 */
package com.valnonor.sdk.welfare;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int position;

    LikeClickListener(CommentAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed at construction, so it must still index the same entry in
        // fragment.comments when the click arrives.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.likeComment(position, adapter.fragment.comments.get(position).getId() + "");
    }
}
