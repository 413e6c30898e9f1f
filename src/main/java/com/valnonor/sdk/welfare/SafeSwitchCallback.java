/*
 * Turns safe mode off once the user confirms a dialog raised by the safe-switch listener, hiding
 * the float window and updating the switch image.
 */
package com.valnonor.sdk.welfare;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.floatwindow.FloatWindowManager;
import com.valnonor.sdk.util.MResource;

class SafeSwitchCallback implements DialogConfirmCallback {
  final SafeSwitchClickListener parentListener;

  SafeSwitchCallback(SafeSwitchClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onConfirm()
  {
    ValnonorSDKAppService.safeModeOn = false;
    FloatWindowManager.hideFloatWindow();
    // The closed-switch drawable is looked up by name at runtime, using the fragment's activity.
    parentListener.fragment.safeSwitchImage.setImageResource(MResource.getIdByName(parentListener.fragment.getActivity(), "drawable", "valnonor_safe_close"));
  }
}
