/*
 * Fetches one page of comments for the fragment's currentPage and sortType in the background, then
 * merges it into the list on the main thread. A page-1 result replaces the list, later pages are
 * appended, and a result whose now_page equals total_page sets noMoreData.
 */
package com.valnonor.sdk.welfare;

import android.os.AsyncTask;
import android.widget.Toast;

import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.util.ApiClient;

class LoadCommentsTask extends AsyncTask {
    final CommentFragment fragment;

    LoadCommentsTask(CommentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    protected CommentResult fetchComments(Void... voids) {
        return ApiClient.getInstance(fragment.getActivity()).getCommentList(fragment.currentPage, fragment.sortType);
    }

    protected void onCommentsLoaded(CommentResult result) {
        super.onPostExecute(result);
        if (result == null) {
            // On a null result the page number steps back by one but never below 1: a failed fetch
            // of page 3 leaves currentPage at 2, and a failed fetch of page 1 leaves it at 1.
            fragment.currentPage = Math.max(1, fragment.currentPage - 1);
            if (fragment.getActivity() != null) {
                Toast.makeText(fragment.getActivity(), "数据加载失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
        // A missing or empty list changes nothing, including noMoreData and any rows already
        // shown.
        if (result != null && result.getC() != null && result.getC().getLists() != null && result.getC().getLists().size() > 0) {
            if (fragment.currentPage == 1) {
                fragment.comments.clear();
            }

            fragment.comments.addAll(result.getC().getLists());

            fragment.adapter.notifyDataSetChanged();
            if (result.getC().getNow_page() == result.getC().getTotal_page()) {
                fragment.noMoreData = true;
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return this.fetchComments((Void[]) objects);
    }

    @Override
    protected void onPostExecute(Object o) {
        this.onCommentsLoaded((CommentResult) o);
    }
}
