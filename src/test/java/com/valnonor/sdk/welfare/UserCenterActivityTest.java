/*
 * Checks that UserCenterActivity opens on UserCenterFragment and that each tab button swaps the
 * frame to its own fragment: tab_welfare to WelfareFragment, tab_strategy to StrategyFragment and
 * tab_my back to UserCenterFragment.
 */
package com.valnonor.sdk.welfare;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.valnonor.sdk.SdkTestBase;
import com.valnonor.sdk.ui.UserCenterActivity;
import com.valnonor.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest extends SdkTestBase {

  @Test
  public void opensOnUserCentreAndTabsShowTheirFragments() {
    UserCenterActivity activity = startUserCenter();
    assertTrue(shown(activity) instanceof UserCenterFragment);
    activity.findViewById(MResource.getIdByName(activity, "id", "tab_welfare")).performClick();
    idle();
    assertTrue(shown(activity) instanceof WelfareFragment);
    activity.findViewById(MResource.getIdByName(activity, "id", "tab_strategy")).performClick();
    idle();
    assertTrue(shown(activity) instanceof StrategyFragment);
    activity.findViewById(MResource.getIdByName(activity, "id", "tab_my")).performClick();
    idle();
    assertTrue(shown(activity) instanceof UserCenterFragment);
  }

  /**
   * Returns the fragment in the frame container after asserting that it is visible and that its
   * view is shown on screen. A hidden tab therefore fails here rather than at the instanceof
   * check.
   */
  private static Fragment shown(UserCenterActivity activity) {
    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(MResource.getIdByName(activity, "id", "frame"));
    assertTrue(fragment.isVisible() && fragment.getView().isShown());
    return fragment;
  }
}
