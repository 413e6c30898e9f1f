/*
 * Click handler that starts DiscountReceiveActivity from the user center fragment's host activity,
 * passing no extras.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.DiscountReceiveActivity;

class DiscountReceiveClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  DiscountReceiveClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), DiscountReceiveActivity.class);
    fragment.startActivity(intent);
  }
}
