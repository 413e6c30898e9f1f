/*
 * Runs one phone request of a BindPhoneDialog off the main thread: confirming picks confirm or
 * sendCode. The answer, null on failure, goes back to the dialog's showResult on the main thread.
 */
package com.valnonor.sdk.ui;

import android.os.AsyncTask;

import com.valnonor.sdk.domain.ABCResult;

class PhoneCodeTask extends AsyncTask {
  final BindPhoneDialog dialog;
  final boolean confirming;
  final String phone;
  final String code;

  PhoneCodeTask(BindPhoneDialog dialog, boolean confirming, String phone, String code) {
    this.dialog = dialog;
    this.confirming = confirming;
    this.phone = phone;
    this.code = code;
  }

  @Override
  protected Object doInBackground(Object[] objects)
  {
    return confirming ? dialog.confirm(phone, code) : dialog.sendCode(phone);
  }

  @Override
  protected void onPostExecute(Object result)
  {
    dialog.showResult((ABCResult) result, confirming);
  }
}
