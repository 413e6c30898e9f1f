package com.valnonor.sdk.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.UnaryOperator;

/**
 * Stands in for the SDK's own server, which can't be had. It keeps its state in memory, seeded from
 * sdk-server-data.json (on the classpath) each time it starts, and answers every call of ApiClient by
 * computing from that state: pages of comments, servers and strategies, likes, new comments, the
 * activities, the welfare data, the user centre, the real-name check and phone binding. A phone code
 * is printed to stdout in place of a text message. Image and page paths of the data are answered as
 * absolute URLs on this server: an image (img/KIND/...) is the plain one of its kind, pages are 404.
 *
 * Wire format: POST to baseUrl() + call path; the parameters (always username, gameid, imeil) come as
 * a form body, or, for the real-name check, in the query with the JSON body's fields beside them.
 */
public class SdkServer {

  private static final int PAGE_SIZE = 10;
  private static final Gson GSON = new Gson();
  private final HttpServer http;
  private final JsonObject data;
  private final Map<String, Function<Map<String, String>, Object>> calls = new HashMap<>();
  private final Map<String, Set<String>> likers = new HashMap<>();
  private final Map<String, String> codes = new HashMap<>();
  private final SecureRandom random = new SecureRandom();

  private SdkServer(HttpServer http, JsonObject data) {
    this.http = http;
    this.data = data;
    calls.put("comment/list", this::commentList);
    calls.put("comment/like", this::likeComment);
    calls.put("comment/add", this::addComment);
    calls.put("server/list", this::serverList);
    calls.put("strategy/list", p -> page(data.getAsJsonArray("strategies"), p.get("page"), this::post));
    calls.put("activity/list", p -> {
      JsonArray lists = new JsonArray();
      objects(data.getAsJsonArray("activities")).forEach(a -> lists.add(post(a)));
      JsonObject all = new JsonObject();
      all.add("lists", lists);
      return all;
    });
    calls.put("welfare/fuli", p -> wrap(data.get("welfare")));
    calls.put("user/center", this::userCenter);
    calls.put("user/realname", this::realName);
    calls.put("phone/code", this::sendCode);
    calls.put("phone/bind", this::bindPhone);
    calls.put("phone/check", this::checkCode);
    http.createContext("/sdkapicoupon2/", this::handle);
  }

  public static SdkServer start(int port) {
    try (Reader in = new InputStreamReader(
        SdkServer.class.getClassLoader().getResourceAsStream("sdk-server-data.json"), StandardCharsets.UTF_8)) {
      SdkServer server = new SdkServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0),
          JsonParser.parseReader(in).getAsJsonObject());
      server.http.start();
      return server;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + http.getAddress().getPort() + "/sdkapicoupon2/";
  }

  public void stop() {
    http.stop(0);
  }

  /** The state that the calls answer from, for a test to shape before the screens load it. */
  public JsonObject data() {
    return data;
  }

  /** The code last issued for this phone, or null. */
  public synchronized String codeFor(String phone) {
    return codes.get(phone);
  }

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String call = exchange.getRequestURI().getPath().substring("/sdkapicoupon2/".length());
      if (call.startsWith("img/")) {
        try (InputStream image = SdkServer.class.getClassLoader()
            .getResourceAsStream("img/" + call.split("/")[1] + ".png")) {
          send(exchange, "image/png", image == null ? null : image.readAllBytes());
        }
        return;
      }
      Function<Map<String, String>, Object> handler = calls.get(call);
      Object answer = null;
      if (handler != null) {
        Map<String, String> params = params(exchange);
        synchronized (this) {
          answer = handler.apply(params);
        }
      }
      send(exchange, "application/json; charset=utf-8",
          answer == null ? null : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    } finally {
      exchange.close();
    }
  }

  /** Answers 200 with the body, or 404 without one. */
  private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
    if (body != null) {
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
  }

  /** The query's and the body's parameters; a JSON body gives its fields. */
  private static Map<String, String> params(HttpExchange exchange) throws IOException {
    Map<String, String> params = new HashMap<>();
    form(exchange.getRequestURI().getRawQuery(), params);
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
    if (body.startsWith("{")) {
      for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
        params.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
      }
    } else {
      form(body, params);
    }
    return params;
  }

  private static void form(String text, Map<String, String> params) {
    if (text == null || text.isEmpty()) {
      return;
    }
    for (String pair : text.split("&")) {
      int eq = pair.indexOf('=');
      params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
          eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
  }

  // ---- calls ----

  private Object commentList(Map<String, String> p) {
    List<JsonObject> comments = objects(data.getAsJsonArray("comments"));
    Comparator<JsonObject> order = "1".equals(p.get("sort"))
        ? Comparator.comparingInt(c -> c.get("good").getAsInt())
        : Comparator.comparing(c -> c.get("createtime").getAsString());
    comments.sort(order.reversed());
    String username = p.get("username");
    return wrap(page(comments, p.get("page"), c -> {
      JsonObject shown = withUrls(c, "avatar", "vippic");
      shown.getAsJsonObject("paypic").addProperty("pic", url(c.getAsJsonObject("paypic").get("pic").getAsString()));
      shown.addProperty("isgood", likers(c).contains(username) ? 1 : 0);
      return shown;
    }));
  }

  private Object likeComment(Map<String, String> p) {
    if (user(p) == null) {
      return null;
    }
    for (JsonObject c : objects(data.getAsJsonArray("comments"))) {
      if (c.get("id").getAsString().equals(p.get("id"))) {
        if (!likers(c).add(p.get("username"))) {
          return abc("0", "您已经赞过了");
        }
        c.addProperty("good", c.get("good").getAsInt() + 1);
        return abc("1", "点赞成功");
      }
    }
    return abc("0", "评论不存在");
  }

  private Object addComment(Map<String, String> p) {
    JsonObject user = user(p);
    if (user == null) {
      return null;
    }
    String content = p.get("content") == null ? "" : p.get("content").trim();
    if (content.isEmpty()) {
      return abc("0", "评论内容不能为空");
    }
    JsonArray comments = data.getAsJsonArray("comments");
    int id = 0;
    for (JsonObject c : objects(comments)) {
      id = Math.max(id, c.get("id").getAsInt());
    }
    JsonObject comment = new JsonObject();
    comment.addProperty("id", id + 1);
    comment.addProperty("avatar", user.get("avatar").getAsString());
    comment.addProperty("full_name", p.get("username"));
    comment.addProperty("createtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
    comment.addProperty("content", content);
    comment.addProperty("good", 0);
    comment.addProperty("level", 0);
    comment.addProperty("goldcoin", "0");
    comment.addProperty("vippic", "");
    JsonObject paypic = new JsonObject();
    paypic.addProperty("pic", "");
    comment.add("paypic", paypic);
    comments.add(comment);
    return abc("1", "评论成功");
  }

  /** Type "1" is the game's list of servers, the only list the SDK asks for. */
  private Object serverList(Map<String, String> p) {
    JsonObject page = page("1".equals(p.get("type")) ? data.getAsJsonArray("servers") : new JsonArray(),
        p.get("page"), UnaryOperator.identity());
    page.add("auto", data.get("serversAuto"));
    return page;
  }

  private Object userCenter(Map<String, String> p) {
    JsonObject user = user(p);
    if (user == null) {
      return null;
    }
    JsonObject uinfo = new JsonObject();
    uinfo.addProperty("username", p.get("username"));
    uinfo.addProperty("avatar", url(user.get("avatar").getAsString()));
    uinfo.addProperty("ismobile", user.get("mobile").getAsString().isEmpty() ? "0" : "1");
    JsonObject c = new JsonObject();
    c.add("uinfo", uinfo);
    c.add("coupon", user.get("coupon"));
    return wrap(c);
  }

  /**
   * Checks the name and the 18-character ID card (17 digits, a digit or X, a past birth date in
   * characters 7-14). Passed: nrz 1 (real-named), frz 1 for a minor (anti-addiction on), lmit the
   * minor's monthly top-up limit (200 under 16, 400 under 18; 0: none for adults).
   */
  private Object realName(Map<String, String> p) {
    JsonObject user = user(p);
    if (user == null) {
      return null;
    }
    String name = p.get("r") == null ? "" : p.get("r").trim();
    String id = p.get("id") == null ? "" : p.get("id").trim();
    LocalDate birth = null;
    try {
      birth = id.matches("\\d{17}[\\dXx]") ? LocalDate.parse(id.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE) : null;
    } catch (RuntimeException e) {
      // not a date: refused below
    }
    JsonObject result = new JsonObject();
    if (name.isEmpty() || birth == null || birth.isAfter(LocalDate.now())) {
      result.addProperty("code", 0);
      result.addProperty("data", name.isEmpty() ? "请输入真实姓名" : id.isEmpty() ? "请输入身份证号码" : "身份证号码格式不正确");
      return result;
    }
    int age = Period.between(birth, LocalDate.now()).getYears();
    result.addProperty("code", 1);
    result.addProperty("nrz", 1);
    result.addProperty("frz", age < 18 ? 1 : 0);
    result.addProperty("lmit", age < 16 ? 200.0 : age < 18 ? 400.0 : 0.0);
    result.addProperty("data", "认证成功");
    return result;
  }

  /** Issues a code for the phone given, or without one for the user's bound phone. */
  private Object sendCode(Map<String, String> p) {
    JsonObject user = user(p);
    if (user == null) {
      return null;
    }
    String phone = p.get("phone");
    if (phone == null) {
      phone = user.get("mobile").getAsString();
      if (phone.isEmpty()) {
        return abc("0", "请先绑定手机");
      }
    }
    if (!phone.matches("1\\d{10}")) {
      return abc("0", "手机号码格式不正确");
    }
    String code = String.format("%06d", random.nextInt(1000000));
    codes.put(phone, code);
    System.out.println("SMS to " + phone + ": your code is " + code);
    return abc("1", "验证码已发送");
  }

  private Object bindPhone(Map<String, String> p) {
    JsonObject user = user(p);
    if (user == null) {
      return null;
    }
    String phone = p.get("phone");
    if (!takeCode(phone, p.get("code"))) {
      return abc("0", "验证码错误");
    }
    user.addProperty("mobile", phone);
    return abc("1", "绑定成功");
  }

  private Object checkCode(Map<String, String> p) {
    JsonObject user = user(p);
    if (user == null) {
      return null;
    }
    String phone = user.get("mobile").getAsString();
    if (phone.isEmpty()) {
      return abc("0", "请先绑定手机");
    }
    return takeCode(phone, p.get("code")) ? abc("1", "验证成功") : abc("0", "验证码错误");
  }

  // ---- helpers ----

  private boolean takeCode(String phone, String code) {
    if (phone == null || code == null || !code.equals(codes.get(phone))) {
      return false;
    }
    codes.remove(phone);
    return true;
  }

  private JsonObject user(Map<String, String> p) {
    String username = p.get("username");
    return username == null ? null : data.getAsJsonObject("users").getAsJsonObject(username);
  }

  private Set<String> likers(JsonObject comment) {
    return likers.computeIfAbsent(comment.get("id").getAsString(), k -> new HashSet<>());
  }

  /** A page of PAGE_SIZE items with now_page and total_page. */
  private static JsonObject page(Iterable<? extends JsonElement> items, String pageParam,
      UnaryOperator<JsonObject> shown) {
    List<JsonObject> all = new ArrayList<>();
    items.forEach(e -> all.add(e.getAsJsonObject()));
    int page = 1;
    try {
      page = Math.max(1, Integer.parseInt(pageParam));
    } catch (NumberFormatException e) {
      // no page given: the first
    }
    JsonArray lists = new JsonArray();
    for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
      lists.add(shown.apply(all.get(i)));
    }
    JsonObject result = new JsonObject();
    result.addProperty("now_page", page);
    result.addProperty("total_page", Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE));
    result.add("lists", lists);
    return result;
  }

  private JsonObject post(JsonObject post) {
    return withUrls(post, "pic1", "openurl");
  }

  private JsonObject withUrls(JsonObject item, String... keys) {
    JsonObject copy = item.deepCopy();
    for (String key : keys) {
      copy.addProperty(key, url(item.get(key).getAsString()));
    }
    return copy;
  }

  /** A path of the data as an absolute URL on this server; empty stays empty. */
  private String url(String path) {
    return path.isEmpty() ? "" : baseUrl() + path;
  }

  private static List<JsonObject> objects(JsonArray array) {
    List<JsonObject> list = new ArrayList<>();
    array.forEach(e -> list.add(e.getAsJsonObject()));
    return list;
  }

  private static JsonObject wrap(JsonElement c) {
    JsonObject result = new JsonObject();
    result.add("c", c);
    return result;
  }

  private static JsonObject abc(String a, String b) {
    JsonObject result = new JsonObject();
    result.addProperty("a", a);
    result.addProperty("b", b);
    return result;
  }
}
