/*
 * Reuses BindPhoneDialog's layout and task flow, but hides the phone field and overrides both
 * requests so the typed phone is never used. Sending passes null, which ApiClient leaves out of
 * the form, and confirming checks only the code.
 */
package com.valnonor.sdk.ui;

import android.content.Context;
import android.view.View;

import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.welfare.DialogConfirmCallback;

/**
 * Checks a code sent to the account's bound phone; on success the callback.
 */
public class PhoneVerifyDialog extends BindPhoneDialog {

  public PhoneVerifyDialog(Context context, DialogConfirmCallback callback) {
    super(context, callback, "验证绑定手机");
    phoneText.setVisibility(View.GONE);
  }

  @Override
  ABCResult sendCode(String phone) {
    return ApiClient.getInstance(getContext()).sendPhoneCode(null);
  }

  @Override
  ABCResult confirm(String phone, String code) {
    return ApiClient.getInstance(getContext()).checkPhoneCode(code);
  }
}
