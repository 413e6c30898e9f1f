/*
 * Drives the user centre's welfare tab under Robolectric against the test base's server: each test
 * opens it through openWelfare, then checks its four pages by clicking views, faking list scrolls
 * and reading the intents and toasts they produce. The pages are a VIP and welfare text page, an
 * activity list, a signed task web page and a paged server list. Some tests shape or stop the
 * server before opening, so the pages load with that state: failed loads, or servers opening
 * automatically.
 */
package com.valnonor.sdk.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ListView;

import com.valnonor.sdk.SdkTestBase;
import com.valnonor.sdk.ui.UserCenterActivity;
import com.valnonor.sdk.ui.WebActivity;
import com.valnonor.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigInteger;
import java.security.MessageDigest;

@RunWith(RobolectricTestRunner.class)
public class WelfareFragmentTest extends SdkTestBase {
  private UserCenterActivity activity;

  /**
   * Idling after the tab click lets the fragment settle before it is looked up in the "frame"
   * container. The activity is kept for the finishing and started-intent checks.
   */
  private WelfareFragment openWelfare() {
    activity = startUserCenter();
    byId(activity.getWindow().getDecorView(), "tab_welfare").performClick();
    idle();
    return (WelfareFragment) activity.getSupportFragmentManager().findFragmentById(MResource.getIdByName(activity, "id", "frame"));
  }

  @Test
  public void radioAndPagerFollowEachOtherAndBackFinishes() {
    WelfareFragment welfare = openWelfare();
    assertEquals(4, welfare.viewPager.getAdapter().getCount());
    // Radio rad(n) selects page n-1. Walking from rad4 down to rad1 means every click moves the
    // pager away from its current page.
    for (int i = 3; i >= 0; i--) {
      byId(welfare.getView(), "rad" + (i + 1)).performClick();
      assertEquals(i, welfare.viewPager.getCurrentItem());
    }
    // Setting the pager in code must also check the matching radio button.
    for (int i = 1; i < 4; i++) {
      welfare.viewPager.setCurrentItem(i);
      assertEquals(MResource.getIdByName(activity, "id", "rad" + (i + 1)), welfare.radioGroup.getCheckedRadioButtonId());
    }
    assertTrue(welfare.pages.get(2) instanceof TaskFragment);
    byId(welfare.getView(), "back").performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void welfarePageShowsTextsRowsAndExpands() {
    FuLiFragment page = (FuLiFragment) openWelfare().pages.get(0);
    assertTrue(page.fanliContent.getText().toString().startsWith("单日累计充值满100元返利10%"));
    assertTrue(page.fuliContent.getText().toString().startsWith("1. 新用户注册即送新手礼包"));
    // Collapsed, child 1 holds VIP1 and child 5 is the toggle, so four VIP rows show. Expanding
    // adds two rows, putting VIP6 at child 6, and collapsing again leaves VIP4 last before the
    // toggle.
    assertEquals(6, page.vipLayout.getChildCount());
    assertEquals("VIP1", text(page.vipLayout.getChildAt(1), "fuli1"));
    assertEquals("累计充值10元", text(page.vipLayout.getChildAt(1), "fuli2"));
    assertEquals(page.showLayout, page.vipLayout.getChildAt(5));
    page.showLayout.performClick();
    assertEquals(8, page.vipLayout.getChildCount());
    assertEquals("VIP6", text(page.vipLayout.getChildAt(6), "fuli1"));
    assertEquals("收起", page.allText.getText().toString());
    page.showLayout.performClick();
    assertEquals(6, page.vipLayout.getChildCount());
    assertEquals("VIP4", text(page.vipLayout.getChildAt(4), "fuli1"));
    assertEquals("查看全部", page.allText.getText().toString());

    // The welfare text is clipped to three lines until its own toggle raises the limit to 100.
    assertEquals(3, page.fuliContent.getMaxLines());
    page.fuliShowLayout.performClick();
    assertEquals(100, page.fuliContent.getMaxLines());
    assertEquals("收起", text(page.getView(), "fuli_all_text"));

    byId(page.getView(), "fuli_jump").performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("http://sdk-host.example/sdkapicoupon2/Agreement/fl", intent.getStringExtra("url"));
  }

  @Test
  public void returningFromBackStackKeepsFourPagesAndShowsEachListOnce() {
    WelfareFragment welfare = openWelfare();
    ServerListFragment servers = (ServerListFragment) welfare.pages.get(3);
    AbsListView.OnScrollListener scroll = shadowOf(servers.serverListView).getOnScrollListener();
    // Reporting rows 5–9 of 10 visible puts the list's end on screen, and the idle state then asks
    // for the next page. This leaves more than one page loaded before the back-stack round trip.
    scroll.onScroll(servers.serverListView, 5, 5, 10);
    scroll.onScrollStateChanged(servers.serverListView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    idle();
    FuLiFragment page = (FuLiFragment) welfare.pages.get(0);
    page.showLayout.performClick();
    page.fuliShowLayout.performClick();
    // After returning, the pager must not gain duplicate pages and the lists must not be appended
    // again. The server list is back to its first 10 rows. One click of each toggle then expands,
    // so both toggles came back collapsed.
    returnFromBackStack(activity);
    assertEquals(4, welfare.viewPager.getAdapter().getCount());
    assertEquals(3, ((WelfareSecondTabFragment) welfare.pages.get(1)).listView.getCount());
    assertEquals(10, servers.serverListView.getCount());
    assertEquals("15区", text(servers.serverListView.getAdapter().getView(0, null, servers.serverListView), "item_server_number"));
    page.showLayout.performClick();
    assertEquals(8, page.vipLayout.getChildCount());
    page.fuliShowLayout.performClick();
    assertEquals(100, page.fuliContent.getMaxLines());
  }

  @Test
  public void failedLoadsLeaveWelfareAndActivitiesEmpty() {
    // With the server stopped before opening, every load fails. vipLayout keeps just two children
    // and no VIP rows, and the texts and activity list stay empty.
    server.stop();
    WelfareFragment welfare = openWelfare();
    FuLiFragment page = (FuLiFragment) welfare.pages.get(0);
    assertEquals(2, page.vipLayout.getChildCount());
    assertEquals("", page.fanliContent.getText().toString());
    assertEquals(0, ((WelfareSecondTabFragment) welfare.pages.get(1)).listView.getCount());
  }

  @Test
  public void activitiesShowFlagTitleAndDate() {
    WelfareFragment welfare = openWelfare();
    byId(welfare.getView(), "rad2").performClick();
    idle();
    ListView list = ((WelfareSecondTabFragment) welfare.pages.get(1)).listView;
    assertEquals(3, list.getCount());
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("进行中", text(row, "status"));
    // The status label of an ongoing activity is tinted with this exact colour.
    assertEquals(0xFFFF6A3D, byId(row, "status").getBackgroundTintList().getDefaultColor());
    assertEquals("开服七日狂欢，登录领好礼", text(row, "title"));
    assertEquals("发布时间:2024-03-12", text(row, "time"));
  }

  @Test
  public void taskPageLoadsSignedUrlAndHandlesDeepLinks() throws Exception {
    WelfareFragment welfare = openWelfare();
    TaskFragment task = (TaskFragment) welfare.pages.get(2);
    WebView webView = (WebView) byId(task.getView(), "wv");
    Uri url = Uri.parse(shadowOf(webView).getLastLoadedUrl());
    assertEquals(USERNAME, url.getQueryParameter("username"));
    // The sign must be the MD5 of username, app key and the page's own logintime, joined in this
    // order. %032x pads to the leading zeros that BigInteger drops.
    String plain = "username=" + USERNAME + "&appkey=YOUR_APP_KEY&logintime=" + url.getQueryParameter("logintime");
    String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"))));
    assertEquals(md5, url.getQueryParameter("sign"));

    WebViewClient client = shadowOf(webView).getWebViewClient();
    // Ordinary http links stay in the WebView. The custom scheme is consumed and started as an
    // intent carrying the link and the username.
    assertFalse(client.shouldOverrideUrlLoading(webView, "http://sdk-host.example/page"));
    assertTrue(client.shouldOverrideUrlLoading(webView, "valnonor://rw?id=3"));
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals("valnonor://rw?id=3", intent.getDataString());
    assertEquals(USERNAME, intent.getStringExtra("username"));
    // With checkActivities on, starting an intent that no activity resolves fails. The same link
    // then falls to the upgrade toast instead.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    assertTrue(client.shouldOverrideUrlLoading(webView, "valnonor://rw?id=3"));
    assertEquals("请升级到最新版盒子参加活动", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void serverListPagesEndsAndRefreshes() {
    WelfareFragment welfare = openWelfare();
    byId(welfare.getView(), "rad4").performClick();
    idle();
    ServerListFragment servers = (ServerListFragment) welfare.pages.get(3);
    ListView list = servers.serverListView;
    assertEquals(10, list.getCount());
    assertTrue(list.isShown() && !byId(servers.getView(), "text_dong").isShown());
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("未开服", text(row, "item_server_btn"));
    assertEquals("15区", text(row, "item_server_number"));
    assertEquals("已开服", text(list.getAdapter().getView(2, null, list), "item_server_btn"));

    AbsListView.OnScrollListener scroll = shadowOf(list).getOnScrollListener();
    // The first page ends at row 10, so this scroll loads the next page. More than 11 rows and
    // noMoreData mean the server has run out. The last row is an end marker whose item_server_li1
    // is hidden.
    scroll.onScroll(list, 5, 5, 10);
    scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    idle();
    int count = list.getCount();
    assertTrue(count > 11 && servers.noMoreData);
    View end = list.getAdapter().getView(count - 1, null, list);
    assertEquals(View.GONE, byId(end, "item_server_li1").getVisibility());
    // Once noMoreData is set, reaching the end again only toasts and loads nothing.
    scroll.onScroll(list, count - 5, 5, count);
    scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    idle();
    assertEquals("沒有更多数据", ShadowToast.getTextOfLatestToast());
    assertEquals(count, list.getCount());

    ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(servers.refreshLayout, "mListener")).onRefresh();
    idle();
    assertEquals(10, list.getCount());
    assertFalse(servers.noMoreData);
  }

  @Test
  public void autoOpeningServersHideTheList() {
    // serversAuto feeds the "auto" field of the server-list reply. Setting it before opening makes
    // the page hide the list and show both text_dong views.
    server.data().addProperty("serversAuto", 1);
    WelfareFragment welfare = openWelfare();
    byId(welfare.getView(), "rad4").performClick();
    idle();
    ServerListFragment servers = (ServerListFragment) welfare.pages.get(3);
    assertFalse(servers.serverListView.isShown());
    assertTrue(byId(servers.getView(), "text_dong").isShown() && byId(servers.getView(), "text_dong2").isShown());
  }
}
