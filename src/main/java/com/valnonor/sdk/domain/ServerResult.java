/*
 * Maps a page of servers parsed by ApiClient.getServerList: the page numbers, the auto value and
 * one row per server with its name, status, day and hour, all kept as text.
 */
package com.valnonor.sdk.domain;

import java.util.List;

public class ServerResult {
  private int now_page;
  private int total_page;
  private int auto;
  private List<ListsBean> lists;

  public int getNow_page() {
    return now_page;
  }

  public int getTotal_page() {
    return total_page;
  }

  public int getAuto() {
    return auto;
  }

  public List<ListsBean> getLists() {
    return lists;
  }

  public static class ListsBean {
    /** Marks the end row that the list adds after the last page. */
    public boolean isOver;
    private String servername;
    private String status;
    private String day;
    private String hour;

    public String getServername() {
      return servername;
    }

    public String getStatus() {
      return status;
    }

    public String getDay() {
      return day;
    }

    public String getHour() {
      return hour;
    }
  }
}
