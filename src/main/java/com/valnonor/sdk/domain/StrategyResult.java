/*
 * Parsed by ApiClient from both strategy/list and activity/list, and ActivityListLoadTask appends
 * its rows to a fragment's list. Each row carries a title, a date, a picture, the openurl to open,
 * and a flag text with its flag_color.
 */
package com.valnonor.sdk.domain;

import java.util.List;

/**
 * A page of strategy or activity posts.
 */
public class StrategyResult {
  private int now_page;
  private int total_page;
  private List<ListsBean> lists;

  public int getNow_page() {
    return now_page;
  }

  public int getTotal_page() {
    return total_page;
  }

  public List<ListsBean> getLists() {
    return lists;
  }

  public static class ListsBean {
    private String post_title;
    private String post_date;
    private String pic1;
    private String openurl;
    private String flag;
    private String flag_color;

    public String getPost_title() {
      return post_title;
    }

    public String getPost_date() {
      return post_date;
    }

    public String getPic1() {
      return pic1;
    }

    public String getOpenurl() {
      return openurl;
    }

    public String getFlag() {
      return flag;
    }

    public String getFlag_color() {
      return flag_color;
    }
  }
}
