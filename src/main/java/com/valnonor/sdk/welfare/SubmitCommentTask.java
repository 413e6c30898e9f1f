/*
 * Sends a comment through ApiClient on a background thread and reports the outcome on the UI
 * thread. doInBackground and onPostExecute forward to typed helpers, which call sendComment, toast
 * the returned getB() text, and clear the input when getA() is "1".
 */
package com.valnonor.sdk.welfare;

import android.os.AsyncTask;
import android.widget.Toast;

import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.util.ApiClient;

class SubmitCommentTask extends AsyncTask {
    final CommentFragment fragment;
    final String content;

    SubmitCommentTask(CommentFragment fragment, String content) {
        super();
        this.fragment = fragment;
        this.content = content;
    }

    protected ABCResult sendInBackground(Void... voids) {
        return ApiClient.getInstance(fragment.getActivity()).sendComment(content);
    }

    protected void onCommentSent(ABCResult result) {
        super.onPostExecute(result);
        // A null result skips both the toast and the input reset, leaving the typed text in place.
        if (result != null) {
            Toast.makeText(fragment.getActivity(), result.getB(), Toast.LENGTH_SHORT).show();
        }
        if (result != null && result.getA().equals("1")) {
            fragment.commentInput.setText("");
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return this.sendInBackground((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.onCommentSent((ABCResult) o);
    }
}
