/*
 * Fetches one page of strategy items off the main thread and merges it into the host
 * StrategyListFragment. doInBackground requests host.page from ApiClient. onPostExecute runs on
 * the UI thread and handles, in turn, a failed request, an empty first page and newly appended
 * data.
 */
package com.valnonor.sdk.welfare;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.valnonor.sdk.domain.StrategyResult;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;

class StrategyLoadTask extends AsyncTask<Void, Void, StrategyResult> {
    final StrategyListFragment host;
    StrategyLoadTask(StrategyListFragment host){ this.host = host; }

    @Override
    protected StrategyResult doInBackground(Void... voids) {
        return ApiClient.getInstance(host.getActivity()).getStrategyList(host.page);
    }

    @Override
    protected void onPostExecute(StrategyResult result) {
        super.onPostExecute(result);
        if (result == null) {
            // A null result counts as a failed request, so the page counter steps back by one but
            // never below 1: page 3 becomes 2, and page 1 stays 1.
            host.page = Math.max(1, host.page - 1);
            if (host.getActivity() != null) {
                Toast.makeText(host.getActivity(), "数据加载失败,请检查网络", Toast.LENGTH_SHORT).show();
            }
        }
        // Only an empty first page shows the empty-state image and text. An empty later page
        // changes nothing.
        if (host.page == 1 && result != null && result.getLists() != null && result.getLists().size() == 0) {
            if (host.getActivity() == null) {
                return;
            }
            host.rootView.findViewById(MResource.getIdByName(host.getActivity(), "id", "tag_image")).setVisibility(View.VISIBLE);
            host.rootView.findViewById(MResource.getIdByName(host.getActivity(), "id", "tag_text")).setVisibility(View.VISIBLE);
        }
        if (result != null && result.getLists() != null && result.getLists().size() > 0) {
            host.items.addAll(result.getLists());
            host.adapter.notifyDataSetChanged();
            // Reaching the last page sets noMoreData, for example when now_page is 5 and
            // total_page is 5.
            if (result.getNow_page() == result.getTotal_page()) {
                host.noMoreData = true;
            }
        }
    }
}
