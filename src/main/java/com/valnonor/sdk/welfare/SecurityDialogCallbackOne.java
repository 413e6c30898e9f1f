package com.valnonor.sdk.welfare;

class SecurityDialogCallbackOne implements DialogConfirmCallback {
  final SecurityClickListener parentListener;

  SecurityDialogCallbackOne(SecurityClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onConfirm()
  {
    parentListener.fragment.reloadData();
  }
}
