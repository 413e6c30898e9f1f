/*
 * Confirm callback for BoundPhoneDialog that calls reloadData on the fragment owning the parent
 * SecurityClickListener.
 */
package com.valnonor.sdk.welfare;

class BoundPhoneCallback implements DialogConfirmCallback {
  final SecurityClickListener parentListener;

  BoundPhoneCallback(SecurityClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onConfirm()
  {
    parentListener.fragment.reloadData();
  }
}
