/*
 * Sends a like for one comment off the main thread, then on the main thread shows the server's
 * message. When the result code is "1", it marks that row as liked, raises its like count by one
 * locally (7 becomes 8) and refreshes the adapter.
 */
package com.valnonor.sdk.welfare;

import android.os.AsyncTask;
import android.widget.Toast;

import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.util.ApiClient;

class LikeCommentTask extends AsyncTask {
    final CommentFragment fragment;
    final String commentId;
    final int position;

    LikeCommentTask(CommentFragment fragment, String commentId, int position) {
        super();
        this.fragment = fragment;
        this.commentId = commentId;
        this.position = position;
    }

    protected ABCResult likeInBackground(Void... voids) {
        return ApiClient.getInstance(fragment.getActivity()).likeComment(commentId);
    }

    protected void onCommentLiked(ABCResult result) {
        super.onPostExecute(result);
        // A null result produces no toast and leaves the row unchanged.
        if (result != null) {
            Toast.makeText(fragment.getActivity(), result.getB(), Toast.LENGTH_SHORT).show();
            if (result.getA().equals("1")) {
                fragment.comments.get(position).setIsgood(1);
                fragment.comments.get(position).setGood(fragment.comments.get(position).getGood() + 1);
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // The raw AsyncTask methods are bridged to the typed ones by casting, which relies on the
        // task being executed with a Void array.
        return this.likeInBackground((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.onCommentLiked((ABCResult) o);
    }
}
