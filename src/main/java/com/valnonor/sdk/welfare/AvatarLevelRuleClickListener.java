/*
 * Opens the avatar level rules page in WebActivity with a fixed title and URL when the view is
 * clicked, launching it from the owning fragment.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.WebActivity;

class AvatarLevelRuleClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  AvatarLevelRuleClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    // The fragment's activity is the intent's context, so the fragment must be attached when
    // clicked.
    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
    intent.putExtra("title", "用户头衔等级说明");
    intent.putExtra("url", "http://sdk-host.example/sdkapicoupon2/Agreement/tx");
    fragment.startActivity(intent);
  }
}
