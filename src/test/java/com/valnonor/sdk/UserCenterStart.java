/*
 * Manual run that prints the user centre as a game would show it. It points ApiClient at a fresh
 * SdkServer, sets the logged-in user fields and launches UserCenterActivity. Then, for each of
 * three tab labels, it clicks the tab, waits and prints every visible text. Unlike SdkTestBase it
 * leaves the AsyncTask executor as it is, and it asserts nothing.
 */
package com.valnonor.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnonor.sdk.server.SdkServer;
import com.valnonor.sdk.ui.UserCenterActivity;
import com.valnonor.sdk.util.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the user centre as a game would: the SDK's server (here its stand-in), the logged-in user, then the
 * activity; shows each tab and prints the texts that are on screen. Run it with: mvn -B test -Dtest=UserCenterStart
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterStart {

  @Test
  public void start() throws Exception {
    SdkServer server = SdkServer.start(0);
    ApiClient.baseUrl = server.baseUrl();
    ValnonorSDKAppService.userInfo.username = SdkTestBase.USERNAME;
    ValnonorSDKAppService.deviceInfo.imeil = "860000000000001";
    ValnonorSDKAppService.gameId = "101";
    ValnonorSDKAppService.agent = "ag01";
    ValnonorSDKAppService.isLoggedIn = true;
    UserCenterActivity activity = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
    for (String tab : new String[] {"我的", "福利", "攻略"}) {
      // The tab is found by its label: the first TextView in tree order under the window's decor
      // view that holds it.
      SdkTestBase.byText(activity.getWindow().getDecorView(), tab).performClick();
      settle();
      System.out.println("== " + tab);
      print(activity.getWindow().getDecorView());
    }
    server.stop();
  }

  /**
   * Thirty rounds of a looper idle plus a 100 ms sleep, about three seconds in all, give
   * background loads time to finish and a later idle the chance to run what they post back.
   */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 30; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(100);
    }
  }

  private static void print(View view) {
    // isShown is false under any hidden ancestor, so returning here skips the whole hidden
    // subtree.
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
