/*
 * Click handler that starts PtbRecordActivity and passes the fragment's avatarUrl under the
 * "heatimage" extra. avatarUrl stays unset until UserInfoLoadTask succeeds.
 */
package com.valnonor.sdk.welfare;

import android.content.Intent;
import android.view.View;

import com.valnonor.sdk.ui.PtbRecordActivity;

class PtbRecordClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  PtbRecordClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(fragment.getActivity(), PtbRecordActivity.class);
    intent.putExtra("heatimage", fragment.avatarUrl);
    fragment.startActivity(intent);
  }
}
