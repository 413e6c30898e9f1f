/*
 * Opens a modal RealNameDialog for real-name entry. Back and outside touches do not cancel it. The
 * dialog's submit and close events go to a RealNameSubmitCallback, which also holds the dialog so
 * it can dismiss it.
 */
package com.valnonor.sdk.welfare;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.valnonor.sdk.ui.RealNameDialog;

class RealNameDialogClickListener implements View.OnClickListener {
  final UserCenterFragment fragment;

  RealNameDialogClickListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    RealNameDialog dialog = new RealNameDialog(fragment.getActivity());
    dialog.setCanceledOnTouchOutside(false);
    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    dialog.setView(new EditText(fragment.getActivity()));
    dialog.setCancelable(false);
    dialog.show();
    // Set right after show on the UI thread, so the listener is in place before any user input is
    // handled.
    dialog.setListener(new RealNameSubmitCallback(this, dialog));
  }
}
