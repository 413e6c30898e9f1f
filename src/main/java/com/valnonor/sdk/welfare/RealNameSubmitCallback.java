/*
 * Handles RealNameDialog events. Close dismisses the dialog. Submit checks that both fields are
 * non-empty, then starts RealNameSubmitTask in the background with the entered values.
 */
package com.valnonor.sdk.welfare;

import android.widget.Toast;

import com.valnonor.sdk.ui.RealNameDialog;
import com.valnonor.sdk.ui.RealNameListener;

class RealNameSubmitCallback implements RealNameListener {
  final RealNameDialogClickListener parentListener;
  final RealNameDialog dialog;

  RealNameSubmitCallback(RealNameDialogClickListener parentListener, RealNameDialog dialog) {
    this.parentListener = parentListener;
    this.dialog = dialog;
  }

  @Override
  public void onClose()
  {
    dialog.dismiss();
  }

  @Override
  public void onSubmit(String realName, String idCard)
  {
    // The name is checked first, so with both fields empty only the name toast appears.
    if (realName.equals("")) {
      Toast.makeText(parentListener.fragment.getActivity(), "请填写真实姓名", Toast.LENGTH_LONG).show();
      return;
    }
    if (idCard.equals("")) {
      Toast.makeText(parentListener.fragment.getActivity(), "请填写身份证号", Toast.LENGTH_LONG).show();
      return;
    }
    new RealNameSubmitTask(this, realName, idCard).execute(new Void[] {});
  }
}
