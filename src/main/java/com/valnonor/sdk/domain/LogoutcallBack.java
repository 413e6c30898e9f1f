/*
 * The value passed to FloatWindowManager.LogoutListener.logoutSuccess; it holds just the username.
 */
package com.valnonor.sdk.domain;

public class LogoutcallBack {
  public String username;
}
