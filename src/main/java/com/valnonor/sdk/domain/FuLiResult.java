package com.valnonor.sdk.domain;

import java.util.List;

/**
 * The welfare page's data: the rebate and welfare texts and one row per VIP level.
 */
public class FuLiResult {
  private CBean c;

  public CBean getC() {
    return c;
  }

  public static class CBean {
    private String fanli;
    private String fuli;
    private List<VipBean> vip;

    public String getFanli() {
      return fanli;
    }

    public String getFuli() {
      return fuli;
    }

    public List<VipBean> getVip() {
      return vip;
    }
  }

  public static class VipBean {
    private String level;
    private String money;
    private String reward;

    public String getLevel() {
      return level;
    }

    public String getMoney() {
      return money;
    }

    public String getReward() {
      return reward;
    }
  }
}
