/*
 * Maps the user/center answer of ApiClient.getUserCenter, and UserCenterFragment.showUserInfo
 * reads c.uinfo and c.coupon from it, so both must be present. Every value is a String, so counts
 * are shown as text just as they were parsed.
 */
package com.valnonor.sdk.domain;

public class UserCencerResult {
  private CBean c;

  public CBean getC() {
    return c;
  }

  public static class CBean {
    private UinfoBean uinfo;
    private CouponBean coupon;

    public UinfoBean getUinfo() {
      return uinfo;
    }

    public CouponBean getCoupon() {
      return coupon;
    }
  }

  public static class UinfoBean {
    private String username;
    private String avatar;
    private String ismobile;

    public String getUsername() {
      return username;
    }

    public String getAvatar() {
      return avatar;
    }

    public String getIsmobile() {
      return ismobile;
    }
  }

  /** The player's platform coins, vouchers and discounts. */
  public static class CouponBean {
    private String ptb;
    private String djq;
    private String discount;

    public String getPtb() {
      return ptb;
    }

    public String getDjq() {
      return djq;
    }

    public String getDiscount() {
      return discount;
    }
  }
}
