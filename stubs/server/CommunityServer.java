// Replacement for the community server the app talks to (stand-alone, in memory), written from the app's callers.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

/** Every endpoint of the app's API classes, one session cookie (JSESSIONID), data kept in memory. */
public class CommunityServer {
    static final String SALT = "SALT_PLACEHOLDER";
    static final int PAGE_SIZE = 10;
    static final String[] INBOX = {"newarticle", "replydiscuss", "discussarticle", "praisearticle", "fans"};
    static final Pattern MENTION = Pattern.compile("@[-_a-zA-Z0-9\u4e00-\u9fa5]+");
    static final Pattern TOPIC = Pattern.compile("#([^@#]+?)#");

    interface Handler {
        Object run(Req q) throws Exception;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        final JSONObject p = new JSONObject();
        String body, tail, sid, setCookie;
        JSONObject user;
        long uid;
    }

    private final int wantPort;
    private HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> needLogin = new HashSet<>();
    private final Map<Long, JSONObject> users = new LinkedHashMap<>(), items = new LinkedHashMap<>(), comments = new LinkedHashMap<>();
    private final Map<String, JSONObject> accounts = new HashMap<>();
    private final List<JSONObject> tickets = new ArrayList<>(), reports = new ArrayList<>();
    // "p:item:user" praise, "dp:comment:user" comment praise, "c:item:user" collect, "f:target:follower" follow -> time
    private final Map<String, Long> marks = new LinkedHashMap<>();
    private final Map<String, Long> reads = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> sessions = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private JSONObject seed = new JSONObject();
    private long lastId = 1000, clock;

    public CommunityServer(int port) {
        wantPort = port;
        routes();
    }

    public static void main(String[] args) throws Exception {
        CommunityServer server = new CommunityServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println(server.baseUrl());
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantPort), 0);
        http.createContext("/", this::handle);
        try {
            load();
        } catch (JSONException e) {
            throw new IOException(e);
        }
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /** The last SMS code issued for this phone and not used yet (there is no SMS here). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private void load() throws IOException, JSONException {
        InputStream in = CommunityServer.class.getResourceAsStream("/server/seed.json");
        if (in == null) {
            System.out.println("server: no /server/seed.json, starting empty");
            return;
        }
        seed = new JSONObject(new String(in.readAllBytes(), UTF_8).replace("{host}", baseUrl()));
        String[][] lists = {{"users", "-1"}, {"posts", "0"}, {"events", "1"}, {"news", "3"}};
        for (String[] l : lists) {
            JSONArray a = seed.optJSONArray(l[0]);
            for (int i = 0; a != null && i < a.length(); i++) {
                JSONObject o = a.getJSONObject(i);
                lastId = Math.max(lastId, o.getLong("id"));
                if (l[1].equals("-1")) {
                    users.put(o.getLong("id"), o.put("createTime", now()));
                } else {
                    items.put(o.getLong("id"), o.put("contentType", Integer.parseInt(l[1])).put("createTime", now()));
                }
            }
        }
        JSONArray a = seed.optJSONArray("accounts");
        for (int i = 0; a != null && i < a.length(); i++) {
            accounts.put(a.getJSONObject(i).getString("number"), a.getJSONObject(i));
        }
    }

    private void on(String path, boolean login, Handler h) {
        routes.put(path, h);
        if (login) {
            needLogin.add(path);
        }
    }

    private void routes() {
        // account and session
        on("/a/tj/user/get_verify_code", false, q -> {
            String phone = q.p.optString("phone");
            if (!phone.matches("1[3578]\\d{9}")) {
                throw new Fail(-1, "手机号码格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(phone, code);
            System.out.println("SMS code for " + phone + ": " + code);
            return new JSONObject();
        });
        on("/a/tj/user/login_by_verify_code", false, q -> {
            String phone = q.p.optString("phone"), code = q.p.optString("code");
            if (code.isEmpty() || !code.equals(codes.get(phone))) {
                throw new Fail(-1, "验证码错误");
            }
            codes.remove(phone);
            JSONObject u = find(users, o -> phone.equals(o.optString("phone")));
            if (u == null) {
                long id = ++lastId;
                u = obj("id", id, "phone", phone, "nickname", "用户" + id, "signature", "", "headimgurl", "",
                        "labelName", "", "isCustomer", false, "realName", "", "cash", "", "createTime", now());
                users.put(id, u);
            }
            String sid = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sid, u.getLong("id"));
            q.setCookie = "JSESSIONID=" + sid + "; Path=/";
            return userView(u, u.getLong("id"));
        });
        on("/a/tj/user/logout", true, q -> {
            sessions.remove(q.sid);
            q.setCookie = "JSESSIONID=; Path=/; Max-Age=0";
            return new JSONObject();
        });
        on("/a/tj/user/info", true, q -> userView(q.user, q.uid));
        on("/a/tj/user/info/*", false, q -> userView(user(parseLong(q.tail)), q.uid));
        // fund account: number = Base64("SALT_PLACEHOLDER" + account number)
        on("/a/tj/user/get_cash_account_info", false, q -> obj("realName", account(q).getString("realName")));
        on("/a/tj/user/check_cash_account", true, q -> {
            JSONObject acc = account(q);
            String number = acc.getString("number");
            if (find(users, u -> number.equals(u.optString("cash")) && u != q.user) != null) {
                throw new Fail(-1, "该资金账号已被绑定");
            }
            q.user.put("isCustomer", true).put("realName", acc.getString("realName")).put("cash", number).put("mgr", acc.optLong("mgr"));
            return new JSONObject();
        });
        on("/a/tj/account/report", false, q -> {
            reports.add(obj("type", "openaccount", "userId", q.uid, "time", now()));
            return new JSONObject();
        });
        // profile
        on("/a/tj/user/headimg", true, q -> setField(q, "headimgurl"));
        on("/a/tj/user/nickname", true, q -> {
            String nick = q.p.optString("nickname").trim();
            if (find(users, u -> nick.equals(u.optString("nickname")) && u != q.user) != null) {
                throw new Fail(-1, "昵称已被使用");
            }
            return setField(q, "nickname");
        });
        on("/a/tj/user/signature", true, q -> {
            q.user.put("signature", q.p.optString("signature"));
            return new JSONObject();
        });
        on("/a/tj/user/custmanager", true, q -> {
            JSONArray list = new JSONArray(), all = seed.optJSONArray("managers");
            for (int i = 0; all != null && i < all.length(); i++) {
                if (q.user.optBoolean("isCustomer") && all.getJSONObject(i).optLong("id") == q.user.optLong("mgr")) {
                    list.put(all.getJSONObject(i));
                }
            }
            return obj("mgrlist", list);
        });
        // posts and news
        on("/a/tj/article/detail", false, q -> itemView(item(q.p.optLong("articleId"), -1), q.uid));
        on("/a/tj/news/detail", false, q -> itemView(item(q.p.optLong("id"), 3), q.uid));
        on("/a/tj/news/list", false, q -> page(list(3, a -> !q.p.has("cate") || q.p.optString("cate").equals(a.optString("cate")), q.uid), q.p));
        on("/a/tj/article/list", false, q -> q.p.has("userId")
                ? page(list(0, a -> a.optLong("userId") == q.p.optLong("userId"), q.uid), q.p)
                : feed(q, a -> true, true));
        on("/a/tj/article/tablist", false, q -> {
            boolean focus = q.p.optInt("focusOnly") == 1, essence = q.p.optInt("isEssence") == 1;
            if (focus && q.user == null) {
                throw new Fail(-999, "请先登录");
            }
            return feed(q, a -> (!focus || has("f", a.optLong("userId"), q.uid)) && (!essence || a.optInt("isEssence") == 1), !focus && !essence);
        });
        on("/a/tj/article/save", true, q -> {
            String content = q.p.optString("content").trim(), imgs = q.p.optString("imgs");
            if (content.isEmpty() && imgs.isEmpty()) {
                throw new Fail(-1, "内容不能为空");
            }
            // The body is the text; the photos are shown once, from imgs.
            JSONArray plain = new JSONArray(), at = new JSONArray();
            if (!content.isEmpty()) {
                plain.put(content);
            }
            Set<Long> seen = new HashSet<>();
            for (Matcher m = MENTION.matcher(content); m.find(); ) {
                String nick = m.group().substring(1);
                JSONObject u = find(users, o -> nick.equals(o.optString("nickname")));
                if (u != null && seen.add(u.getLong("id"))) {
                    at.put(obj(nick, u.getLong("id")));
                }
            }
            long id = ++lastId;
            JSONObject a = obj("id", id, "userId", q.uid, "title", content, "content", content, "imgs", imgs, "plainContent", plain,
                    "contentType", 0, "type", 0, "isEssence", 0, "createTime", now(), "atOthers", at);
            items.put(id, a);
            return itemView(a, q.uid);
        });
        on("/a/tj/article/delete", true, q -> {
            JSONObject a = item(q.p.has("articleId") ? q.p.optLong("articleId") : q.p.optLong("id"), 0);
            long id = a.getLong("id");
            if (a.getLong("userId") != q.uid) {
                throw new Fail(-1, "只能删除自己的帖子");
            }
            items.remove(id);
            comments.values().removeIf(c -> c.optLong("articleId") == id);
            marks.keySet().removeIf(k -> k.matches("[pc]:" + id + ":.*"));
            return new JSONObject();
        });
        on("/a/tj/article/praise", true, q -> praise(item(q.p.optLong("id"), -1), q.uid));
        // comments
        on("/a/tj/discuss/list", false, q -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject c : comments.values()) {
                if (c.optLong("articleId") == q.p.optLong("articleId")) {
                    all.add(0, commentView(c, q.uid, false));
                }
            }
            JSONArray hot = new JSONArray();
            if (pageNum(q.p) == 1) {
                all.stream().filter(c -> c.optInt("praiseCount") > 0)
                        .sorted(Comparator.comparingInt(c -> -c.optInt("praiseCount"))).limit(3).forEach(hot::put);
            }
            return page(all, q.p).put("hotList", hot);
        });
        on("/a/tj/discuss/save", true, q -> {
            JSONObject a = item(q.p.optLong("articleId"), -1);
            String content = q.p.optString("content").trim();
            long parentId = q.p.optLong("parentId");
            if (content.isEmpty()) {
                throw new Fail(-1, "评论内容不能为空");
            }
            JSONObject parent = parentId == 0 ? null : comment(parentId);
            long id = ++lastId;
            JSONObject c = obj("id", id, "articleId", a.getLong("id"), "userId", q.uid, "parentId", parentId, "content", content,
                    "isEssence", 0, "status", 0, "seq", 0, "updateTime", now());
            comments.put(id, c);
            JSONObject view = commentView(c, q.uid, false);
            return parent == null ? view : view.put("reply", commentView(parent, q.uid, false));
        });
        on("/a/tj/discuss/change_praise", true, q -> {
            long id = comment(q.p.optLong("discussId")).getLong("id");
            return obj("newStatus", toggle("dp:" + id + ":" + q.uid) ? 1 : 0, "praiseCount", count("dp", id));
        });
        on("/a/tj/discuss/del", true, q -> {
            JSONObject c = comment(q.p.optLong("discussId")), a = items.get(c.optLong("articleId"));
            if (c.getLong("userId") != q.uid && (a == null || a.optLong("userId") != q.uid)) {
                throw new Fail(-1, "只能删除自己的评论");
            }
            Set<Long> gone = new HashSet<>(List.of(c.getLong("id")));
            for (boolean more = true; more; ) {
                more = false;
                for (JSONObject o : comments.values()) {
                    more |= gone.contains(o.optLong("parentId")) && gone.add(o.getLong("id"));
                }
            }
            comments.keySet().removeAll(gone);
            return new JSONObject();
        });
        on("/a/tj/discuss/report", true, q -> {
            reports.add(obj("type", "discuss", "discussId", comment(q.p.optLong("discussId")).getLong("id"), "userId", q.uid, "time", now()));
            return new JSONObject();
        });
        on("/a/tj/discuss/my_discuss_list", true, q -> {
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject c : comments.values()) {
                if (c.optLong("userId") == q.uid) {
                    all.add(0, commentView(c, q.uid, true));
                }
            }
            return page(all, q.p);
        });
        // follow and messages
        on("/a/tj/following/follow", true, q -> {
            long target = user(q.p.optLong("id")).getLong("id");
            if (target == q.uid) {
                throw new Fail(-1, "不能关注自己");
            }
            return obj("newStatus", toggle("f:" + target + ":" + q.uid) ? 1 : 0);
        });
        on("/a/tj/following/following_list", true, q -> {
            List<JSONObject> all = new ArrayList<>();
            for (long[] m : marks("f")) {
                if (m[1] == q.uid && users.containsKey(m[0])) {
                    all.add(userView(users.get(m[0]), q.uid));
                }
            }
            return page(all, q.p);
        });
        on("/a/tj/following/follower_list", true, q -> inboxPage(q, "fans"));
        on("/a/tj/discuss/my_discuss_reply_list", true, q -> inboxPage(q, "replydiscuss"));
        on("/a/tj/discuss/my_article_discuss_list", true, q -> inboxPage(q, "discussarticle"));
        on("/a/tj/article/getArticleAtMe", true, q -> inboxPage(q, "newarticle"));
        on("/a/tj/article/myPraise", true, q -> inboxPage(q, "praisearticle"));
        on("/a/tj/msg/index", true, q -> {
            JSONObject counts = new JSONObject();
            for (String type : INBOX) {
                long read = reads.getOrDefault(q.uid + ":" + type, 0L);
                counts.put(type, inbox(type, q.uid).stream().filter(r -> r.optLong("_t") > read).count());
            }
            return counts;
        });
        // activities
        on("/a/tj/activity/detail", false, q -> itemView(item(q.p.optLong("id"), 1), q.uid));
        on("/a/tj/activity/praise", true, q -> praise(item(q.p.optLong("id"), 1), q.uid));
        on("/a/tj/activity/collect", true, q -> {
            long id = item(q.p.optLong("id"), 1).getLong("id");
            return obj("newStatus", toggle("c:" + id + ":" + q.uid) ? 1 : 0, "collectCount", count("c", id));
        });
        on("/a/tj/activity/sign_up", true, q -> signUp(q));
        on("/a/tj/activity/my_tickets", true, q -> activityTickets(item(q.p.optLong("activityId"), 1), q.uid));
        on("/a/tj/activity/my_signup_activity", true, q -> {
            Map<Long, List<JSONObject>> mine = new LinkedHashMap<>();
            for (int i = tickets.size() - 1; i >= 0; i--) {
                JSONObject t = tickets.get(i);
                if (t.optLong("userId") == q.uid && items.containsKey(t.optLong("activityId"))) {
                    mine.computeIfAbsent(t.optLong("activityId"), k -> new ArrayList<>()).add(t);
                }
            }
            List<JSONObject> all = new ArrayList<>();
            for (Map.Entry<Long, List<JSONObject>> e : mine.entrySet()) {
                JSONObject v = itemView(items.get(e.getKey()), q.uid);
                boolean used = e.getValue().stream().allMatch(t -> "1".equals(t.optString("ticketStatus")));
                all.add(v.put("signUpMemberCount", e.getValue().size())
                        .put("signUpStatus", v.optLong("endTime") < System.currentTimeMillis() ? 2 : used ? 1 : 0));
            }
            return page(all, q.p);
        });
        // search, topics, config, upload
        on("/a/tj/article/search/search", false, q -> {
            String kw = q.p.optString("q").toLowerCase(), kind = q.p.optString("isArticle");
            return page(list(-1, a -> !kw.trim().isEmpty() && (a.optString("title") + a.optString("content")).toLowerCase().contains(kw)
                    && (kind.equals("true") ? a.optInt("contentType") == 0 : !kind.equals("false") || a.optInt("contentType") != 0), q.uid), q.p);
        });
        on("/a/tj/article/search/sys_article_types", false, q -> seed.optJSONArray("categories") == null ? new JSONArray() : seed.getJSONArray("categories"));
        on("/a/tj/article_type/list", false, q -> obj("typeList", topics()));
        on("/a/tj/article_type/list_all", false, q -> {
            Set<String> words = new LinkedHashSet<>();
            JSONArray t = topics();
            for (int i = 0; i < t.length(); i++) {
                words.add(t.getJSONObject(i).getString("name"));
            }
            for (JSONObject a : items.values()) {
                for (Matcher m = TOPIC.matcher(a.optString("content")); m.find(); ) {
                    words.add(m.group(1));
                }
            }
            return new JSONArray(words);
        });
        on("/a/m/tj/config", false, q -> new JSONObject(seed.optJSONObject("config") == null ? "{}" : seed.getJSONObject("config").toString())
                .put("host", baseUrl()));
        on("/a/m/ue/base64/*", true, this::upload);
    }

    private void handle(HttpExchange x) throws IOException {
        try {
            synchronized (this) {
                serve(x);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            x.close();
        }
    }

    private void serve(HttpExchange x) throws Exception {
        String path = x.getRequestURI().getPath();
        Req q = new Req();
        q.body = new String(x.getRequestBody().readAllBytes(), UTF_8);
        form(x.getRequestURI().getRawQuery(), q.p);
        if (uploads.containsKey(path)) {
            send(x, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", uploads.get(path));
            return;
        } else if (path.matches("/img/[^/]+\\.(png|jpg)")) {
            send(x, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", image(path.substring(5, path.length() - 4), path.substring(path.length() - 3)));
            return;
        } else if (path.endsWith(".html")) {
            send(x, 200, "text/html; charset=utf-8", html(items.get(q.p.optLong("id"))).getBytes(UTF_8));
            return;
        }
        if (q.body.trim().startsWith("{")) {
            try {
                JSONObject json = new JSONObject(q.body.trim());
                for (java.util.Iterator<String> k = json.keys(); k.hasNext(); ) {
                    String key = k.next();
                    q.p.put(key, json.get(key));
                }
            } catch (JSONException ignored) {
                // not JSON after all: the handler sees the raw body
            }
        } else if (!path.startsWith("/a/m/ue/")) {
            form(q.body, q.p);
        }
        List<String> cookies = x.getRequestHeaders().get("Cookie");
        for (String c : cookies == null ? List.<String>of() : cookies) {
            for (String part : c.split(";")) {
                if (part.trim().startsWith("JSESSIONID=") && sessions.containsKey(part.trim().substring(11))) {
                    q.sid = part.trim().substring(11);
                    q.uid = sessions.get(q.sid);
                    q.user = users.get(q.uid);
                }
            }
        }
        String key = path;
        Handler h = routes.get(key);
        if (h == null && path.lastIndexOf('/') > 0) {
            key = path.substring(0, path.lastIndexOf('/')) + "/*";
            q.tail = path.substring(path.lastIndexOf('/') + 1);
            h = routes.get(key);
        }
        JSONObject out;
        int status = 200;
        if (h == null) {
            status = 404;
            out = envelope(-1, "接口不存在", new JSONObject());
        } else if (needLogin.contains(key) && q.user == null) {
            out = envelope(-999, "请先登录", new JSONObject());
        } else {
            try {
                out = envelope(0, "", h.run(q));
            } catch (Fail f) {
                out = envelope(f.code, f.getMessage(), new JSONObject());
            }
        }
        if (q.setCookie != null) {
            x.getResponseHeaders().add("Set-Cookie", q.setCookie);
        }
        send(x, status, "application/json; charset=utf-8", out.toString().getBytes(UTF_8));
    }

    private static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.getResponseHeaders().set("Cache-Control", "no-store");
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
    }

    private static JSONObject envelope(int code, String message, Object data) throws JSONException {
        return obj("statusCode", code, "message", message, "data", data);
    }

    private static void form(String s, JSONObject p) throws JSONException {
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static JSONObject obj(Object... kv) throws JSONException {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private long now() {
        return clock = Math.max(clock + 1, System.currentTimeMillis());
    }

    private static JSONObject find(Map<Long, JSONObject> map, Predicate<JSONObject> test) {
        return map.values().stream().filter(test).findFirst().orElse(null);
    }

    private JSONObject user(long id) {
        if (!users.containsKey(id)) {
            throw new Fail(-1, "用户不存在");
        }
        return users.get(id);
    }

    private JSONObject item(long id, int type) {
        JSONObject a = items.get(id);
        if (a == null || type >= 0 && a.optInt("contentType") != type) {
            throw new Fail(-1, "内容不存在");
        }
        return a;
    }

    private JSONObject comment(long id) {
        if (!comments.containsKey(id)) {
            throw new Fail(-1, "评论不存在");
        }
        return comments.get(id);
    }

    private JSONObject account(Req q) {
        String n = q.p.optString("number").trim().replace(' ', '+');
        try {
            String plain = new String(Base64.getDecoder().decode(n), UTF_8);
            n = plain.startsWith(SALT) ? plain.substring(SALT.length()) : n;
        } catch (IllegalArgumentException e) {
            // not Base64: the plain account number
        }
        if (!accounts.containsKey(n)) {
            throw new Fail(-1, "资金账号不存在");
        }
        return accounts.get(n);
    }

    private Object setField(Req q, String field) throws JSONException {
        String v = q.p.optString(field).trim();
        if (v.isEmpty()) {
            throw new Fail(-1, "内容不能为空");
        }
        q.user.put(field, v);
        return new JSONObject();
    }

    private boolean toggle(String key) {
        if (marks.remove(key) != null) {
            return false;
        }
        marks.put(key, now());
        return true;
    }

    private boolean has(String kind, long a, long b) {
        return marks.containsKey(kind + ":" + a + ":" + b);
    }

    /** Marks of one kind, newest first, each {a, b, time}. */
    private List<long[]> marks(String kind) {
        List<long[]> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : marks.entrySet()) {
            String[] k = e.getKey().split(":");
            if (k[0].equals(kind)) {
                list.add(0, new long[]{Long.parseLong(k[1]), Long.parseLong(k[2]), e.getValue()});
            }
        }
        return list;
    }

    private int count(String kind, long a) {
        return (int) marks(kind).stream().filter(m -> m[0] == a).count();
    }

    private Object praise(JSONObject a, long uid) throws JSONException {
        long id = a.getLong("id");
        return obj("newStatus", toggle("p:" + id + ":" + uid) ? 1 : 0, "praiseCount", count("p", id));
    }

    private static int pageNum(JSONObject p) {
        return Math.max(1, p.optInt("pageNum", 1));
    }

    private static JSONObject page(List<JSONObject> all, JSONObject p) throws JSONException {
        int n = pageNum(p);
        JSONArray ll = new JSONArray();
        for (int i = (n - 1) * PAGE_SIZE; i < Math.min(all.size(), n * PAGE_SIZE); i++) {
            ll.put(all.get(i));
        }
        return obj("pager", obj("ll", ll, "pageNum", n, "pageSize", PAGE_SIZE, "total", all.size()));
    }

    /** Items of one contentType (-1: all), newest first, as the viewer sees them. */
    private List<JSONObject> list(int type, Predicate<JSONObject> test, long viewer) throws JSONException {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject a : items.values()) {
            if ((type < 0 || a.optInt("contentType") == type) && test.test(a)) {
                all.add(itemView(a, viewer));
            }
        }
        all.sort(Comparator.comparingLong(a -> -a.optLong("createTime")));
        return all;
    }

    private JSONObject feed(Req q, Predicate<JSONObject> test, boolean groups) throws JSONException {
        JSONObject data = page(list(0, test, q.uid), q.p);
        List<JSONObject> events = list(1, e -> e.optLong("endTime") > System.currentTimeMillis(), q.uid);
        if (groups && pageNum(q.p) == 1 && !events.isEmpty()) {
            events.sort(Comparator.comparingLong(e -> e.optLong("startTime")));
            data.put("groupList", new JSONArray().put(obj("sortedList", new JSONArray(events))));
        }
        return data;
    }

    private JSONObject userView(JSONObject u, long viewer) throws JSONException {
        long id = u.getLong("id");
        JSONObject o = new JSONObject(u.toString());
        o.remove("mgr");
        boolean follow = has("f", id, viewer);
        return o.put("isFollow", follow).put("followed", follow ? 1 : 0)
                .put("articleNum", list(0, a -> a.optLong("userId") == id, viewer).size())
                .put("ticketNum", tickets.stream().filter(t -> t.optLong("userId") == id).count());
    }

    private JSONObject itemView(JSONObject a, long viewer) throws JSONException {
        long id = a.getLong("id");
        JSONObject o = new JSONObject(a.toString()), author = users.get(a.optLong("userId")), me = users.get(viewer);
        if (author != null) {
            o.put("nickname", author.optString("nickname")).put("headimgurl", author.optString("headimgurl"))
                    .put("labelName", author.optString("labelName"));
        }
        boolean lock = a.has("plainContentExt") && (me == null || !me.optBoolean("isCustomer"));
        if (lock) {
            o.remove("plainContentExt");
            o.remove("contentExt");
        }
        long signed = tickets.stream().filter(t -> t.optLong("activityId") == id).count();
        o.put("isLock", lock).put("praiseCount", count("p", id)).put("hasPraise", has("p", id, viewer) ? 1 : 0)
                .put("collectCount", count("c", id)).put("hasCollect", has("c", id, viewer) ? 1 : 0)
                .put("discussCount", comments.values().stream().filter(c -> c.optLong("articleId") == id).count());
        if (a.optInt("contentType") == 1) {
            o.put("memberIn", signed).put("signUpMemberCount", signed).put("cate", a.optString("cate", "0"))
                    .put("isSignUp", tickets.stream().anyMatch(t -> t.optLong("activityId") == id && t.optLong("userId") == viewer) ? 1 : 0);
        }
        return o;
    }

    private JSONObject commentView(JSONObject c, long viewer, boolean withArticle) throws JSONException {
        long id = c.getLong("id");
        JSONObject o = new JSONObject(c.toString()), author = users.get(c.optLong("userId")), parent = comments.get(c.optLong("parentId"));
        o.put("userNickName", author == null ? "" : author.optString("nickname"))
                .put("userHeadImg", author == null ? "" : author.optString("headimgurl"))
                .put("praiseCount", count("dp", id)).put("hadPraise", has("dp", id, viewer) ? 1 : 0)
                .put("isMyDiscuss", viewer != 0 && viewer == c.optLong("userId"));
        if (parent != null) {
            JSONObject to = users.get(parent.optLong("userId"));
            o.put("replyUserId", parent.optLong("userId")).put("replyUserNickName", to == null ? "" : to.optString("nickname"));
        }
        if (withArticle && items.containsKey(c.optLong("articleId"))) {
            o.put("article", itemView(items.get(c.optLong("articleId")), viewer));
        }
        return o;
    }

    /** What happened to this user, newest first; "_t" is the time each row counts from for the unread counters. */
    private List<JSONObject> inbox(String type, long me) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        if (type.equals("newarticle")) {
            for (JSONObject a : list(0, a -> a.optLong("userId") != me && mentions(a.optJSONArray("atOthers"), me), me)) {
                rows.add(a.put("_t", a.optLong("createTime")));
            }
        } else if (type.equals("replydiscuss") || type.equals("discussarticle")) {
            for (JSONObject c : comments.values()) {
                JSONObject parent = comments.get(c.optLong("parentId")), a = items.get(c.optLong("articleId"));
                JSONObject owner = type.equals("replydiscuss") ? parent : a;
                if (owner != null && owner.optLong("userId") == me && c.optLong("userId") != me) {
                    rows.add(0, commentView(c, me, true).put("_t", c.optLong("updateTime")));
                }
            }
        } else if (type.equals("praisearticle")) {
            for (long[] m : marks("p")) {
                JSONObject a = items.get(m[0]), u = users.get(m[1]);
                if (a != null && u != null && a.optLong("userId") == me && m[1] != me) {
                    String title = a.optString("title").isEmpty() ? a.optString("content") : a.optString("title");
                    rows.add(obj("sendid", m[1], "receivedid", me, "username", u.optString("nickname"), "headimgurl", u.optString("headimgurl"),
                            "articleId", m[0], "title", title, "content", "", "createTime", m[2], "_t", m[2]));
                }
            }
        } else {
            for (long[] m : marks("f")) {
                if (m[0] == me && users.containsKey(m[1])) {
                    rows.add(userView(users.get(m[1]), me).put("_t", m[2]));
                }
            }
        }
        return rows;
    }

    private static boolean mentions(JSONArray at, long me) {
        for (int i = 0; at != null && i < at.length(); i++) {
            JSONObject o = at.optJSONObject(i);
            for (java.util.Iterator<String> k = o == null ? null : o.keys(); k != null && k.hasNext(); ) {
                if (o.optLong(k.next()) == me) {
                    return true;
                }
            }
        }
        return false;
    }

    private JSONObject inboxPage(Req q, String type) throws JSONException {
        List<JSONObject> rows = inbox(type, q.uid);
        if (pageNum(q.p) == 1) {
            reads.put(q.uid + ":" + type, now());
        }
        return page(rows, q.p);
    }

    private JSONArray topics() throws JSONException {
        JSONArray out = new JSONArray(), cats = seed.optJSONArray("categories");
        for (int i = 0; cats != null && i < cats.length(); i++) {
            JSONArray sub = cats.getJSONObject(i).optJSONArray("subList");
            for (int j = 0; sub != null && j < sub.length(); j++) {
                out.put(sub.get(j));
            }
        }
        return out;
    }

    private Object signUp(Req q) throws JSONException {
        JSONObject e = item(q.p.optLong("id"), 1);
        JSONArray people = q.p.optJSONArray("users"), fields = e.optJSONArray("signUpFields");
        long id = e.getLong("id");
        if (!e.optBoolean("hasSignUpPermission", true)) {
            throw new Fail(-1, "您没有报名权限");
        }
        if (people == null || people.length() == 0) {
            throw new Fail(-1, "请填写报名人信息");
        }
        long taken = tickets.stream().filter(t -> t.optLong("activityId") == id).count();
        if (e.optInt("maxMember") > 0 && taken + people.length() > e.optInt("maxMember")) {
            throw new Fail(-1, "报名人数已满");
        }
        List<JSONObject> details = new ArrayList<>();
        for (int i = 0; i < people.length(); i++) {
            Object d = people.optJSONObject(i) == null ? null : people.getJSONObject(i).opt("detail");
            JSONObject detail = d instanceof JSONObject ? (JSONObject) d : new JSONObject(d instanceof String && ((String) d).trim().startsWith("{") ? (String) d : "{}");
            for (int j = 0; fields != null && j < fields.length(); j++) {
                JSONObject f = fields.getJSONObject(j);
                if (f.optBoolean("isFillForce") && detail.optString(f.optString("label")).trim().isEmpty()) {
                    throw new Fail(-1, "请填写" + f.optString("label"));
                }
            }
            details.add(detail);
        }
        for (JSONObject detail : details) {
            String code = String.valueOf(100000000L + ++lastId);
            tickets.add(obj("userId", q.uid, "activityId", id, "ticketCode", code, "qrcodeUrl", baseUrl() + "/img/" + code + ".png",
                    "ticketStatus", "0", "detail", detail, "createTime", now()));
        }
        return activityTickets(e, q.uid);
    }

    private JSONObject activityTickets(JSONObject e, long uid) throws JSONException {
        JSONArray mine = new JSONArray();
        for (JSONObject t : tickets) {
            if (t.optLong("userId") == uid && t.optLong("activityId") == e.getLong("id")) {
                mine.put(t);
            }
        }
        return obj("activityType", 0, "id", e.getLong("id"), "location", e.optString("location"), "xiaoxinQrcodes", "",
                "activityTime", e.optLong("startTime"), "activityStatus", "1", "users", mine);
    }

    /** The upload body is a data URL (data:image/...;base64,...), raw, URL-encoded or inside a form field. */
    private Object upload(Req q) throws JSONException {
        String s = q.body.trim();
        if (!s.startsWith("data:")) {
            s = decode(s);
            if (!s.contains("data:")) {
                throw new Fail(-1, "图片上传失败");
            }
            s = s.substring(s.indexOf("data:")).split("[&\r\n]")[0];
        }
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(s.substring(s.indexOf(',') + 1).replace(' ', '+'));
        } catch (IllegalArgumentException e) {
            throw new Fail(-1, "图片上传失败");
        }
        boolean png = img.length > 4 && (img[0] & 0xff) == 0x89 && img[1] == 'P';
        if (!png && !(img.length > 2 && (img[0] & 0xff) == 0xFF && (img[1] & 0xff) == 0xD8)) {
            throw new Fail(-1, "图片格式不支持");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + (png ? ".png" : ".jpg"), path = "/upload/" + q.tail + "/" + name;
        uploads.put(path, img);
        return obj("url", baseUrl() + path, "original", name, "title", name, "type", png ? ".png" : ".jpg", "size", img.length, "state", "SUCCESS");
    }

    /** Seed and ticket images: the name's bytes drawn as rows of black and white squares. */
    private static byte[] image(String name, String format) throws IOException {
        byte[] b = name.getBytes(UTF_8);
        BufferedImage img = new BufferedImage(64, 8 * Math.max(1, b.length), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, y / 8 < b.length && (b[y / 8] >> (7 - x / 8) & 1) == 1 ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format.equals("jpg") ? "jpeg" : "png", out);
        return out.toByteArray();
    }

    /** The H5 news, activity and share pages: title and body of the item. */
    private static String html(JSONObject a) {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if (a == null) {
            return sb.append("<p>内容不存在</p></body></html>").toString();
        }
        sb.append("<h1>").append(escape(a.optString("title"))).append("</h1>");
        JSONArray blocks = a.optJSONArray("plainContent");
        for (int i = 0; blocks != null && i < blocks.length(); i++) {
            String s = blocks.optString(i);
            sb.append(s.matches("http\\S+\\.(jpg|png)") ? "<img src=\"" + escape(s) + "\"/>" : "<p>" + escape(s) + "</p>");
        }
        return sb.append("</body></html>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
