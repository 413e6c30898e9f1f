/*
 * Reloads the user center fragment's data once a dialog opened by the mobile-bind listener is
 * confirmed.
 */
package com.valnonor.sdk.welfare;

class MobileBindCallback implements DialogConfirmCallback {
  final MobileBindClickListener parentListener;

  MobileBindCallback(MobileBindClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onConfirm()
  {
    parentListener.fragment.reloadData();
  }
}
