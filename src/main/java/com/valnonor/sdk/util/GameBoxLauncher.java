/*
 * isAppInstalled asks the PackageManager for a package's info, and launch opens the launcher
 * activity of BOX_PACKAGE with the given extras. Call isAppInstalled first, because without a
 * launch intent launch throws.
 */
package com.valnonor.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Starts the game box app, handing it the action and the user.
 */
public class GameBoxLauncher {

  public static final String BOX_PACKAGE = "com.mily.gamebox";

  public static boolean isAppInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  public static void launch(Context context, Bundle bundle) {
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(BOX_PACKAGE);
    intent.putExtras(bundle);
    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
