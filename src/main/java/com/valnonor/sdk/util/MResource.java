/*
 * Finds a resource id by type and name in the app's package, or returns 0 when none matches.
 */
package com.valnonor.sdk.util;

import android.content.Context;

public class MResource {

  public static int getIdByName(Context context, String type, String name) {
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }
}
