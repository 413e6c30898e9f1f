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

  protected UserCencerResult fetchUserInfo(Void... paramVarArgs)
  {
    return ApiClient.getInstance(fragment.getActivity()).getUserCenter();
  }

  protected void applyUserInfo(UserCencerResult paramUserCencerResult)
  {
    super.onPostExecute(paramUserCencerResult);
    fragment.userCenterResult = paramUserCencerResult;
    if ((paramUserCencerResult != null) && (paramUserCencerResult.getC().getUinfo() != null) && (paramUserCencerResult.getC().getCoupon() != null))
    {
      fragment.showUserInfo(paramUserCencerResult);
      fragment.avatarUrl = paramUserCencerResult.getC().getUinfo().getAvatar();
      return;
    }
    Toast.makeText(fragment.getActivity(), "数据加载失败,请检查网络", 0).show();
  }

  @Override
  protected Object doInBackground(Object[] paramVarArgs)
  {
    return fetchUserInfo((Void[])paramVarArgs);
  }

  @Override
  protected void onPostExecute(Object paramObject)
  {
    applyUserInfo((UserCencerResult)paramObject);
  }
}
