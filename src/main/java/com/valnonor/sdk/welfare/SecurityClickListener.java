/*
 * Phone security click handler that picks a dialog from the loaded user info. An ismobile flag of
 * "1" opens BoundPhoneDialog; anything else opens BindPhoneDialog. Both dialogs are modal, with
 * keyboard focus enabled. Their confirm callbacks call reloadData on the fragment.
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.view.WindowManager;

import com.valnonor.sdk.ui.BindPhoneDialog;
import com.valnonor.sdk.ui.BoundPhoneDialog;

class SecurityClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  SecurityClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    // userCenterResult is null until UserInfoLoadTask finishes, and again after a failed load, so
    // clicks in that window do nothing.
    if (fragment.userCenterResult == null) {
      return;
    }
    if (fragment.userCenterResult.getC().getUinfo().getIsmobile().equals("1"))
    {
      BoundPhoneDialog boundDialog = new BoundPhoneDialog(fragment.getActivity(), new BoundPhoneCallback(this));
      boundDialog.show();
      boundDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      boundDialog.setCancelable(false);
      boundDialog.setCanceledOnTouchOutside(false);
      return;
    }
    BindPhoneDialog bindDialog = new BindPhoneDialog(fragment.getActivity(), new BindPhoneCallback(this));
    bindDialog.show();
    bindDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    bindDialog.setCancelable(false);
    bindDialog.setCanceledOnTouchOutside(false);
  }
}
