/*
 * Click handler that starts DjqRecordActivity from the user center fragment's host activity,
 * passing no extras.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.DjqRecordActivity;

class DjqRecordClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  DjqRecordClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), DjqRecordActivity.class);
    fragment.startActivity(intent);
  }
}
