/*
 * Click handler for the user center fragment that starts YuYueActivity from the fragment's host
 * activity, with no extras.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.YuYueActivity;

class AppointmentClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  AppointmentClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), YuYueActivity.class);
    fragment.startActivity(intent);
  }
}
