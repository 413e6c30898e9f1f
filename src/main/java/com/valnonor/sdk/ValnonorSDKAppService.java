package com.valnonor.sdk;

/**
 * The SDK's state shared by its screens; the game fills the user, device and game after login.
 */
public class ValnonorSDKAppService {

  public static class UserInfo {
    public String username;
  }

  public static class DeviceInfo {
    public String imeil;
  }

  public static UserInfo userInfo = new UserInfo();
  public static DeviceInfo deviceInfo = new DeviceInfo();
  public static String gameId;
  public static String agent;
  public static boolean isLoggedIn;
  public static boolean quickLogin = true;
  public static boolean safeModeOn;
  public static Integer nrz;
  public static Integer frz;
  public static Double lmit;
}
