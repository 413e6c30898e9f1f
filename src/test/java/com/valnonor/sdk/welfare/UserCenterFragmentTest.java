/*
 * Tests UserCenterFragment as UserCenterActivity first shows it, each test on SdkTestBase's fresh
 * SdkServer and logged-in user. It covers the account header, clipboard copy, the quick-login and
 * safe-mode switches, the real-name and phone dialogs, logout, the game box jump and the pages
 * each entry opens. Helpers look up views by resource name through MResource and run the looper
 * after clicks, so server replies land before the asserts.
 */
package com.valnonor.sdk.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonor.sdk.SdkTestBase;
import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.floatwindow.FloatWindowManager;
import com.valnonor.sdk.ui.BindPhoneDialog;
import com.valnonor.sdk.ui.BoundPhoneDialog;
import com.valnonor.sdk.ui.DiscountReceiveActivity;
import com.valnonor.sdk.ui.DjqRecordActivity;
import com.valnonor.sdk.ui.FloatTrumpetActivity;
import com.valnonor.sdk.ui.PhoneVerifyDialog;
import com.valnonor.sdk.ui.PtbRecordActivity;
import com.valnonor.sdk.ui.RealNameDialog;
import com.valnonor.sdk.ui.SafeCloseDialog;
import com.valnonor.sdk.ui.StarRecordActivity;
import com.valnonor.sdk.ui.SystemMessageActivity;
import com.valnonor.sdk.ui.UserCenterActivity;
import com.valnonor.sdk.ui.WebActivity;
import com.valnonor.sdk.ui.YuYueActivity;
import com.valnonor.sdk.util.ApiClient;
import com.valnonor.sdk.util.MResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the user centre does, through the fragment as UserCenterActivity shows it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest extends SdkTestBase {

  /**
   * Phone number used both to request a verification code and to read back the code the server
   * issued.
   */
  private static final String PHONE = "13800138000";

  private UserCenterActivity activity;
  private UserCenterFragment fragment;

  private void open() {
    activity = startUserCenter();
    fragment = (UserCenterFragment) activity.getSupportFragmentManager().findFragmentById(id("frame"));
  }

  private int id(String name) {
    return MResource.getIdByName(RuntimeEnvironment.getApplication(), "id", name);
  }

  private View view(String name) {
    return fragment.getView().findViewById(id(name));
  }

  private void click(String name) {
    view(name).performClick();
    idle();
  }

  private void click(Dialog dialog, String name) {
    dialog.findViewById(id(name)).performClick();
    idle();
  }

  private void type(Dialog dialog, String name, String text) {
    ((EditText) dialog.findViewById(id(name))).setText(text);
  }

  /**
   * The drawable's source resource id, which tests compare with drawable(name) to tell which
   * switch image is shown.
   */
  private int image(ImageView view) {
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  private int drawable(String name) {
    return MResource.getIdByName(activity, "drawable", name);
  }

  @Test
  public void showsAccountAndToastsFailedLoad() {
    open();
    assertEquals("用户名:" + USERNAME, fragment.copyTextView.getText().toString());
    // The avatar url is built from the base url and the username, giving img/avatar/mily8866.png
    // here.
    assertEquals(server.baseUrl() + "img/avatar/mily8866.png", fragment.avatarUrl);
    assertEquals("平台币 128.00", ((TextView) view("ptb_number")).getText().toString());
    assertEquals("代金券 3", ((TextView) view("djq_number")).getText().toString());
    assertEquals("折扣券 2", ((TextView) view("discount_number")).getText().toString());
    // With the server stopped, reloading fails and the fragment reports it with a toast.
    server.stop();
    fragment.reloadData();
    idle();
    assertEquals("数据加载失败,请检查网络", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void copiesUsername() {
    open();
    click("copy_user");
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals(USERNAME, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("已复制", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void quickLoginSwitchStartsFromSavedChoiceAndFlips() {
    SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tr_quick", Context.MODE_PRIVATE);
    // The saved choice and the static field both start false, so the switch opens on the close
    // image.
    prefs.edit().putBoolean("is_quick_login", false).commit();
    ValnonorSDKAppService.quickLogin = false;
    open();
    ImageView image = (ImageView) view("open_quick_login");
    assertEquals(drawable("valnonor_safe_close"), image(image));
    image.performClick();
    // Reading with default false here and default true below proves the preference was written
    // each time rather than left absent.
    assertTrue(prefs.getBoolean("is_quick_login", false) && ValnonorSDKAppService.quickLogin);
    assertEquals(drawable("valnonor_safe_open"), image(image));
    image.performClick();
    assertFalse(prefs.getBoolean("is_quick_login", true) || ValnonorSDKAppService.quickLogin);
    assertEquals(drawable("valnonor_safe_close"), image(image));
  }

  @Test
  public void safeModeTurnsOffAfterConfirmAndOnAtOnce() {
    ValnonorSDKAppService.safeModeOn = true;
    open();
    ImageView image = (ImageView) view("float_open_close");
    assertEquals(drawable("valnonor_safe_open"), image(image));
    // Turning safe mode off goes through a SafeCloseDialog. Confirming turns it off, hides the
    // float window and closes the dialog.
    image.performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof SafeCloseDialog && dialog.isShowing());
    click(dialog, "btn_sure");
    assertFalse(ValnonorSDKAppService.safeModeOn || FloatWindowManager.floatWindowShown || dialog.isShowing());
    assertEquals(drawable("valnonor_safe_close"), image(image));
    // Turning safe mode back on happens at once, with no new dialog, as the unchanged latest
    // dialog shows.
    image.performClick();
    assertTrue(ValnonorSDKAppService.safeModeOn);
    assertEquals(drawable("valnonor_safe_open"), image(image));
    assertSame(dialog, ShadowDialog.getLatestDialog());
  }

  @Test
  public void realNameChecksFieldsAndServer() {
    open();
    click("real_name_lin");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof RealNameDialog);
    // Fields are checked in order, name first and then the id number, each with its own toast. A
    // number in the wrong format keeps the dialog open.
    click(dialog, "btn_sure");
    assertEquals("请填写真实姓名", ShadowToast.getTextOfLatestToast());
    type(dialog, "et_username", "张三");
    click(dialog, "btn_sure");
    assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
    type(dialog, "et_identify", "110101199013011234");
    click(dialog, "btn_sure");
    assertEquals("身份证号码格式不正确", ShadowToast.getTextOfLatestToast());
    assertTrue(dialog.isShowing());
    type(dialog, "et_identify", "110101199001011234");
    click(dialog, "btn_sure");
    // An accepted check stores the server's nrz, frz and lmit values in ValnonorSDKAppService and
    // closes the dialog.
    assertEquals(Integer.valueOf(1), ValnonorSDKAppService.nrz);
    assertEquals(Integer.valueOf(0), ValnonorSDKAppService.frz);
    assertEquals(Double.valueOf(0), ValnonorSDKAppService.lmit);
    assertFalse(dialog.isShowing());
  }

  @Test
  public void bindsPhoneWithCodeThenShowsBoundDialog() {
    open();
    click("bing_phone_text");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertEquals(BindPhoneDialog.class, dialog.getClass());
    type(dialog, "et_phone", PHONE);
    click(dialog, "btn_get_identifycode");
    assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
    type(dialog, "et_yzm", "12345");
    // A wrong code is refused with a toast. The code the server issued for PHONE binds the phone,
    // closes the dialog and sets ismobile to "1"; after that the same entry opens
    // BoundPhoneDialog, compared by exact class.
    click(dialog, "btn_sure");
    assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    type(dialog, "et_yzm", server.codeFor(PHONE));
    click(dialog, "btn_sure");
    assertFalse(dialog.isShowing());
    assertEquals("1", fragment.userCenterResult.getC().getUinfo().getIsmobile());
    click("bing_phone_text");
    assertEquals(BoundPhoneDialog.class, ShadowDialog.getLatestDialog().getClass());
  }

  @Test
  public void phoneCheckNeedsBoundPhoneThenChecksCode() {
    open();
    // Without a bound phone, only a toast appears.
    click("change_phone_lin");
    assertEquals("请先绑定手机", ShadowToast.getTextOfLatestToast());
    // Binds through ApiClient directly and reloads, so the entry now finds a phone.
    ApiClient.getInstance(activity).sendPhoneCode(PHONE);
    ApiClient.getInstance(activity).bindPhone(PHONE, server.codeFor(PHONE));
    fragment.reloadData();
    idle();
    click("change_phone_lin");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof PhoneVerifyDialog);
    click(dialog, "btn_get_identifycode");
    // Kept so the test can show below that a successful check reloads the account data.
    Object shownInfo = fragment.userCenterResult;
    type(dialog, "et_yzm", server.codeFor(PHONE));
    click(dialog, "btn_sure");
    assertFalse(dialog.isShowing());
    // A correct code closes the dialog and replaces userCenterResult with a newly loaded object,
    // checked by identity.
    assertNotSame(shownInfo, fragment.userCenterResult);
  }

  @Test
  public void logsOut() {
    open();
    String[] loggedOut = new String[1];
    // The logout listener receives a callback carrying the username. Logging out also clears
    // isLoggedIn, hides the float window and finishes the activity.
    FloatWindowManager.logoutListener = callBack -> loggedOut[0] = callBack.username;
    click("btn_logout");
    assertEquals(USERNAME, loggedOut[0]);
    assertFalse(ValnonorSDKAppService.isLoggedIn || FloatWindowManager.floatWindowShown);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void gameBoxOpensDownloadPageThenInstalledBox() {
    open();
    click("jump_box");
    // With no box package installed, the click opens a VIEW intent for the download page that
    // carries the agent set in SdkTestBase.
    Intent download = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, download.getAction());
    assertEquals("http://sdk-host.example/cdcloud/welcome/box?ag=mly_agent", download.getDataString());
    PackageInfo box = new PackageInfo();
    box.packageName = "com.mily.gamebox";
    ComponentName main = new ComponentName(box.packageName, "com.mily.gamebox.MainActivity");
    IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
    launcher.addCategory(Intent.CATEGORY_LAUNCHER);
    // Installing the package with a launcher activity makes the next click start that activity
    // directly, passing actionId and the username.
    shadowOf(activity.getPackageManager()).installPackage(box);
    shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
    shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
    click("jump_box");
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(main, started.getComponent());
    assertEquals("8", started.getStringExtra("actionId"));
    assertEquals(USERNAME, started.getStringExtra("username"));
  }

  @Test
  public void opensSdkPages() {
    open();
    String[] views = {"yuyue", "discount_number", "djq_number", "trumpet_lin", "ptb_number", "star_re", "system_message"};
    Class<?>[] pages = {YuYueActivity.class, DiscountReceiveActivity.class, DjqRecordActivity.class,
        FloatTrumpetActivity.class, PtbRecordActivity.class, StarRecordActivity.class, SystemMessageActivity.class};
    String[] names = {"我的预约", "折扣领取", "代金券记录", "小喇叭", "平台币记录", "星币记录", "系统消息"};
    for (int i = 0; i < views.length; i++) {
      click(views[i]);
      // Each entry starts its page for a result, and a page built from that intent must show its
      // title text.
      ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
      assertEquals(pages[i].getName(), started.intent.getComponent().getClassName());
      if (pages[i] == FloatTrumpetActivity.class) {
        // A support fragment's request code reaches the activity with the fragment's index in its
        // upper 16 bits, so only the low 16 bits hold the 10 the fragment used.
        assertEquals(10, started.requestCode & 0xffff);
      }
      if (pages[i] == PtbRecordActivity.class) {
        // PtbRecordActivity gets the same avatar url as a "heatimage" extra.
        assertEquals(fragment.avatarUrl, started.intent.getStringExtra("heatimage"));
      }
      Activity page = Robolectric.buildActivity(pages[i].asSubclass(Activity.class), started.intent).setup().get();
      // The page name is the assertion message, so a failure names its page.
      assertTrue(names[i], byText(page.getWindow().getDecorView(), names[i]).isShown());
    }
  }

  @Test
  public void opensInfoPagesInWebActivity() {
    open();
    String[] views = {"level", "vip_text", "kefu"};
    // level and vip_text open the same explanation page. Each WebActivity must show its title and
    // load exactly the url it was given.
    String[] titles = {"用户头衔等级说明", "用户头衔等级说明", "智能客服"};
    for (int i = 0; i < views.length; i++) {
      click(views[i]);
      Intent intent = shadowOf(activity).getNextStartedActivity();
      WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
      assertTrue(byText(page.getWindow().getDecorView(), titles[i]).isShown());
      assertEquals(intent.getStringExtra("url"), shadowOf((WebView) page.findViewById(id("webview"))).getLastLoadedUrl());
    }
  }
}
