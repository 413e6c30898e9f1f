/*
 * Toggles quick login. It flips the "is_quick_login" flag in the private "tr_quick" preferences,
 * mirrors the new value into ValnonorSDKAppService.quickLogin and swaps the switch image between
 * the open and closed drawables. commit writes the flag before the handler returns.
 */
package com.valnonor.sdk.welfare;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.util.MResource;

class QuickLoginToggleClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  QuickLoginToggleClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    SharedPreferences preferences = fragment.getActivity().getSharedPreferences("tr_quick", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = preferences.edit();
    // A missing key reads as true. So the first tap on a fresh install turns quick login off and
    // shows the closed image.
    if (preferences.getBoolean("is_quick_login", true))
    {
      ValnonorSDKAppService.quickLogin = false;
      fragment.quickLoginImage.setImageResource(MResource.getIdByName(fragment.getActivity(), "drawable", "valnonor_safe_close"));
      editor.putBoolean("is_quick_login", false);
      editor.commit();
      return;
    }
    ValnonorSDKAppService.quickLogin = true;
    fragment.quickLoginImage.setImageResource(MResource.getIdByName(fragment.getActivity(), "drawable", "valnonor_safe_open"));
    editor.putBoolean("is_quick_login", true);
    editor.commit();
  }
}
