package com.valnonor.sdk.welfare;

import android.view.View;
import android.widget.Toast;

import com.valnonor.sdk.ui.PhoneVerifyDialog;

class MobileBindClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  MobileBindClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    if (!fragment.userCenterResult.getC().getUinfo().getIsmobile().equals("1"))
    {
      Toast.makeText(fragment.getActivity(), "请先绑定手机", 0).show();
      return;
    }
    PhoneVerifyDialog dialog = new PhoneVerifyDialog(fragment.getActivity(), new MobileBindCallback(this));
    dialog.show();
    dialog.getWindow().clearFlags(131080);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
  }
}
