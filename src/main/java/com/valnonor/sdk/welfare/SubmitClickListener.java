/*
 * Checks the comment input when the submit button is tapped and hands non-empty text to the
 * fragment's submitComment; empty input only shows a toast.
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.widget.Toast;

class SubmitClickListener implements View.OnClickListener {
    final CommentFragment fragment;

    SubmitClickListener(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // Only an exactly empty string is rejected, so text made of spaces alone is still
        // submitted.
        if (fragment.commentInput.getText().toString().equals("")) {
            Toast.makeText(fragment.getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
        } else {
            fragment.submitComment(fragment.commentInput.getText().toString());
        }
    }
}
