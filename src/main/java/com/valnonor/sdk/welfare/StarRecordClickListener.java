/*
 * Click handler that starts StarRecordActivity from the user center fragment's host activity,
 * passing no extras.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.StarRecordActivity;

class StarRecordClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  StarRecordClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), StarRecordActivity.class);
    fragment.startActivity(intent);
  }
}
