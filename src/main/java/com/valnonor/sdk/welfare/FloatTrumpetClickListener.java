/*
 * Click handler that starts FloatTrumpetActivity for a result. Request code 10 marks this launch
 * when the result comes back to the fragment.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.FloatTrumpetActivity;

class FloatTrumpetClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  FloatTrumpetClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), FloatTrumpetActivity.class);
    fragment.startActivityForResult(intent, 10);
  }
}
