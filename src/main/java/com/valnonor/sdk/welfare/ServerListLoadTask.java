package com.valnonor.sdk.welfare;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.valnonor.sdk.domain.ServerResult;
import com.valnonor.sdk.util.ApiClient;

/**
 * AsyncTask that fetches one page of servers for ServerListFragment and merges it into the
 * fragment's state. The background step sends pageNumber and listType to ApiClient and maps any
 * exception to null. The UI step appends the page's items and marks the end of data on the last
 * page. It then picks between the list and the two text views using the auto flag.
 */
class ServerListLoadTask extends AsyncTask {
  final ServerListFragment fragment;

  ServerListLoadTask(ServerListFragment fragment) {
    this.fragment = fragment;
  }

  protected ServerResult fetchServers(Void... voids)
  {
    try
    {
      return ApiClient.getInstance(fragment.getActivity()).getServerList("" + fragment.pageNumber, fragment.listType);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return null;
  }

  protected void applyServerResult(ServerResult result)
  {
    super.onPostExecute(result);
    if (result == null) {
      // Steps back the page that failed, so the next scroll retries it. For example, a failed page
      // 3 sets pageNumber to 2, and the next scroll raises it to 3 again.
      fragment.pageNumber = Math.max(1, fragment.pageNumber - 1);
      if (fragment.getActivity() != null) {
        Toast.makeText(fragment.getActivity(), "数据加载失败,请检查网络", Toast.LENGTH_SHORT).show();
      }
      return;
    }
    if (result.getLists() != null && result.getLists().size() != 0) {
      fragment.serverLists.addAll(result.getLists());
    }
    fragment.adapter.notifyDataSetChanged();
    // On the last page, it adds one extra item with isOver set after the real items and sets
    // noMoreData. For example, now_page 4 of total_page 4 ends paging.
    if (result.getNow_page() >= result.getTotal_page())
    {
      fragment.noMoreData = true;
      ServerResult.ListsBean overBean = new ServerResult.ListsBean();
      overBean.isOver = true;
      fragment.serverLists.add(overBean);
      fragment.adapter.notifyDataSetChanged();
    }
    // auto == 1 hides the list and shows the two text views instead.
    if (result.getAuto() == 1)
    {
      fragment.serverListView.setVisibility(View.GONE);
      fragment.dongTextView.setVisibility(View.VISIBLE);
      fragment.dongTextView2.setVisibility(View.VISIBLE);
      return;
    }
    fragment.dongTextView.setVisibility(View.GONE);
    fragment.dongTextView2.setVisibility(View.GONE);
    fragment.serverListView.setVisibility(View.VISIBLE);
  }

  @Override
  protected Object doInBackground(Object[] objects)
  {
    return fetchServers((Void[])objects);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    applyServerResult((ServerResult)result);
  }
}
