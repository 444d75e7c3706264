// Stands in for the app's backend (https://mapi.dating.example and its sibling hosts), which
// can't be had here: a small working replacement on loopback, with in-memory state.
package lanmei.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The API server stand-in. Requests are routed by path alone (the host the app names does not
 * matter); each route answers JSON computed from {@link State}. The user of a request is the one
 * of its session cookie, which register and login set.
 */
public class ApiServer {

    /** One route: returns the object to send as JSON (a Map, List or model), or an HTML page's bytes. */
    interface Endpoint {
        Object handle(Req req) throws IOException;
    }

    final State state = new State();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    /** Chat and its push socket, which starts and stops with the server. */
    ChatApi chat;
    private HttpServer server;
    private ExecutorService executor;

    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer();
        AccountApi.register(api);
        ConfigApi.register(api);
        HomeApi.register(api);
        MeetApi.register(api);
        MediaApi.register(api);
        DatingApi.register(api);
        ServicerApi.register(api);
        OrderApi.register(api);
        FeedApi.register(api);
        ChatApi.register(api);
        CallApi.register(api);
        WebApi.register(api);
        api.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api.server.createContext("/", api::serve);
        api.executor = Executors.newCachedThreadPool();
        api.server.setExecutor(api.executor);
        api.server.start();
        api.chat.startPush();
        return api;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        chat.stopPush();
    }

    /** The last SMS code sent to the phone (any purpose), or null; for tests. */
    public String lastSmsCode(String phone) {
        return state.lastCode(phone);
    }

    /** Makes an account VIP or not; for tests only: no endpoint of the server can do this. */
    public void setVip(long uid, boolean vip) {
        synchronized (state) {
            State.Account a = state.account(uid);
            if (a == null) {
                throw new IllegalArgumentException("no account " + uid);
            }
            a.vip = vip;
        }
    }

    /** How often the device reported its install (stat/install). */
    public int installs(String deviceId) {
        return state.installs(deviceId);
    }

    /** The newest app version (upgrade/index) and whether it is forced; for tests only. */
    public void setLatestVersion(int versionCode, boolean force) {
        latestVersion = versionCode;
        forceUpgrade = force;
    }

    volatile int latestVersion;
    volatile boolean forceUpgrade;

    /** Approves an account as a provider or takes it back; for tests only, as the reviewers would. */
    public void setCoach(long uid, boolean coach) {
        synchronized (state) {
            state.account(uid).coach = coach;
        }
    }

    /** Diamonds the account holds. */
    public long balance(long uid) {
        synchronized (state) {
            return state.account(uid).balance;
        }
    }

    /** Sets an account's diamond balance; for tests only: no endpoint of the server can do this. */
    public void setBalance(long uid, long diamonds) {
        synchronized (state) {
            state.account(uid).balance = diamonds;
        }
    }

    /**
     * Creates an account as registration does (password as the user types it, birthday
     * yyyy-MM-dd); for tests, which then log in through the app. Returns the uid.
     */
    public long addUser(String mobile, String password, String nickname, int sex, String birthday) {
        synchronized (state) {
            State.Account a = state.createAccount(mobile, State.md5(password));
            a.nickname = nickname;
            a.sex = sex;
            a.birthday = birthday;
            return a.uid;
        }
    }

    /** Sends a raw frame on the user's push sockets; for tests only. False when none is open. */
    public boolean pushFrame(long uid, String frame) {
        return chat.pushFrame(uid, frame);
    }

    /** The image bytes of the avatar of the account with this phone, or null; for tests. */
    public byte[] avatar(String mobile) {
        synchronized (state) {
            State.Account a = state.byMobile(mobile);
            State.Photo p = a == null || a.face == null ? null : state.photo(Long.parseLong(a.face.replaceAll("\\D", "")));
            return p == null ? null : p.bytes;
        }
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    /** The route registered for path, for an area that adds to another's answer; or null. */
    Endpoint routeOf(String path) {
        return routes.get(path);
    }

    /** Prints an SMS on the console as the phone would receive it. */
    void sendSms(String mobile, String purpose, String code) {
        System.out.println("[SMS to " + mobile + "] (" + purpose + ") 您的验证码是 " + code
                + "，" + State.CODE_TTL_MS / 60000 + "分钟内有效。");
    }

    /** The URL of an img_path ("photo/12.jpg") on this server; other values are kept. */
    String photoUrl(String imgPath) {
        if (imgPath == null || imgPath.isEmpty()) {
            return null;
        }
        return imgPath.startsWith("photo/") ? baseUrl() + "/" + imgPath : imgPath;
    }

    static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", 1);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ok", 0);
        m.put("msg", msg);
        return m;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req req = new Req(ex);
            if (req.route.startsWith("photo/") && "GET".equals(req.method)) {
                servePhoto(ex, req.route.substring(6));
                return;
            }
            if (req.route.startsWith("page/") && !routes.containsKey(req.route)) {
                send(ex, 200, "text/html;charset=utf-8", page(req.route.substring(5)));
                return;
            }
            // A route registered under "host/path" answers that host only, before "path".
            Endpoint endpoint = routes.get(req.host + "/" + req.route);
            if (endpoint == null) {
                endpoint = routes.get(req.route);
            }
            if (endpoint == null) {
                send(ex, 404, "application/json;charset=utf-8",
                        gson.toJson(fail("未知接口: " + req.route)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object answer = endpoint.handle(req);
            if (answer instanceof byte[]) {
                // An HTML page (WebApi).
                send(ex, 200, "text/html;charset=utf-8", (byte[]) answer);
                return;
            }
            for (String c : req.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8",
                    gson.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void servePhoto(HttpExchange ex, String name) throws IOException {
        State.Photo p = null;
        try {
            p = state.photo(Long.parseLong(name.replaceAll("\\..*$", "")));
        } catch (NumberFormatException ignored) {
        }
        if (p == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, p.contentType, p.bytes);
        }
    }

    /** The agreement pages init/index links to; a page/ route registered (the report page) answers its own. */
    private static byte[] page(String name) {
        String title = name.equals("privacy") ? "隐私政策" : "用户协议";
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>此页面由本地服务提供，暂无正式内容。</p></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer api = start(port);
        System.out.println("API stand-in listening on " + api.baseUrl());
    }
}
