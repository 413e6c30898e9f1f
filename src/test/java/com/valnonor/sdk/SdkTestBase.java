package com.valnonor.sdk;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonor.sdk.floatwindow.FloatWindowManager;
import com.valnonor.sdk.server.SdkServer;
import com.valnonor.sdk.ui.UserCenterActivity;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in, with the user logged in as the game does it and
 * AsyncTasks synchronous: doInBackground at execute(), onPostExecute on the next idle().
 */
public abstract class SdkTestBase {

  /** The user of the stand-in's data. */
  public static final String USERNAME = "mily8866";

  protected SdkServer server;

  @Before
  public void startServerAndLogIn() {
    server = SdkServer.start(0);
    ApiClient.baseUrl = server.baseUrl();
    ValnonorSDKAppService.userInfo = new ValnonorSDKAppService.UserInfo();
    ValnonorSDKAppService.userInfo.username = USERNAME;
    ValnonorSDKAppService.deviceInfo = new ValnonorSDKAppService.DeviceInfo();
    ValnonorSDKAppService.deviceInfo.imeil = "864209031234567";
    ValnonorSDKAppService.gameId = "1024";
    ValnonorSDKAppService.agent = "mly_agent";
    ValnonorSDKAppService.isLoggedIn = true;
    ValnonorSDKAppService.quickLogin = true;
    ValnonorSDKAppService.safeModeOn = false;
    ValnonorSDKAppService.nrz = null;
    ValnonorSDKAppService.frz = null;
    ValnonorSDKAppService.lmit = null;
    FloatWindowManager.logoutListener = null;
    FloatWindowManager.floatWindowShown = true;
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
  }

  @After
  public void stopServer() {
    ShadowPausedAsyncTask.reset();
    server.stop();
  }

  /** Runs the main looper until it is idle. */
  protected static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Builds, sets up and shows the start activity, then idles. */
  protected UserCenterActivity startUserCenter() {
    UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    idle();
    return activity;
  }

  /** Puts another page over the shown tab on the back stack and goes back: the tab's view is made anew. */
  protected static void returnFromBackStack(UserCenterActivity activity) {
    FragmentManager manager = activity.getSupportFragmentManager();
    manager.beginTransaction().replace(MResource.getIdByName(activity, "id", "frame"), new Fragment())
        .addToBackStack(null).commit();
    manager.executePendingTransactions();
    manager.popBackStackImmediate();
    idle();
  }

  /** The view below root with the id of that name. */
  protected static <T extends View> T byId(View root, String name) {
    return root.findViewById(MResource.getIdByName(root.getContext(), "id", name));
  }

  protected static String text(View root, String name) {
    return ((TextView) byId(root, name)).getText().toString();
  }

  /** The first TextView below view, in tree order, that holds this text; null if none. */
  protected static View byText(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = byText(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
