/*
 * Wraps each server call in a public method that names a path, the answer class and its own
 * name/value pairs. request does all the work synchronously, so callers run it off the main
 * thread, as PhoneCodeTask and ActivityListLoadTask do. The common fields are read from
 * ValnonorSDKAppService on every call, so the game must fill them before the first request. Gson
 * maps each JSON answer onto its class by field name.
 */
package com.valnonor.sdk.util;

import android.content.Context;

import com.google.gson.Gson;
import com.valnonor.sdk.ValnonorSDKAppService;
import com.valnonor.sdk.domain.ABCResult;
import com.valnonor.sdk.domain.CommentResult;
import com.valnonor.sdk.domain.FuLiResult;
import com.valnonor.sdk.domain.ResultCode;
import com.valnonor.sdk.domain.ServerResult;
import com.valnonor.sdk.domain.StrategyResult;
import com.valnonor.sdk.domain.UserCencerResult;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The SDK server's calls: each posts the logged-in user, the game and the device with its own
 * parameters to baseUrl + its path and reads the JSON answer. A failed call returns null.
 */
public class ApiClient {

  /**
   * Public and mutable: request reads it on each call, so changing it redirects every later call.
   */
  public static String baseUrl = "http://sdk-host.example/sdkapicoupon2/";

  private static ApiClient instance;
  private final Gson gson = new Gson();

  private ApiClient() {
  }

  /** The one client; it needs nothing of the (application's) context. */
  public static synchronized ApiClient getInstance(Context context) {
    // The method is synchronized, so two threads calling it first at the same moment still share
    // one client.
    if (instance == null) {
      instance = new ApiClient();
    }
    return instance;
  }

  public CommentResult getCommentList(int page, String sort) {
    return request("comment/list", null, CommentResult.class, "page", "" + page, "sort", sort);
  }

  public ABCResult likeComment(String id) {
    return request("comment/like", null, ABCResult.class, "id", id);
  }

  public ABCResult sendComment(String content) {
    return request("comment/add", null, ABCResult.class, "content", content);
  }

  public ServerResult getServerList(String page, String type) {
    return request("server/list", null, ServerResult.class, "page", page, "type", type);
  }

  public StrategyResult getStrategyList(int page) {
    return request("strategy/list", null, StrategyResult.class, "page", "" + page);
  }

  public StrategyResult getActivityList() {
    return request("activity/list", null, StrategyResult.class);
  }

  public ResultCode realNameAuth(String json) {
    return request("user/realname", json, ResultCode.class);
  }

  public UserCencerResult getUserCenter() {
    return request("user/center", null, UserCencerResult.class);
  }

  public FuLiResult getFuLi() {
    return request("welfare/fuli", null, FuLiResult.class);
  }

  /** Sends a code to the phone, or with null to the user's bound phone. */
  public ABCResult sendPhoneCode(String phone) {
    return request("phone/code", null, ABCResult.class, "phone", phone);
  }

  public ABCResult bindPhone(String phone, String code) {
    return request("phone/bind", null, ABCResult.class, "phone", phone, "code", code);
  }

  public ABCResult checkPhoneCode(String code) {
    return request("phone/check", null, ABCResult.class, "code", code);
  }

  /**
   * Posts the user, game, device and the name/value pairs as a form; with a JSON body, these go
   * in the query and the JSON is posted.
   */
  private <T> T request(String path, String json, Class<T> type, String... pairs) {
    StringBuilder form = new StringBuilder();
    // The common pairs come first and then the call's own pairs. A null value, such as an unset
    // gameId, drops its whole pair instead of sending an empty value.
    String[] common = {"username", ValnonorSDKAppService.userInfo.username, "gameid", ValnonorSDKAppService.gameId,
        "imeil", ValnonorSDKAppService.deviceInfo.imeil};
    HttpURLConnection connection = null;
    try {
      for (String[] list : new String[][] {common, pairs}) {
        // The loop steps by two to read name/value pairs, and a trailing name with no value is
        // skipped. For example, with only gameid set to 7, the pairs page,"2",sort,null give
        // gameid=7&page=2.
        for (int i = 0; i + 1 < list.length; i += 2) {
          if (list[i + 1] != null) {
            // The separator is added only once the form has content, so the form never starts with
            // &. Values are URL-encoded as UTF-8, but names go in as written.
            form.append(form.length() == 0 ? "" : "&").append(list[i]).append('=')
                .append(URLEncoder.encode(list[i + 1], "UTF-8"));
          }
        }
      }
      connection = (HttpURLConnection) new URL(baseUrl + path + (json == null ? "" : "?" + form)).openConnection();
      // Connecting and reading may each take at most 10000 ms. A timeout throws and ends in null.
      connection.setConnectTimeout(10000);
      connection.setReadTimeout(10000);
      // setDoOutput(true) makes HttpURLConnection send a body, which turns the request into a
      // POST.
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type",
          json == null ? "application/x-www-form-urlencoded" : "application/json; charset=utf-8");
      // try-with-resources closes the body stream before the response code is read.
      try (OutputStream out = connection.getOutputStream()) {
        out.write((json == null ? form.toString() : json).getBytes(StandardCharsets.UTF_8));
      }
      // Any status other than 200 returns null without reading the body, and that includes the
      // other 2xx codes.
      if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
        return null;
      }
      try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
        // Gson ignores unknown keys and returns null for an empty body. Malformed JSON throws and
        // becomes null below.
        return gson.fromJson(in, type);
      }
    } catch (Exception e) {
      // Encoding, connection, I/O and parsing failures all end here, so null is the single sign of
      // every kind of failure.
      return null;
    } finally {
      // The connection is disconnected on every path, including the early returns.
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
