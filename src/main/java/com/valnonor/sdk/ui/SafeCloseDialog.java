/*
 * Runs a yes/no dialog on the tips_dialog layout: sure runs the callback and then closes, while
 * cancel only closes.
 */
package com.valnonor.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import com.valnonor.sdk.util.MResource;
import com.valnonor.sdk.welfare.DialogConfirmCallback;

/**
 * Asks before turning safe mode off; confirming calls the callback.
 */
public class SafeCloseDialog extends Dialog implements View.OnClickListener {

  private final DialogConfirmCallback callback;

  public SafeCloseDialog(Context context, DialogConfirmCallback callback) {
    super(context);
    this.callback = callback;
    // requestWindowFeature must come before setContentView, or Android throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(MResource.getIdByName(context, "layout", "tips_dialog"));
    findViewById(MResource.getIdByName(context, "id", "btn_sure")).setOnClickListener(this);
    findViewById(MResource.getIdByName(context, "id", "btn_cancel")).setOnClickListener(this);
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == MResource.getIdByName(getContext(), "id", "btn_sure")) {
      callback.onConfirm();
    }
    // Both buttons reach dismiss, so the dialog always closes, and the callback has already run by
    // then.
    dismiss();
  }
}
