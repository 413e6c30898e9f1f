/*
 * Opens PhoneVerifyDialog only for accounts with a bound phone. If the loaded user info's ismobile
 * flag is anything but "1", it shows a "bind phone first" toast and stops. Otherwise it shows the
 * dialog with a MobileBindCallback and makes it non-cancelable.
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.view.WindowManager;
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
      Toast.makeText(fragment.getActivity(), "请先绑定手机", Toast.LENGTH_SHORT).show();
      return;
    }
    PhoneVerifyDialog dialog = new PhoneVerifyDialog(fragment.getActivity(), new MobileBindCallback(this));
    dialog.show();
    // Clearing these flags after show lets the dialog take focus and raise the soft keyboard.
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);
  }
}
