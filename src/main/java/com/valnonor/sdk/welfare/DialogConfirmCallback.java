package com.valnonor.sdk.welfare;

public interface DialogConfirmCallback {

  public abstract void onConfirm();
}
