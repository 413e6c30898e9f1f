/*
 * Maps a page of comments from the JSON answer of ApiClient.getCommentList: c holds the page
 * numbers and the rows, each row a comment with its author, time, text, like state, level and
 * pictures. Rows and their PaypicBean are Serializable, which lets CommentActivity receive one row
 * whole through an Intent extra.
 */
package com.valnonor.sdk.domain;

import java.io.Serializable;
import java.util.List;

public class CommentResult {
  private CBean c;

  public CBean getC() {
    return c;
  }

  /**
   * Gson fills these fields by their names, so renaming a field stops its JSON key from being
   * read.
   */
  public static class CBean {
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

    public static class ListsBean implements Serializable {
      private int id;
      private String avatar;
      private String full_name;
      private String createtime;
      private String content;
      private int isgood;
      private int good;
      private int level;
      private String goldcoin;
      private String vippic;
      private PaypicBean paypic;

      public int getId() {
        return id;
      }

      public String getAvatar() {
        return avatar;
      }

      public String getFull_name() {
        return full_name;
      }

      public String getCreatetime() {
        return createtime;
      }

      public String getContent() {
        return content;
      }

      public int getIsgood() {
        return isgood;
      }

      /**
       * isgood and good are the only fields with setters, so they are the only values of a row
       * that change after parsing.
       */
      public void setIsgood(int isgood) {
        this.isgood = isgood;
      }

      public int getGood() {
        return good;
      }

      public void setGood(int good) {
        this.good = good;
      }

      public int getLevel() {
        return level;
      }

      public String getGoldcoin() {
        return goldcoin;
      }

      public String getVippic() {
        return vippic;
      }

      public PaypicBean getPaypic() {
        return paypic;
      }

      public static class PaypicBean implements Serializable {
        private String pic;

        public String getPic() {
          return pic;
        }
      }
    }
  }
}
