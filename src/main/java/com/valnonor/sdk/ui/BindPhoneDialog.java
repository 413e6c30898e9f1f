/*
 * Drives a two-step phone dialog: the get-code button sends a code and the sure button submits the
 * phone with the code. Each click runs a PhoneCodeTask off the main thread, and the task hands its
 * answer back to showResult. sendCode and confirm are package-private hooks for subclasses, and
 * the title constructor lets a subclass set the heading. PhoneVerifyDialog uses these hooks to
 * check the bound phone instead of binding a new one.
 */
package com.valnonor.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;
import com.valnonor.sdk.welfare.DialogConfirmCallback;

/**
 * Binds a phone to the account: get a code sent to the phone, then bind with it; on success the callback.
 */
public class BindPhoneDialog extends Dialog implements View.OnClickListener {

  private final DialogConfirmCallback callback;
  final EditText phoneText;
  private final EditText codeText;

  public BindPhoneDialog(Context context, DialogConfirmCallback callback) {
    this(context, callback, "绑定手机");
  }

  BindPhoneDialog(Context context, DialogConfirmCallback callback, String title) {
    super(context);
    this.callback = callback;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(MResource.getIdByName(context, "layout", "bind_phone_dialog"));
    ((TextView) findViewById(id("title"))).setText(title);
    phoneText = findViewById(id("et_phone"));
    codeText = findViewById(id("et_yzm"));
    findViewById(id("btn_get_identifycode")).setOnClickListener(this);
    findViewById(id("btn_sure")).setOnClickListener(this);
    findViewById(id("btn_cancel")).setOnClickListener(this);
  }

  private int id(String name) {
    return MResource.getIdByName(getContext(), "id", name);
  }

  ABCResult sendCode(String phone) {
    return ApiClient.getInstance(getContext()).sendPhoneCode(phone);
  }

  ABCResult confirm(String phone, String code) {
    return ApiClient.getInstance(getContext()).bindPhone(phone, code);
  }

  /**
   * A null result means the request failed, since ApiClient returns null on any error. Only a
   * confirm answer whose a is "1" runs the callback and closes the dialog. A send-code answer,
   * even a successful one, only shows its message, and so does a failed confirm.
   */
  void showResult(ABCResult result, boolean confirming) {
    if (result == null) {
      Toast.makeText(getContext(), "网络错误,请检查网络", Toast.LENGTH_SHORT).show();
      return;
    }
    if (confirming && "1".equals(result.getA())) {
      callback.onConfirm();
      dismiss();
      return;
    }
    Toast.makeText(getContext(), result.getB(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == id("btn_cancel")) {
      dismiss();
      return;
    }
    // Any click other than cancel starts a task, and confirming is true only for the sure button.
    // Both fields are read and trimmed now, so edits made while the task runs don't change this
    // request.
    new PhoneCodeTask(this, view.getId() == id("btn_sure"), phoneText.getText().toString().trim(), codeText.getText().toString().trim()).execute(new Void[0]);
  }
}
