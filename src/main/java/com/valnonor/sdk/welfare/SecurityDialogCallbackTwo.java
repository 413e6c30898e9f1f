package com.valnonor.sdk.welfare;

class SecurityDialogCallbackTwo implements DialogConfirmCallback {
  final SecurityClickListener parentListener;

  SecurityDialogCallbackTwo(SecurityClickListener parentListener) {
    this.parentListener = parentListener;
  }

  @Override
  public void onConfirm()
  {
    parentListener.fragment.reloadData();
  }
}
