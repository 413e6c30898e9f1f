package com.quicksdk.apiadapter.mily;

import android.app.ActivityThread;
import android.app.Application;

/**
 * Stands in for QuickSDK's ActivityAdapter, which is not available. Only the member R.java
 * calls is here: it resolves resource ids by name in the running application, so that R.java
 * compiles and its ids work.
 */
public class ActivityAdapter {

    public static int getResId(String name, String type) {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return 0;
        }
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }
}
