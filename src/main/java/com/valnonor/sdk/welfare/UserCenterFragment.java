/*
 * Shows the player's account page. onCreateView inflates fragment_my_cencer and calls initViews,
 * which finds the views, sets both switch images and attaches one click listener per entry.
 * onCreateView then calls reloadData, which starts a UserInfoLoadTask with this fragment.
 * showUserInfo fills the name, the avatar and the three coupon counts from a user/center answer.
 * Several fields are package-private and every listener receives this fragment, so classes in this
 * package can reach those views.
 */
package com.valnonor.sdk.welfare;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.domain.UserCencerResult;
import com.valnonor.sdk.util.MResource;

public class UserCenterFragment extends Fragment {

  private View rootView;
  private ImageView avatarImage;
  private TextView ptbText;
  private TextView djqText;
  private TextView discountText;
  TextView copyTextView;
  ImageView quickLoginImage;
  ImageView safeSwitchImage;
  UserCencerResult userCenterResult;
  String avatarUrl;

  /**
   * Works only after onCreateView has set rootView; before that it throws.
   */
  private View find(String name) {
    return rootView.findViewById(MResource.getIdByName(getActivity(), "id", name));
  }

  /**
   * Both switches share one pair of drawables: valnonor_safe_open when on and valnonor_safe_close
   * when off.
   */
  private int switchImage(boolean on) {
    return MResource.getIdByName(getActivity(), "drawable", on ? "valnonor_safe_open" : "valnonor_safe_close");
  }

  private void initViews() {
    avatarImage = (ImageView) find("head_image");
    copyTextView = (TextView) find("user_name");
    ptbText = (TextView) find("ptb_number");
    djqText = (TextView) find("djq_number");
    discountText = (TextView) find("discount_number");
    quickLoginImage = (ImageView) find("open_quick_login");
    safeSwitchImage = (ImageView) find("float_open_close");
    // The quick-login image reads is_quick_login from the tr_quick preferences and counts a
    // missing value as on. The safe switch instead reads ValnonorSDKAppService.safeModeOn.
    quickLoginImage.setImageResource(switchImage(getActivity().getSharedPreferences("tr_quick", Context.MODE_PRIVATE).getBoolean("is_quick_login", true)));
    safeSwitchImage.setImageResource(switchImage(ValnonorSDKAppService.safeModeOn));

    find("copy_user").setOnClickListener(new CopyTextClickListener(this));
    find("level").setOnClickListener(new AvatarLevelHelpClickListener(this));
    find("vip_text").setOnClickListener(new AvatarLevelRuleClickListener(this));
    ptbText.setOnClickListener(new PtbRecordClickListener(this));
    djqText.setOnClickListener(new DjqRecordClickListener(this));
    discountText.setOnClickListener(new DiscountReceiveClickListener(this));
    find("star_re").setOnClickListener(new StarRecordClickListener(this));
    find("yuyue").setOnClickListener(new AppointmentClickListener(this));
    find("trumpet_lin").setOnClickListener(new FloatTrumpetClickListener(this));
    find("system_message").setOnClickListener(new SystemMessageClickListener(this));
    find("real_name_lin").setOnClickListener(new RealNameDialogClickListener(this));
    find("bing_phone_text").setOnClickListener(new SecurityClickListener(this));
    find("change_phone_lin").setOnClickListener(new MobileBindClickListener(this));
    quickLoginImage.setOnClickListener(new QuickLoginToggleClickListener(this));
    safeSwitchImage.setOnClickListener(new SafeSwitchClickListener(this));
    find("kefu").setOnClickListener(new CustomerServiceClickListener(this));
    find("jump_box").setOnClickListener(new GameBoxClickListener(this));
    find("btn_logout").setOnClickListener(new LogoutClickListener(this));
  }

  /**
   * Each call starts a new task, and nothing cancels a load that is already running.
   */
  public void reloadData() {
    new UserInfoLoadTask(this).execute(new Void[0]);
  }

  /**
   * Expects result.getC() and both its uinfo and its coupon to be non-null; a missing part throws
   * a NullPointerException.
   */
  public void showUserInfo(UserCencerResult result) {
    UserCencerResult.UinfoBean uinfo = result.getC().getUinfo();
    UserCencerResult.CouponBean coupon = result.getC().getCoupon();
    copyTextView.setText("用户名:" + uinfo.getUsername());
    Glide.with(this).load(uinfo.getAvatar()).into(avatarImage);
    // Each count gets a fixed label before its value. For example, a ptb of 50 shows "平台币 50", and
    // a null value shows as "null".
    ptbText.setText("平台币 " + coupon.getPtb());
    djqText.setText("代金券 " + coupon.getDjq());
    discountText.setText("折扣券 " + coupon.getDiscount());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(MResource.getIdByName(getActivity(), "layout", "fragment_my_cencer"), container, false);
    initViews();
    // Runs on every call of onCreateView, for example each time the my tab is chosen again, so
    // each new view starts its own load.
    reloadData();
    return rootView;
  }
}
