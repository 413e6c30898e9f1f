/*
 * Loads the activity list off the main thread, appends its rows to the items of the
 * WelfareSecondTabFragment and refreshes that fragment's adapter.
 */
package com.valnonor.sdk.welfare;

import android.os.AsyncTask;

import com.valnonor.sdk.domain.StrategyResult;
import com.valnonor.sdk.util.ApiClient;

class ActivityListLoadTask extends AsyncTask<Void, Void, StrategyResult> {
  final WelfareSecondTabFragment fragment;

  ActivityListLoadTask(WelfareSecondTabFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  protected StrategyResult doInBackground(Void... voids) {
    return ApiClient.getInstance(fragment.getActivity()).getActivityList();
  }

  @Override
  protected void onPostExecute(StrategyResult result) {
    // Stops when the request failed, when the answer held no rows, or when the fragment was
    // detached meanwhile, so no UI is touched after any of these.
    if (result == null || result.getLists() == null || fragment.getActivity() == null) {
      return;
    }
    fragment.items.addAll(result.getLists());
    fragment.adapter.notifyDataSetChanged();
  }
}
