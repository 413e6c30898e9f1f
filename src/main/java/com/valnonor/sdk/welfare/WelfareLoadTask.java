/*
 * Loads the FuLiResult through ApiClient on a background thread. Back on the main thread it fills
 * the owning FuLiFragment's fanli and fuli texts, gives it a new WelfareViewList, routes both
 * layouts' clicks to the fragment and then calls showFuLi.
 */
package com.valnonor.sdk.welfare;

import android.os.AsyncTask;

import com.valnonor.sdk.domain.FuLiResult;
import com.valnonor.sdk.ui.WelfareViewList;
import com.valnonor.sdk.util.ApiClient;

class WelfareLoadTask extends AsyncTask<Void, Void, FuLiResult> {
  final FuLiFragment fragment;

  WelfareLoadTask(FuLiFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected FuLiResult doInBackground(Void... voids) {
    return ApiClient.getInstance(fragment.getActivity()).getFuLi();
  }

  @Override
  protected void onPostExecute(FuLiResult result) {
    // A missing result, an empty body or a detached fragment leaves the page untouched, listeners
    // included.
    if (result == null || result.getC() == null || fragment.getActivity() == null) {
      return;
    }
    fragment.fanliContent.setText(result.getC().getFanli());
    fragment.fuliContent.setText(result.getC().getFuli());
    fragment.welfareViewList = new WelfareViewList(fragment.getActivity(), result);
    fragment.showLayout.setOnClickListener(fragment);
    fragment.fuliShowLayout.setOnClickListener(fragment);
    fragment.showFuLi(result);
  }
}
