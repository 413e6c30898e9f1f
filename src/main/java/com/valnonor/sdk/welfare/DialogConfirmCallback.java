/*
 * One-method confirm hook handed to the phone dialogs. Each implementation shown here calls the
 * fragment's reloadData.
 */
package com.valnonor.sdk.welfare;

public interface DialogConfirmCallback {

  void onConfirm();
}
