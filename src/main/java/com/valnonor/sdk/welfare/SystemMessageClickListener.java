/*
 * Click handler that starts SystemMessageActivity from the user center fragment's host activity,
 * passing no extras.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.SystemMessageActivity;

class SystemMessageClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  SystemMessageClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), SystemMessageActivity.class);
    fragment.startActivity(intent);
  }
}
