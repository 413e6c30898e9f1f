/*
 * Logout click handler. If a logout listener is registered, it first reports success with the
 * current username. It then marks the SDK as logged out, hides the floating window and finishes
 * the host activity.
 */
package com.valnonor.sdk.welfare;

import android.view.View;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.domain.LogoutcallBack;
import com.valnonor.sdk.floatwindow.FloatWindowManager;

class LogoutClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  LogoutClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    if (FloatWindowManager.logoutListener != null)
    {
      LogoutcallBack callBack = new LogoutcallBack();
      callBack.username = ValnonorSDKAppService.userInfo.username;
      FloatWindowManager.logoutListener.logoutSuccess(callBack);
      // The listener is cleared after the call so that a later logout does not notify the same
      // listener again.
      FloatWindowManager.logoutListener = null;
    }
    ValnonorSDKAppService.isLoggedIn = false;
    FloatWindowManager.hideFloatWindow();
    fragment.getActivity().finish();
  }
}
