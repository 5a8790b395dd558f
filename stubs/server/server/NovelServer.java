/*
 * Stand-in for the app's own HTTP backend (the BASE/USER/VIP/DATA hosts of HttpContents, and the H5
 * pages under h5_base_url): a small in-process server on the JDK's com.sun.net.httpserver that answers
 * every endpoint of shared/design/api.md from the made-up catalogue in stubs/server/data.json; also a plain
 * WeChat sign-in stand-in (sns/oauth2/access_token) and the agreement/privacy pages.
 * Tests: NovelServer.pointApp() starts it and points HttpContents at it; see the public methods below.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public class NovelServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String[] HOSTS = {"BASE_URL", "USER_BASE_URL", "VIP_BASE_URL", "DATA_BASE_URL", "AD_BASE_URL", "WX_API_URL", "RES_BASE_URL"};
    static final Set<String> NEED_USER = new HashSet<>(Arrays.asList("muser/logout", "muser/info", "vip/getMyVip",
            "vip/checkCoupon", "vip/giveCoupon", "welfare/readTaskList", "welfare/updateReadTime", "welfare/finishTask",
            "sign/checkSign", "redbag/check", "redbag/getInfo", "redbag/give", "redbag/getNewPeopleRedBag", "redbag/finish",
            "ad/giveNoAdTime", "notice/getMyNotice", "index/favor", "index/myFavor", "bookrack/list", "bookrack/add",
            "bookrack/update", "bookrack/del", "bookrack/clickAdAward", "bookrack/seeVideoAward", "read/isComment",
            "read/comment", "read/urgeUpdate", "popup/getPopDetail"));
    static final Comparator<Book> BY_LOOKING = Comparator.comparingLong(b -> -b.looking);
    static final Comparator<Book> BY_SCORE = Comparator.comparingDouble(b -> -Double.parseDouble(b.score));
    static NovelServer shared;

    /** One request as the server got it: method, path without the leading slash, query and form params. */
    public static class Call {
        public final String method, path;
        public final Map<String, String> params;

        Call(String method, String path, Map<String, String> params) {
            this.method = method;
            this.path = path;
            this.params = params;
        }

        public String get(String key) {
            return params.get(key);
        }

        public String toString() {
            return method + " " + path + " " + params;
        }
    }

    public static class Shelf {
        public long time;
        public int chapter;
        public String page = "0", prop = "0", words = "0";
    }

    public static class User {
        public String uid, dev, nick, token = "", phone = "", tags = "", signedDay = "", day = "";
        public int sex, score, money, attribution, readMinutes, noAdCount;
        public boolean vip, couponGiven, newPeopleDone;
        public long vipUntil, couponExpire, noAdUntil;
        public final Map<String, Shelf> shelf = new LinkedHashMap<>();
        public final Map<String, Long> today = new HashMap<>();
        public final Set<String> done = new HashSet<>(), readNotices = new HashSet<>();
        public final Map<String, Integer> stars = new HashMap<>(), shown = new HashMap<>();
    }

    static class Book {
        String id, name, author, category, intro, rcm, score, keep;
        int channel, status, update, boutique, lock_start, tj_start, extra;
        long words, looking, listen;
        List<String> tags;
        int[] red_bags;
        List<List<String>> chapters;
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    final HttpServer http;
    final List<Call> calls = new CopyOnWriteArrayList<>();
    public final List<String> feedbacks = new CopyOnWriteArrayList<>();
    /** Milliseconds a path's answer is held back (a slow network), for tests that act while a request is out. */
    public final Map<String, Long> slow = new java.util.concurrent.ConcurrentHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), accounts = new HashMap<>(), codes = new HashMap<>(), devices = new HashMap<>();
    final Map<String, Integer> searches = new HashMap<>(), switches = new LinkedHashMap<>();
    final Set<String> adOff = new HashSet<>();
    final Map<String, Book> books = new LinkedHashMap<>();
    final Random random = new Random();
    JsonObject data;
    String latestVersion, latestDesc;
    int seq = 100000;

    NovelServer() throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "novel-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ---------------------------------------------------------------- API for tests

    /** A new server on a free loopback port, with the catalogue freshly loaded. */
    public static NovelServer start() {
        try {
            return new NovelServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts the shared server once and points the app's hosts at it. */
    public static synchronized NovelServer pointApp() {
        if (shared == null) shared = start();
        return shared.point();
    }

    /** Sets HttpContents' BASE/USER/VIP/DATA/AD base URLs, the WeChat API and the agreement pages' host to this server. */
    public NovelServer point() {
        try {
            Class<?> c = Class.forName("com.pelsavo.novel.http.HttpContents", true, NovelServer.class.getClassLoader());
            for (String f : HOSTS) c.getField(f).set(null, baseUrl());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** WeChat's answer to sns/oauth2/access_token: the token and ids are made from the app's appid and the code it got. */
    public static Map<String, Object> wechatToken(String appid, String code) {
        // Any non-empty code is accepted here, and it can be used again. The ids are derived only
        // from appid and code, so the same code always gives the same token, openid and unionid,
        // and no secret or grant_type is checked. WeChat itself accepts a code only once, for a
        // few minutes, and rejects a wrong app secret.
        if (code == null || code.isEmpty()) return m("errcode", 40029, "errmsg", "invalid code");
        String id = java.util.UUID.nameUUIDFromBytes((appid + "/" + code).getBytes(UTF_8)).toString().replace("-", "");
        return m("access_token", "wxat" + id, "expires_in", 7200, "refresh_token", "wxrt" + id, "openid", "o" + id,
                "scope", "snsapi_userinfo", "unionid", "u" + java.util.UUID.nameUUIDFromBytes(code.getBytes(UTF_8)).toString().replace("-", ""));
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start().baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Forgets users, sessions, calls and test settings, and reloads data.json. */
    public synchronized void reset() {
        slow.clear();
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(System.getProperty("novel.server.data",
                    "stubs/server/data.json"))), UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Map<?, ?> m : Arrays.asList(users, tokens, accounts, codes, devices, searches, switches, books)) m.clear();
        calls.clear();
        feedbacks.clear();
        adOff.clear();
        latestVersion = null;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("switches").entrySet())
            switches.put(e.getKey(), e.getValue().getAsInt());
        for (Book b : GSON.fromJson(data.get("books"), Book[].class)) {
            int written = b.chapters.size();
            for (int i = 0; i < b.extra; i++) {
                List<String> src = b.chapters.get(i % written);
                b.chapters.add(Arrays.asList("第" + (written + i + 1) + "章 " + src.get(0).replaceFirst("^\\S+ ", "")
                        + "（续" + (i / written + 1) + "）", src.get(1)));
            }
            books.put(b.id, b);
        }
    }

    public List<Call> calls() {
        return new ArrayList<>(calls);
    }

    public List<Call> calls(String path) {
        return calls.stream().filter(c -> c.path.equals(path)).collect(Collectors.toList());
    }

    /** What the app reported to event/* (event/log, event/err, event/clickBook ...), in order. */
    public List<Call> events() {
        return calls.stream().filter(c -> c.path.startsWith("event/")).collect(Collectors.toList());
    }

    /** The code muser/phoneCode last issued for this phone, or null. */
    public synchronized String phoneCode(String phone) {
        return codes.get(phone);
    }

    public synchronized User user(String uid) {
        return users.get(uid);
    }

    /** Only a test makes a user VIP (30 days) or takes it back: the pay host itself never does. */
    public synchronized void setVip(String uid, boolean vip) {
        User u = users.get(uid);
        u.vip = vip;
        u.vipUntil = vip ? now() + 30 * 86400 : 0;
    }

    /** app/upgradeInfo offers this version to older apps; null means "no update" again. */
    public synchronized void setLatestVersion(String version, String desc) {
        latestVersion = version;
        latestDesc = desc;
    }

    /** Changes an app/load switch (welf_sw, pay_sw, ad_sw, rash ...). */
    public synchronized void setSwitch(String key, int value) {
        switches.put(key, value);
    }

    /** Switches an ad position off (no ad content, left out of ad/init) or on again. */
    public synchronized void setAdPosition(String position, boolean on) {
        if (on) adOff.remove(position);
        else adOff.add(position);
    }

    /** Sets a field of the in-house ad served from now on (e.g. jump_type "3" for a web page); reset() restores it. */
    public synchronized void setAd(String key, String value) {
        data.getAsJsonObject("ad").addProperty(key, value);
    }

    // ---------------------------------------------------------------- HTTP

    void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            while (path.startsWith("/")) path = path.substring(1).trim();
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                    if (!e.getValue().isJsonNull())
                        p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else {
                parse(body, p);
            }
            calls.add(new Call(ex.getRequestMethod(), path, p));
            if (slow.containsKey(path)) Thread.sleep(slow.get(path));
            String token = ex.getRequestHeaders().getFirst("token");
            synchronized (this) {
                r = route(path, p, token == null || token.isEmpty() ? p.get("token") : token);
            }
        } catch (Exception e) {
            r = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(r.body);
        }
    }

    static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static Reply ok(Object data) {
        return json(0, "ok", data);
    }

    static Reply err(int code, String msg) {
        return json(code, msg, null);
    }

    static Reply json(int code, String msg, Object data) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(m("code", code, "msg", msg, "data", data)).getBytes(UTF_8));
    }

    Reply route(String path, Map<String, String> p, String token) throws IOException {
        if (path.startsWith("event/") || path.equals("push/regId")) return ok(null);
        if (path.startsWith("pages/") || path.startsWith("html/")) return page(path, p);
        if (path.startsWith("img/")) return new Reply(200, "image/png", png(path.hashCode()));
        if (path.startsWith("chapter/")) return chapterFile(path, token);
        if (path.startsWith("audio/") && path.endsWith(".wav")) return new Reply(200, "audio/wav", wav(path.hashCode()));
        if (path.equals("files/sample.txt"))
            return new Reply(200, "text/plain; charset=utf-8", data.getAsJsonObject("txt_book").get("text").getAsString().getBytes(UTF_8));
        if (path.startsWith("files/") && path.endsWith(".apk")) return new Reply(200, "application/vnd.android.package-archive", apk(path));
        if (path.equals("sns/oauth2/access_token"))
            return new Reply(200, "application/json; charset=utf-8", GSON.toJson(wechatToken(p.get("appid"), p.get("code"))).getBytes(UTF_8));

        boolean hasToken = token != null && !token.isEmpty(), stale = hasToken && !tokens.containsKey(token);
        User u = hasToken ? users.get(tokens.get(token)) : users.get(p.get("uid"));
        if (u != null) roll(u);
        if (u == null && NEED_USER.contains(path)) return stale ? err(-101, "登录已过期，请重新登录") : err(1, "用户不存在");
        String bookId = p.getOrDefault("book_id", "");
        Book b = books.get(bookId);
        if (b == null && (path.startsWith("read/") && !path.equals("read/getChapterMatchStr") || path.equals("index/relatedSearch")
                || path.equals("audio/getBookAudio") || path.equals("bookrack/add"))) return err(1, "书籍不存在");
        switch (path) {
            // start / user
            case "app/load": return ok(load(p));
            case "muser/guestReg": {
                User n = newUser(p.get("dev"));
                return ok(m("uid", n.uid, "dev", n.dev));
            }
            case "muser/guestLogin": {
                User g = users.get(p.get("uid"));
                return g == null ? err(1, "游客账号不存在") : ok(m("uid", g.uid, "dev", g.dev));
            }
            case "muser/autoLogin": {
                User a = users.get(tokens.get(p.getOrDefault("token", "")));
                return a == null || !a.uid.equals(p.get("uid")) ? err(1, "登录已失效") : ok(info(a));
            }
            case "muser/phoneCode": {
                String phone = p.getOrDefault("phone", "");
                if (!phone.matches("1\\d{10}")) return err(1, "请输入正确的手机号");
                codes.put(phone, String.format("%04d", random.nextInt(10000)));
                return ok(null);
            }
            case "muser/login": return login(p);
            case "muser/logout":
                tokens.remove(u.token);
                u.token = "";
                return ok(null);
            case "muser/info": return ok(info(u));
            case "app/upgradeInfo":
                if (latestVersion == null || compareVersions(latestVersion, p.getOrDefault("app_version", "0")) <= 0)
                    return err(1, "已是最新版本");
                return ok(m("way", 1, "version", latestVersion, "app_version", latestVersion, "download_url",
                        baseUrl() + "files/novel-" + latestVersion + ".apk", "app_store_url", market(p), "dialog_title",
                        "发现新版本 " + latestVersion, "dialog_desc", latestDesc, "trigger_r", "", "dialog_num", 3,
                        "trigger_time", 0, "dialog_interval", 24, "trigger_num", 0));
            case "app/getAppStoreUrl": return ok(m("url", market(p)));
            case "popup/getPopupConfig": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("popups")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.remove("detail");
                    list.add(o);
                }
                return ok(list);
            }
            case "popup/getPopDetail": return popDetail(u, p);

            // home / bookstore
            case "index/channel":
                return ok(strings("channels").stream().map(s -> m("val", s)).collect(Collectors.toList()));
            case "notice/getMyNotice": {
                List<Object> list = new ArrayList<>();
                int unread = 0;
                for (JsonElement e : data.getAsJsonArray("notices")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    boolean read = u.readNotices.contains(o.get("id").getAsString());
                    o.addProperty("is_read", read ? 1 : 0);
                    unread += read ? 0 : 1;
                    list.add(o);
                }
                return ok(m("no_read", unread, "list", list));
            }
            case "index/guessLike": return ok(items(page(guess(u, ip(p, "tab", 0)), p, 18), u));
            case "index/boutiqueRcm":
                return ok(m("list", items(page(filter(ip(p, "tab", 0), x -> x.boutique == 1, BY_SCORE), p, 10), u)));
            case "bookset/list": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("sets"))
                    if (e.getAsJsonObject().get("tab").getAsInt() == ip(p, "tab", 0))
                        list.add(m("id", e.getAsJsonObject().get("id").getAsString(), "name", e.getAsJsonObject().get("name").getAsString()));
                return ok(list);
            }
            case "bookset/listBook": {
                List<Book> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("sets"))
                    if (e.getAsJsonObject().get("id").getAsString().equals(p.get("set_id")))
                        for (JsonElement id : e.getAsJsonObject().getAsJsonArray("books")) list.add(books.get(id.getAsString()));
                // the app asks for the next page on every 换一换 and never starts again: pages go round the set
                int size = Math.max(1, ip(p, "size", 3)), from = (Math.max(1, ip(p, "page", 1)) - 1) % Math.max(1, (list.size() + size - 1) / size) * size;
                return ok(items(list.subList(from, Math.min(list.size(), from + size)), u));
            }
            case "app/banner": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("banners")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o.get("tab").getAsInt() != ip(p, "tab", 0)) continue;
                    int type = o.get("type").getAsInt();
                    String link = o.get("mip_link").getAsString();
                    list.add(m("id", o.get("id").getAsInt(), "image", img("banner" + o.get("id")), "type", type,
                            "mip_link", type == 1 ? baseUrl() + link : link));
                }
                return ok(list);
            }
            case "index/favor": {
                String a = p.getOrDefault("attribution", "");
                if (!a.matches("[12]")) return err(1, "请选择频道");
                u.attribution = Integer.parseInt(a);
                if (p.containsKey("tag")) {
                    u.tags = p.get("tag");
                    if (u.done.add("favor")) u.score += switches.getOrDefault("favor_coin", 0);
                }
                return ok(null);
            }
            case "index/favorOption": return ok(m("tag", m("attr_1", channelTags(1, true), "attr_2", channelTags(2, true))));
            case "index/myFavor": return ok(m("attribution", "" + u.attribution, "tags", u.tags));
            case "index/topListPp": case "index/topListHm": case "index/topListTj": case "index/topListRs": case "index/topListWb":
                return ok(ranking(path.substring("index/topList".length()), p, u));

            // classify
            case "type/typeTag": {
                int ch = ip(p, "tab", 0) == 2 || ip(p, "tab", 0) != 1 && u != null && u.attribution == 2 ? 2 : 1;
                List<Object> groups = new ArrayList<>();
                for (boolean category : new boolean[]{true, false}) {
                    List<Object> list = new ArrayList<>();
                    for (String t : channelTags(ch, category)) {
                        List<Book> in = filter(ch, x -> tagsOf(x).contains(t), BY_LOOKING);
                        list.add(m("tag", t, "hot", in.stream().mapToLong(x -> x.looking).sum(), "cover", img("cover" + in.get(0).id)));
                    }
                    groups.add(m("name", category ? "分类" : "标签", "list", list));
                }
                return ok(m("tab", kv("0", "推荐", "1", "男生", "2", "女生"), "type", groups));
            }
            case "type/typeTagList": return ok(tagList(p, u));

            // book / reading
            case "read/intro": return ok(coll(b, u));
            case "read/chapterDir": {
                int size = Math.max(1, ip(p, "size", 100)), pg = Math.max(1, ip(p, "page", 1));
                List<Object> list = new ArrayList<>();
                String q = hasToken && u != null ? "?token=" + token : "";
                for (int i = (pg - 1) * size; i < Math.min(b.chapters.size(), pg * size); i++) list.add(chapter(b, i + 1, q));
                return ok(m("list", list, "is_last_page", pg * size >= b.chapters.size() ? 1 : 0));
            }
            case "index/relatedSearch": {
                List<Book> list = filter(0, x -> x != b && related(b, x) > 0,
                        Comparator.comparingInt((Book x) -> -related(b, x)).thenComparing(BY_LOOKING));
                return ok(items(list.subList(0, Math.min(6, list.size())), u));
            }
            case "read/author": {
                List<Book> list = filter(0, x -> x.author.equals(b.author), BY_LOOKING);
                return ok(m("info", m("author", b.author, "avatar", img("author" + b.author.hashCode()), "desc",
                        data.getAsJsonObject("authors").get(b.author).getAsString(), "total", list.size()), "list", items(list, u)));
            }
            case "read/urgeUpdate":
                if (b.status == 2) return err(1, "本书已完结");
                if (u.today.putIfAbsent("urge:" + b.id, now()) != null) return err(1, "今天已经催过更了");
                return ok(m("book_id", b.id));
            case "read/isComment": return u.token.isEmpty() || u.stars.containsKey(b.id) ? err(1, "无需评分") : ok(null);
            case "read/comment": {
                int star = ip(p, "star", 0);
                if (star < 1 || star > 5) return err(1, "请选择评分");
                u.stars.put(b.id, star);
                return ok(null);
            }
            case "bookrack/importTip":
                return ok(m("title", "导入本地书籍", "content", "把TXT文件放进手机存储，点击扫描即可导入书架。"));
            case "read/getChapterMatchStr": return ok(m("pattern", "^\\s*第[0-9零一二三四五六七八九十百千]+[章回节].*"));
            case "audio/getVoicePeople": return ok(data.get("voices"));
            case "audio/getBookAudio": {
                int n = ip(p, "chapter_num", 0);
                JsonObject v = voice(p.get("voice_id"));
                if (n < 1 || n > b.chapters.size()) return err(1, "章节不存在");
                if (v.get("is_vip").getAsInt() == 1 && (u == null || !u.vip)) return err(1, "该音色为会员专享");
                return ok(m("status", 1, "audio_url", baseUrl() + "audio/" + b.id + "/" + n + "/" + v.get("id") + ".wav"));
            }

            // shelf
            case "bookrack/list": return ok(shelfList(u));
            case "bookrack/add": {
                Shelf s = u.shelf.computeIfAbsent(b.id, k -> new Shelf());
                if (s.time == 0) s.time = now();
                return ok(null);
            }
            case "bookrack/update": {
                Shelf s = u.shelf.get(bookId);
                if (s == null) return err(1, "书籍不在书架上");
                s.time = now();
                s.chapter = ip(p, "read_last_chapter", s.chapter);
                s.page = p.getOrDefault("read_last_chapter_page", s.page);
                s.prop = p.getOrDefault("read_prop", s.prop);
                s.words = p.getOrDefault("read_words", s.words);
                return ok(null);
            }
            case "bookrack/del": {
                int removed = 0;
                for (String id : bookId.split(",")) removed += u.shelf.remove(id.trim()) == null ? 0 : 1;
                return removed == 0 ? err(1, "书籍不在书架上") : ok(null);
            }
            case "bookrack/clickAdAward": case "bookrack/seeVideoAward": {
                JsonObject a = find("shelf_ads", "task_id", p.get("task_id"));
                if (a == null) return err(1, "任务不存在");
                if (u.today.putIfAbsent(path + ":" + p.get("task_id"), now()) != null) return err(1, "今日奖励已领取");
                u.score += a.get("award").getAsInt();
                return ok(m("award", a.get("award").getAsString()));
            }

            // vip / welfare
            case "vip/getMyVip":
                return ok(m("status", u.vip ? 2 : 0, "expire_time", u.vip ? fmt(u.vipUntil) : "", "title", u.vip ? "会员生效中" : "开通会员免广告"));
            case "vip/checkCoupon": {
                JsonObject c = data.getAsJsonObject("coupon");
                return ok(m("hasNewCoupon", u.couponGiven || u.vip ? 0 : 1, "newCoupon", m("name", c.get("name").getAsString(),
                        "tip", c.get("tip").getAsString(), "title", c.get("title").getAsString()),
                        "myCoupon", u.couponExpire > now() ? m("expire", fmt(u.couponExpire)) : null));
            }
            case "vip/giveCoupon": {
                if (u.couponGiven) return err(1, "优惠券已领取");
                u.couponGiven = true;
                u.couponExpire = now() + data.getAsJsonObject("coupon").get("hours").getAsInt() * 3600L;
                return ok(m("good_type", 2, "num", 1, "minute", 0, "good_num", data.getAsJsonObject("coupon").get("name").getAsString(),
                        "expire", fmt(u.couponExpire)));
            }
            case "welfare/readTaskList": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : data.getAsJsonArray("read_tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    Long claimed = u.today.get("task:" + t.get("id").getAsString());
                    list.add(m("id", t.get("id").getAsInt(), "target_time", t.get("target_time").getAsInt(), "reward_gold",
                            t.get("reward_gold").getAsString(), "finish_time", claimed == null ? 0 : claimed, "u_status",
                            claimed != null ? 2 : u.readMinutes >= t.get("target_time").getAsInt() ? 1 : 0));
                }
                return ok(list);
            }
            case "welfare/updateReadTime": {
                int t = ip(p, "read_time", -1);
                if (t < 0 || t > 1440) return err(1, "阅读时长无效");
                u.readMinutes = t; // 当天累计的分钟数
                for (JsonElement e : data.getAsJsonArray("read_tasks")) {
                    JsonObject k = e.getAsJsonObject();
                    if (t >= k.get("target_time").getAsInt() && u.today.putIfAbsent("task:" + k.get("id").getAsString(), now()) == null)
                        u.score += k.get("reward_gold").getAsInt();
                }
                return ok(null);
            }
            case "welfare/finishTask": {
                String id = p.getOrDefault("task_id", "");
                JsonObject t = find("read_tasks", "id", id);
                if (t != null) {
                    if (u.today.containsKey("task:" + id)) return err(1, "奖励已领取");
                    if (u.readMinutes < t.get("target_time").getAsInt()) return err(1, "阅读时长不足");
                    u.today.put("task:" + id, now());
                    u.score += t.get("reward_gold").getAsInt();
                    return ok(m("reward_gold", t.get("reward_gold").getAsString()));
                }
                JsonElement gold = data.getAsJsonObject("once_tasks").get(id);
                if (gold == null) return err(1, "任务不存在");
                if (!u.done.add("task:" + id)) return err(1, "任务已完成");
                u.score += gold.getAsInt();
                return ok(m("reward_gold", gold.getAsString()));
            }
            case "sign/checkSign": return ok(m("status", today().equals(u.signedDay) ? 1 : 0));
            case "redbag/check": {
                JsonObject r = redbag(u, p);
                return ok(r == null ? null : m("good_type", r.get("good_type").getAsInt(), "title", r.get("title").getAsString(),
                        "btn_tip", r.get("btn_tip").getAsString(), "sender_name", r.get("sender_name").getAsString(),
                        "sender_avatar", img("sender"), "redbag_id", r.get("id").getAsInt()));
            }
            case "redbag/getInfo": case "redbag/give": {
                JsonObject r = redbag(u, p);
                if (r == null) return err(1, "红包不存在或已领取");
                // 拆开即到账；阅读皮肤（3）要看完视频，由 redbag/give 发放
                boolean give = path.equals("redbag/give") || r.get("good_type").getAsInt() != 3;
                if (give) u.done.add(redbagKey(p));
                return ok(gift(u, r.get("good_type").getAsInt(), r.get("num").getAsInt(), give));
            }
            case "redbag/getNewPeopleRedBag": {
                JsonObject np = data.getAsJsonObject("new_people");
                return u.newPeopleDone ? err(1, "新人红包已领取") : ok(m("good_type", 1, "num", 0, "minute",
                        np.get("minute").getAsInt(), "good_num", money(np.get("good_num").getAsInt()), "expire", ""));
            }
            case "redbag/finish": {
                if (u.newPeopleDone) return err(1, "新人红包已领取");
                u.newPeopleDone = true;
                u.money += data.getAsJsonObject("new_people").get("good_num").getAsInt();
                return ok(m("good_num", money(data.getAsJsonObject("new_people").get("good_num").getAsInt()), "money", money(u.money)));
            }

            // ads
            case "ad/conf": {
                List<Integer> bags = new ArrayList<>();
                if (b != null) for (int c : b.red_bags) if (u == null || !u.done.contains("redbag:" + b.id + ":" + c)) bags.add(c);
                return ok(m("ad", adsOn(u) ? 1 : 0, "no_ad_time", fmt(u == null ? 0 : u.noAdUntil), "no_ad_long",
                        data.get("no_ad_long").getAsInt(), "type", 1, "p", 5, "chapter", 1, "t", 180, "bottom_delay", 3,
                        "bottom_t", 30, "ad_sleep", 0, "tj_start", b == null ? 0 : b.tj_start, "lock_start", b == null ? 0 : b.lock_start,
                        "open_num", users.values().stream().filter(x -> x.vip).count(), "open_users", "" + users.size(), "red_bags", bags));
            }
            case "ad/giveNoAdTime":
                if (u.noAdCount >= data.get("no_ad_times").getAsInt()) return err(1, "今日免广告次数已用完");
                u.noAdCount++;
                u.noAdUntil = Math.max(now(), u.noAdUntil) + data.get("no_ad_long").getAsInt() * 60L;
                return ok(m("no_ad_time", fmt(u.noAdUntil)));
            case "ad/getCloseTj":
                return ok(m("see_video", "看视频免" + data.get("no_ad_long").getAsInt() + "分钟广告", "open_vip", "开通会员永久免广告"));
            case "ad/init": {
                List<Object> ids = new ArrayList<>(), positions = new ArrayList<>();
                JsonObject ad = data.getAsJsonObject("ad");
                JsonObject pls = data.getAsJsonObject("ad_platforms");
                Set<String> used = new LinkedHashSet<>();
                for (String pos : adPositions(u)) {
                    String pl = pls.has(pos) ? pls.get(pos).getAsString() : "my", code = (pl.equals("my") ? "sm" : pl) + "-" + pos;
                    used.add(pl);
                    ids.add(m("ad_index", Integer.parseInt(pos), "val", code, "pl", pl));
                    positions.add(m("position", pos, "platform", pl, "code_id", code, "advertiser_id", ad.get("advertiserId"),
                            "content_id", ad.get("contentId"), "plan_id", ad.get("planId"), "mock_click", "0"));
                }
                List<Object> platforms = used.stream().map(pl -> m("pl", pl, "id", pl + "-app")).collect(Collectors.toList());
                return ok(m("adPlatformList", platforms, "adPositionList", positions, "ad_platform", platforms, "ad_ids", ids));
            }
            case "ad/getInAdContent": {
                String pos = p.getOrDefault("position", p.getOrDefault("adIndex", ""));
                if (!adPositions(u).contains(pos)) return err(1, "暂无广告");
                JsonObject a = data.getAsJsonObject("ad").deepCopy();
                a.addProperty("position", pos);
                a.addProperty("ad_img", img("ad" + pos));
                a.addProperty("app_icon", img("adicon"));
                String jump = data.getAsJsonObject("ad_jump").get(a.get("jump_type").getAsString()).getAsString();
                a.addProperty("jump_url", a.get("jump_type").getAsString().equals("1") ? jump : baseUrl() + jump);
                a.addProperty("video_url", baseUrl() + "files/ad" + pos + ".mp4");
                return ok(a);
            }
            case "ad/refreshCodeId":
                return ok(m("adPlatform", p.getOrDefault("adPlatform", "my"), "adId", p.getOrDefault("adId", ""), "status", 0));
            default:
                return new Reply(404, "application/json; charset=utf-8", GSON.toJson(m("code", 404, "msg", "接口不存在: " + path)).getBytes(UTF_8));
        }
    }

    // ---------------------------------------------------------------- users

    Map<String, Object> load(Map<String, String> p) {
        String dev = p.get("dev");
        if (dev == null || !devices.containsValue(dev)) dev = devices.computeIfAbsent(p.getOrDefault("r", ""), r -> "D" + (++seq));
        Map<String, Object> m = new LinkedHashMap<>(switches);
        User u = users.get(p.get("uid"));
        m.put("uid", u == null ? "" : u.uid);
        m.put("dev", dev);
        m.put("h5_base_url", baseUrl().substring(0, baseUrl().length() - 1));
        m.put("share_url", baseUrl() + "pages/share/index");
        m.put("yhxy_url", baseUrl() + "html/rapid-yhxy.html");
        m.put("yszc_url", baseUrl() + "html/rapid-yszc.html");
        m.put("kfqq", data.get("kfqq").getAsString());
        m.put("kfqqq", data.get("kfqqq").getAsString());
        return m;
    }

    User newUser(String dev) {
        User u = new User();
        u.uid = "" + (++seq);
        u.dev = dev == null || dev.isEmpty() ? "D" + (++seq) : dev;
        u.nick = "游客" + u.uid;
        roll(u);
        users.put(u.uid, u);
        return u;
    }

    Reply login(Map<String, String> p) {
        String type = p.getOrDefault("type", ""), cred = p.getOrDefault("credential", ""), oid = p.getOrDefault("oauth_id", "");
        String key;
        if (type.equals("phone")) {
            if (cred.isEmpty() || !cred.equals(codes.get(oid))) return err(1, "验证码错误");
            codes.remove(oid);
            key = "phone:" + oid;
        } else if (type.matches("wechat|qq|weibo")) {
            if (cred.isEmpty()) return err(1, "授权失败");
            String id = oid.isEmpty() ? p.getOrDefault("unionid", "") : oid;
            key = type + ":" + (id.isEmpty() ? cred : id);
        } else {
            return err(1, "不支持的登录方式");
        }
        User a = users.get(accounts.get(key));
        if (a == null) {
            User guest = users.get(p.get("uid"));
            a = guest != null && !accounts.containsValue(guest.uid) ? guest : newUser(p.get("dev"));
            accounts.put(key, a.uid);
            a.nick = "书友" + a.uid;
            if (type.equals("phone")) a.phone = oid;
        }
        tokens.remove(a.token);
        a.token = Long.toHexString(random.nextLong()) + Long.toHexString(System.nanoTime());
        tokens.put(a.token, a.uid);
        return ok(info(a));
    }

    Map<String, Object> info(User u) {
        return m("uid", u.uid, "token", u.token, "dev", u.dev, "type", u.vip ? 2 : u.token.isEmpty() ? 0 : 1, "nick_name", u.nick,
                "avatar", img("avatar" + u.uid), "sex", u.sex, "score", u.score, "money", money(u.money), "attribution", u.attribution,
                "tags", u.tags, "phone", u.phone);
    }

    static void roll(User u) {
        if (today().equals(u.day)) return;
        u.day = today();
        u.readMinutes = 0;
        u.noAdCount = 0;
        u.today.clear();
    }

    boolean adsOn(User u) {
        return switches.getOrDefault("ad_sw", 0) == 1 && (u == null || !u.vip);
    }

    List<String> adPositions(User u) {
        return adsOn(u) ? strings("ad_positions").stream().filter(x -> !adOff.contains(x)).collect(Collectors.toList()) : new ArrayList<>();
    }

    JsonObject redbag(User u, Map<String, String> p) {
        String key = redbagKey(p), id = p.getOrDefault("redbag_id", "");
        if (key == null || u.done.contains(key)) return null;
        return find("redbags", "id", key.startsWith("redbag:p") ? id : "1");
    }

    String redbagKey(Map<String, String> p) {
        String id = p.getOrDefault("redbag_id", "");
        if (!id.isEmpty() && !id.equals("0")) return find("redbags", "id", id) == null ? null : "redbag:p" + id;
        Book b = books.get(p.getOrDefault("book_id", ""));
        int n = ip(p, "chapter_num", -1);
        return b != null && Arrays.stream(b.red_bags).anyMatch(c -> c == n) ? "redbag:" + b.id + ":" + n : null;
    }

    /** good_type 1 免广告时长，2 会员优惠券，3 阅读皮肤（看完视频后 num 分钟免广告，如 app 所示） */
    Map<String, Object> gift(User u, int type, int num, boolean give) {
        if (give && type == 2) u.couponExpire = now() + data.getAsJsonObject("coupon").get("hours").getAsInt() * 3600L;
        else if (give) u.noAdUntil = Math.max(now(), u.noAdUntil) + num * 60L;
        return m("good_type", type, "num", num, "minute", type == 2 ? 0 : num, "good_num", "" + num,
                "expire", !give ? "" : fmt(type == 2 ? u.couponExpire : u.noAdUntil));
    }

    Reply popDetail(User u, Map<String, String> p) {
        for (JsonElement e : data.getAsJsonArray("popups")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.has("detail") || !c.get("trigger_position").getAsString().equals(p.get("trigger_position"))
                    || !c.get("type").getAsString().equals(p.get("type"))) continue;
            if (u.shown.merge("popup:" + p.get("trigger_position"), 1, Integer::sum) > c.get("times").getAsInt()) break;
            JsonObject d = c.getAsJsonObject("detail").deepCopy();
            Book b = d.has("book_id") ? books.get(d.get("book_id").getAsString()) : null;
            d.addProperty("book_name", b == null ? "" : b.name);
            d.addProperty("author", b == null ? "" : b.author);
            d.addProperty("intro", b == null ? "" : b.intro);
            d.addProperty("img", img(b == null ? "popup" + d.get("id") : "cover" + b.id));
            d.addProperty("link_url", baseUrl() + "pages/welfare/luckyDraw");
            JsonArray remind = new JsonArray();
            remind.add(now() + 86400);
            d.add("login_remind_time", remind);
            return ok(d);
        }
        return err(1, "暂无弹窗");
    }

    // ---------------------------------------------------------------- books

    List<Book> filter(int channel, Predicate<Book> f, Comparator<Book> order) {
        return books.values().stream().filter(x -> (channel != 1 && channel != 2 || x.channel == channel) && f.test(x))
                .sorted(order).collect(Collectors.toList());
    }

    static List<String> tagsOf(Book b) {
        List<String> t = new ArrayList<>();
        t.add(b.category);
        t.addAll(b.tags);
        return t;
    }

    List<String> channelTags(int channel, boolean category) {
        Set<String> out = new LinkedHashSet<>();
        for (Book b : filter(channel, x -> true, BY_LOOKING)) {
            if (category) out.add(b.category);
            else out.addAll(b.tags);
        }
        return new ArrayList<>(out);
    }

    static int related(Book a, Book b) {
        int n = a.category.equals(b.category) ? 2 : 0;
        for (String t : a.tags) n += b.tags.contains(t) ? 1 : 0;
        return n + (a.author.equals(b.author) ? 1 : 0) + (a.channel == b.channel ? 1 : 0);
    }

    List<Book> guess(User u, int tab) {
        int ch = tab == 1 || tab == 2 ? tab : u == null ? 0 : u.attribution;
        Set<String> liked = new HashSet<>(Arrays.asList(u == null ? new String[0] : u.tags.split(",")));
        return filter(ch, x -> u == null || !u.shelf.containsKey(x.id),
                Comparator.comparingLong((Book x) -> -tagsOf(x).stream().filter(liked::contains).count()).thenComparing(BY_LOOKING));
    }

    List<Object> ranking(String kind, Map<String, String> p, User u) {
        Comparator<Book> order = BY_LOOKING;
        Predicate<Book> f = x -> true;
        String label = "人气";
        if (kind.equals("Hm")) {
            f = x -> x.status == 0;
            order = Comparator.comparingDouble(x -> -Double.parseDouble(x.keep.replace("%", "")));
            label = "留存";
        } else if (kind.equals("Tj") || kind.equals("Wb")) {
            f = kind.equals("Wb") ? x -> x.status == 2 : f;
            order = BY_SCORE;
            label = "评分";
        } else if (kind.equals("Rs")) {
            order = Comparator.comparingInt((Book x) -> -searches.getOrDefault(x.id, 0)).thenComparing(BY_LOOKING);
            label = "搜索";
        }
        List<Book> all = filter(ip(p, "tab", 0), f, order), list = page(all, p, 10);
        List<Object> out = new ArrayList<>();
        for (Book b : list) {
            Map<String, Object> item = item(b, u);
            int rank = all.indexOf(b) + 1;
            item.put("rank", "" + rank);
            item.put("rank_text", label + "榜 No." + rank);
            out.add(item);
        }
        return out;
    }

    Map<String, Object> tagList(Map<String, String> p, User u) {
        int ch = ip(p, "tab", 0);
        String tag = p.getOrDefault("tag", ""), opt = p.getOrDefault("tag_opt", ""), count = p.getOrDefault("chapter_count", ""),
                words = p.getOrDefault("words", ""), status = p.getOrDefault("status", "");
        Predicate<Book> inTag = x -> tag.isEmpty() || tag.equals("全部") || tagsOf(x).contains(tag);
        String sort = p.getOrDefault("sort", "hot");
        Comparator<Book> order = sort.equals("score") ? BY_SCORE : sort.equals("new") ? Comparator.comparingInt(x -> -x.update) : BY_LOOKING;
        List<Book> all = filter(ch, x -> inTag.test(x) && (opt.isEmpty() || tagsOf(x).contains(opt))
                && (count.isEmpty() || count.equals(x.chapters.size() < 20 ? "1" : "2"))
                && (words.isEmpty() || words.equals(x.words < 500000 ? "1" : x.words <= 1000000 ? "2" : "3"))
                && (status.isEmpty() || status.equals("" + x.status)), order);
        List<Object> opts = kv("", "全部");
        for (Book b : filter(ch, inTag, BY_LOOKING))
            for (String t : tagsOf(b)) if (!t.equals(tag) && !opts.contains(m("key", t, "val", t))) opts.add(m("key", t, "val", t));
        return m("list", items(page(all, p, 18), u), "opt", m("tag_opt", opts,
                "chapter_count", kv("", "全部", "1", "20章以下", "2", "20章及以上"),
                "words", kv("", "全部", "1", "50万字以下", "2", "50-100万字", "3", "100万字以上"),
                "status", kv("", "全部", "0", "连载", "2", "完结"),
                "sort", kv("hot", "最热", "new", "最新", "score", "评分")));
    }

    List<Object> items(List<Book> list, User u) {
        return list.stream().map(b -> item(b, u)).collect(Collectors.toList());
    }

    Map<String, Object> item(Book b, User u) {
        String last = u == null ? null : u.shelf.entrySet().stream().max(Comparator.comparingLong(e -> e.getValue().time))
                .map(Map.Entry::getKey).orElse(null);
        return m("id", b.id, "name", b.name, "cover", img("cover" + b.id), "author", b.author, "intro", b.intro, "score", b.score,
                "tag", tagsOf(b), "status_text", b.status == 2 ? "完结" : "连载", "words", wordsText(b),
                "mini_icon", b.looking >= 200000 ? "热" : b.status == 0 ? "新" : "", "rank", "", "rank_text", "",
                "looking_num", count(b.looking), "is_last_open", b.id.equals(last) ? "1" : "0", "maxlines", 3);
    }

    Map<String, Object> coll(Book b, User u) {
        Shelf s = u == null ? null : u.shelf.get(b.id);
        List<String> authors = new ArrayList<>(data.getAsJsonObject("authors").keySet());
        return m("_id", b.id, "id", b.id, "name", b.name, "cover", img("cover" + b.id), "intro", b.intro, "author", b.author,
                "author_id", "" + (authors.indexOf(b.author) + 1), "words", wordsText(b), "status_text", b.status == 2 ? "完结" : "连载",
                "status", b.status, "chapter_count", "" + b.chapters.size(), "last_chapter_name", b.chapters.get(b.chapters.size() - 1).get(0),
                "score", b.score, "score_name", "书友评分", "rank", "Top" + (filter(b.channel, x -> true, BY_LOOKING).indexOf(b) + 1),
                "rank_name", b.channel == 1 ? "男生人气榜" : "女生人气榜", "looking_num", count(b.looking), "listen_num", count(b.listen),
                "keep_rate", b.keep, "synthe_hot", count(b.looking + b.listen), "rcm_lang", b.rcm, "tags", String.join(",", tagsOf(b)),
                "top_banner", img("top" + b.id), "short_video", "", "update_time", b.update, "is_bookrack", s == null ? 0 : 1,
                "read_words", s == null ? "" : s.words, "read_prop", s == null ? "" : s.prop, "read_last_chapter_page", s == null ? "" : s.page);
    }

    /** q: "?token=" and the caller's token, or empty; the chapter download sends nothing else to know a member by. */
    Map<String, Object> chapter(Book b, int n, String q) {
        long id = Long.parseLong(b.id) * 1000 + n;
        return m("id", id, "bookId", b.id, "title", b.chapters.get(n - 1).get(0), "chapter_num", n, "time", id,
                "url", baseUrl() + "chapter/" + b.id + "/" + n + ".txt" + q, "words", b.chapters.get(n - 1).get(1).length());
    }

    /**
     * Chapter text as plain UTF-8: one paragraph a line (the app indents it). A locked chapter (the app's rule:
     * from lock_start on, lock_start above 1) only for a member's token.
     */
    Reply chapterFile(String path, String token) {
        String[] part = path.replace(".txt", "").split("/");
        Book b = part.length == 3 ? books.get(part[1]) : null;
        int n = part.length == 3 && part[2].matches("\\d+") ? Integer.parseInt(part[2]) : 0;
        if (b == null || n < 1 || n > b.chapters.size()) return new Reply(404, "text/plain", new byte[0]);
        User who = users.get(tokens.get(token));
        if (b.lock_start > 1 && n >= b.lock_start && (who == null || !who.vip)) return new Reply(403, "text/plain", new byte[0]);
        return new Reply(200, "text/plain; charset=utf-8", (b.chapters.get(n - 1).get(1) + "\n").getBytes(UTF_8));
    }

    List<Object> shelfList(User u) {
        List<Object> out = new ArrayList<>();
        u.shelf.entrySet().stream().sorted(Comparator.comparingLong(e -> -e.getValue().time))
                .forEach(e -> out.add(shelfItem(books.get(e.getKey()), 1, e.getValue())));
        if (u.shelf.isEmpty())
            for (Book b : guess(u, u.attribution).subList(0, 2)) out.add(shelfItem(b, 3, new Shelf()));
        if (adsOn(u))
            for (JsonElement e : data.getAsJsonArray("shelf_ads")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("show_type", 2);
                a.addProperty("id", "");
                out.add(a);
            }
        return out;
    }

    Map<String, Object> shelfItem(Book b, int type, Shelf s) {
        return m("id", b.id, "show_type", type, "name", b.name, "cover", img("cover" + b.id), "author", b.author, "words", wordsText(b),
                "chapter_count", "" + b.chapters.size(), "status_text", b.status == 2 ? "完结" : "连载", "tag", b.category,
                "read_last_time", s.time, "read_last_chapter", s.chapter, "read_last_chapter_page", s.page, "read_prop", s.prop,
                "read_words", s.words);
    }

    JsonObject voice(String id) {
        JsonObject v = find("voices", "id", id);
        return v != null ? v : find("voices", "is_default", "1");
    }

    // ---------------------------------------------------------------- H5 pages

    Reply page(String path, Map<String, String> p) {
        User u = users.get(tokens.getOrDefault(p.getOrDefault("token", ""), p.getOrDefault("uid", "")));
        String q = u == null ? "" : "uid=" + u.uid + (u.token.isEmpty() ? "" : "&token=" + u.token);
        StringBuilder h = new StringBuilder();
        String title;
        switch (path) {
            case "html/rapid-yhxy.html":
                title = "用户协议";
                h.append("<p>").append(data.get("agreement").getAsString()).append("</p>");
                break;
            case "html/rapid-yszc.html":
                title = "隐私政策";
                h.append("<p>").append(data.get("privacy").getAsString()).append("</p>");
                break;
            case "pages/search/index": {
                title = "搜索";
                String kw = p.getOrDefault("kw", "").trim();
                h.append("<form action=\"/pages/search/index\"><input type=\"hidden\" name=\"uid\" value=\"").append(u == null ? "" : u.uid)
                        .append("\"><input name=\"kw\" value=\"").append(esc(kw)).append("\"><button>搜索</button></form>");
                List<Book> found = kw.isEmpty() ? filter(0, x -> true, BY_LOOKING)
                        : filter(0, x -> (x.name + x.author + tagsOf(x)).contains(kw), BY_LOOKING);
                for (Book b : found) {
                    if (!kw.isEmpty()) searches.merge(b.id, 1, Integer::sum);
                    h.append(js("gotoIntent('" + GSON.toJson(m("type", 1, "value", b.id)) + "')", b.name + " · " + b.author));
                }
                if (found.isEmpty()) h.append("<p>没有找到相关书籍</p>");
                String txt = data.getAsJsonObject("txt_book").get("name").getAsString();
                h.append(js("loadTxtBook('" + txt + "','" + baseUrl() + "files/sample.txt')", "下载TXT《" + txt + "》"));
                break;
            }
            case "pages/personal/members":
                title = "会员中心";
                h.append("<p>").append(u != null && u.vip ? "会员有效期至 " + fmt(u.vipUntil) : "未开通会员").append("</p>");
                h.append(p.containsKey("act") ? "<p>当前环境不支持支付</p>"
                        : "<p><a href=\"/pages/personal/members?act=pay&" + q + "\">开通会员 ¥15/月</a></p>");
                break;
            case "pages/welfare/welfareApp": {
                title = "福利中心";
                boolean signed = u != null && today().equals(u.signedDay);
                if (u != null && !signed && "sign".equals(p.get("act"))) {
                    u.signedDay = today();
                    u.score += data.get("sign_gold").getAsInt();
                    signed = true;
                }
                h.append("<p>金币：").append(u == null ? 0 : u.score).append("</p><p>");
                h.append(signed ? "今日已签到" : "<a href=\"/pages/welfare/welfareApp?act=sign&" + q + "\">签到领" + data.get("sign_gold") + "金币</a>");
                h.append("</p>").append(js("gotoIntent('{\"type\":3}')", "去书城看书"));
                h.append(js("shareImage('" + GSON.toJson(m("imageurl", img("share"), "type", 1)) + "')", "邀请好友"));
                h.append("<script>if(window.android&&window.android.visiableRedView)window.android.visiableRedView(")
                        .append(signed ? 0 : 1).append(")</script>");
                break;
            }
            case "pages/personal/message":
                title = "消息中心";
                for (JsonElement e : data.getAsJsonArray("notices")) {
                    JsonObject o = e.getAsJsonObject();
                    if (u != null) u.readNotices.add(o.get("id").getAsString());
                    h.append("<p><b>").append(o.get("title").getAsString()).append("</b> ").append(o.get("content").getAsString()).append("</p>");
                }
                break;
            case "pages/personal/service":
                title = "客服中心";
                h.append("<p>客服QQ：").append(data.get("kfqq").getAsString()).append("</p><p><a href=\"/pages/bookrack/feedback?")
                        .append(q).append("\">意见反馈</a></p>");
                break;
            case "pages/bookrack/feedback":
                title = "意见反馈";
                if (p.containsKey("content")) {
                    feedbacks.add(p.get("content"));
                    h.append("<p>感谢你的反馈</p>");
                } else {
                    h.append("<form method=\"post\" action=\"/pages/bookrack/feedback?").append(q)
                            .append("\"><textarea name=\"content\"></textarea><button>提交</button></form>");
                }
                break;
            case "pages/personal/cancelAccount": title = "注销账号"; break;
            case "pages/welfare/myIncome":
                title = "我的收益";
                h.append("<p>余额：").append(u == null ? "0.00" : money(u.money)).append("元</p>");
                break;
            case "pages/welfare/luckyDraw": title = "幸运抽奖"; break;
            case "pages/login/authentication": title = "实名认证"; break;
            case "pages/login/bindingMobile": title = "绑定手机"; break;
            case "pages/share/index": title = "邀请好友"; break;
            default:
                return new Reply(404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(UTF_8));
        }
        h.append(js("gotoIntent('{\"type\":3}')", "返回书城"));
        return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width\"><title>" + title + "</title></head><body><h3>" + title + "</h3>" + h + "</body></html>").getBytes(UTF_8));
    }

    static String js(String call, String text) {
        return "<p><a href=\"#\" onclick=\"" + esc("window.android." + call) + ";return false\">" + text + "</a></p>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- small files

    static byte[] png(int seed) throws IOException {
        int w = 24, h = 32, rgb = 0x404040 | (seed & 0xBFBFBF), row = 1 + w * 3;
        byte[] raw = new byte[h * row];
        for (int i = 0; i < raw.length; i++) {
            int c = i % row;
            raw[i] = c == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((c - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), o = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        DataOutputStream out = new DataOutputStream(o);
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(DataOutputStream out, String type, byte[] d) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(d);
        out.writeInt(d.length);
        out.write(type.getBytes(UTF_8));
        out.write(d);
        out.writeInt((int) crc.getValue());
    }

    /** One second of a sine tone, 8 kHz 16-bit mono PCM. */
    static byte[] wav(int seed) {
        int rate = 8000;
        ByteBuffer b = ByteBuffer.allocate(44 + rate * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(UTF_8)).putInt(36 + rate * 2).put("WAVEfmt ".getBytes(UTF_8)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(UTF_8)).putInt(rate * 2);
        double f = 300 + Math.floorMod(seed, 400);
        for (int i = 0; i < rate; i++) b.putShort((short) (Math.sin(2 * Math.PI * f * i / rate) * 6000));
        return b.array();
    }

    /** A zip laid out like an apk (manifest placeholder and a name file), for ad and update downloads; the same bytes on every request, as a stored file. */
    static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(o)) {
            ZipEntry manifest = new ZipEntry("AndroidManifest.xml"), names = new ZipEntry("assets/name.txt");
            manifest.setTime(0);
            names.setTime(0);
            z.putNextEntry(manifest);
            z.write("<manifest package=\"com.example.qingting\"/>\n".getBytes(UTF_8));
            z.putNextEntry(names);
            z.write(name.getBytes(UTF_8));
        }
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static List<Object> kv(String... a) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < a.length; i += 2) out.add(m("key", a[i], "val", a[i + 1]));
        return out;
    }

    static int ip(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static <T> List<T> page(List<T> list, Map<String, String> p, int defSize) {
        int size = Math.max(1, ip(p, "size", defSize)), from = (Math.max(1, ip(p, "page", 1)) - 1) * size;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + size));
    }

    JsonObject find(String array, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(array))
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    List<String> strings(String array) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(array)) out.add(e.getAsString());
        return out;
    }

    String img(String name) {
        return baseUrl() + "img/" + name + ".png";
    }

    static String market(Map<String, String> p) {
        return "market://details?id=" + p.getOrDefault("package_name", "");
    }

    static String wordsText(Book b) {
        return b.words >= 10000 ? b.words / 10000 + "万" : "" + b.words;
    }

    static String count(long n) {
        return n >= 10000 ? String.format("%.1f万", n / 10000.0) : "" + n;
    }

    static String money(int cents) {
        return String.format("%d.%02d", cents / 100, cents % 100);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? leadingNumber(x[i]) : 0, i < y.length ? leadingNumber(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    static int leadingNumber(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String fmt(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }
}
