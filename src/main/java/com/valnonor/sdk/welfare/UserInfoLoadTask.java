/*
 * AsyncTask that loads user center data through ApiClient.getUserCenter in the background. On the
 * UI thread it stores the result on the fragment. If the user info and coupon parts are present,
 * it has the fragment display them and records the avatar URL. Otherwise it shows a
 * network-failure toast.
 */
package com.valnonor.sdk.welfare;

import android.os.AsyncTask;
import android.widget.Toast;

import com.valnonor.sdk.domain.UserCencerResult;
import com.valnonor.sdk.util.ApiClient;

class UserInfoLoadTask extends AsyncTask {
  final UserCenterFragment fragment;

  UserInfoLoadTask(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  protected UserCencerResult fetchUserInfo(Void... voids)
  {
    return ApiClient.getInstance(fragment.getActivity()).getUserCenter();
  }

  protected void applyUserInfo(UserCencerResult result)
  {
    super.onPostExecute(result);
    // The result is stored even when it is null or incomplete. SecurityClickListener checks for
    // null before using it.
    fragment.userCenterResult = result;
    if (result != null && result.getC().getUinfo() != null && result.getC().getCoupon() != null)
    {
      fragment.showUserInfo(result);
      // avatarUrl is what PtbRecordClickListener later passes to PtbRecordActivity.
      fragment.avatarUrl = result.getC().getUinfo().getAvatar();
      return;
    }
    Toast.makeText(fragment.getActivity(), "数据加载失败,请检查网络", Toast.LENGTH_SHORT).show();
  }

  @Override
  protected Object doInBackground(Object[] objects)
  {
    return fetchUserInfo((Void[])objects);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    applyUserInfo((UserCencerResult)result);
  }
}
