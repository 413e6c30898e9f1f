/*
 * Safe-mode switch handler. Turning safe mode off needs confirmation: when it is on, the click
 * shows a modal SafeCloseDialog wired to SafeSwitchCallback. When it is off, the click turns it on
 * at once.
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.view.WindowManager;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.ui.SafeCloseDialog;
import com.valnonor.sdk.util.MResource;

class SafeSwitchClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  SafeSwitchClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    if (ValnonorSDKAppService.safeModeOn)
    {
      SafeCloseDialog dialog = new SafeCloseDialog(fragment.getActivity(), new SafeSwitchCallback(this));
      dialog.show();
      dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      dialog.setCancelable(false);
      dialog.setCanceledOnTouchOutside(false);
      return;
    }
    // Enabling needs no dialog. The static flag and the switch image are updated together so they
    // stay in step.
    ValnonorSDKAppService.safeModeOn = true;
    fragment.safeSwitchImage.setImageResource(MResource.getIdByName(fragment.getActivity(), "drawable", "valnonor_safe_open"));
  }
}
