/*
 * Click handler that opens WebActivity titled "福利说明" on a fixed url. The intent is built from, and
 * started through, the FuLiFragment it holds, so that fragment must be attached when clicked.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.WebActivity;

class WelfareJumpClickListener implements View.OnClickListener {
  final FuLiFragment fragment;

  WelfareJumpClickListener(FuLiFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
    intent.putExtra("title", "福利说明");
    intent.putExtra("url", "http://sdk-host.example/sdkapicoupon2/Agreement/fl");
    fragment.startActivity(intent);
  }
}
