/*
 * Confirm callback for BindPhoneDialog that calls reloadData on the fragment owning the parent
 * SecurityClickListener.
 */
package com.valnonor.sdk.welfare;

class BindPhoneCallback implements DialogConfirmCallback {
  final SecurityClickListener parentListener;

  BindPhoneCallback(SecurityClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onConfirm()
  {
    parentListener.fragment.reloadData();
  }
}
