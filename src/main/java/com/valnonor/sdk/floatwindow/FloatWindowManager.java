package com.valnonor.sdk.floatwindow;

import com.valnonor.sdk.domain.LogoutcallBack;

/**
 * The SDK's float window over the game, and the game's logout listener.
 */
public class FloatWindowManager {

  public interface LogoutListener {
    void logoutSuccess(LogoutcallBack callBack);
  }

  public static LogoutListener logoutListener;
  public static boolean floatWindowShown = true;

  public static void hideFloatWindow() {
    floatWindowShown = false;
  }
}
