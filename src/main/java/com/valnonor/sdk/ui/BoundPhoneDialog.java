package com.valnonor.sdk.ui;

import android.content.Context;

import com.valnonor.sdk.welfare.DialogConfirmCallback;

/**
 * The bound phone's dialog: binds the account to another phone.
 */
public class BoundPhoneDialog extends BindPhoneDialog {

  public BoundPhoneDialog(Context context, DialogConfirmCallback callback) {
    super(context, callback, "更换绑定手机");
  }
}
