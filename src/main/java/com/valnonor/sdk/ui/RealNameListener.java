/*
 * Receives RealNameDialog's clicks; each click calls exactly one of the two methods.
 */
package com.valnonor.sdk.ui;

public interface RealNameListener {

  void onClose();

  void onSubmit(String name, String idCard);
}
