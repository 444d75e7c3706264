// Stands in for the app's backend, which can't be had here: chat: messages, conversations and the push socket.
package lanmei.server;

import com.google.gson.Gson;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * One-to-one messages between accounts and each user's conversations with them. A message sent
 * reaches the other user over the push socket (a TCP server on loopback, started with the
 * ApiServer): frames of a 2-byte big-endian length and a UTF-8 body, as JkyPushService reads and
 * writes them. The app logs in with the loginString of config/base ("LOGIN:uid:token", bound to
 * its session), gets "LOGIN_OK" (or "AUTH_ERROR"), "HEART" for each "HEART", and pushes
 * "NOTIFY:type,from_uid,json". A second device of the same account kicks the first ("KICKOUT").
 */
class ChatApi {

    static class Msg {
        long from;
        long to;
        long mtime;
        /** The message's JSON fields besides the users (type, content, ctime, urls...). */
        Map<String, Object> body = new LinkedHashMap<>();
        Set<Long> deletedFor = new HashSet<>();
    }

    /** The chat_uid of a user's system session (its notices, see {@link #systemNotice}). */
    static final long SYSTEM = 10000000;

    /** One user's view of the conversation with another. */
    static class Conversation {
        long readUpTo;
        long clearedUpTo;
        long topTime;
    }

    /** The district of each store of DatingApi.STORES, for the area filter. */
    private static final Map<String, String> DISTRICTS = Map.of("11", "静安区", "12", "黄浦区", "13", "长宁区",
            "21", "朝阳区", "22", "西城区", "31", "天河区", "41", "南山区");

    private final ApiServer api;
    private final State st;
    private final Gson gson = new Gson();
    private final List<Msg> messages = new ArrayList<>();
    /** owner uid -> peer uid -> conversation */
    private final Map<Long, Map<Long, Conversation>> conversations = new HashMap<>();
    private long lastMtime;
    /** uid -> its system notices by mtime */
    private final Map<Long, TreeMap<Long, String>> notices = new HashMap<>();

    private ServerSocket pushServer;
    /** push token -> session it was issued to */
    private final Map<String, String> pushTokens = new HashMap<>();
    /** uid -> its logged-in sockets, with their session */
    private final Map<Long, Map<Socket, String>> online = new HashMap<>();

    private ChatApi(ApiServer api) {
        this.api = api;
        this.st = api.state;
    }

    static void register(ApiServer api) {
        ChatApi chat = new ChatApi(api);
        api.chat = chat;
        State st = api.state;

        // Apis.getChatSessionList. Answer: MessageBlock, the session user's conversations.
        api.route("msg/index", req -> {
            long me = st.sessionUid(req.session);
            if (me == 0) {
                return ApiServer.fail("请先登录");
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", chat.conversationList(me));
            m.put("empty_msg", "暂无消息");
            return m;
        });

        // Apis.getChatMessageList (chat_uid, mtime: before which, 0 for the latest). Answer:
        // ChatMessageBlock, oldest first; reading the latest page reads the conversation.
        api.route("msg/detail", req -> {
            long me = st.sessionUid(req.session);
            State.Account peer = st.account(parseLong(req.get("chat_uid")));
            if (me == 0) {
                return ApiServer.fail("请先登录");
            }
            if (peer == null) {
                return ApiServer.fail("用户不存在");
            }
            long before = parseLong(req.get("mtime"));
            synchronized (chat) {
                List<Msg> all = chat.visible(me, peer.uid);
                int end = all.size();
                while (before > 0 && end > 0 && all.get(end - 1).mtime >= before) {
                    end--;
                }
                int start = Math.max(0, end - 20);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Msg msg : all.subList(start, end)) {
                    list.add(chat.json(msg, me));
                }
                if (before == 0 && !all.isEmpty()) {
                    chat.conversation(me, peer.uid).readUpTo = all.get(all.size() - 1).mtime;
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("list", list);
                m.put("has_more", start > 0 ? 1 : 0);
                m.put("userinfo", chat.user(peer));
                Map<String, Object> gifts = new LinkedHashMap<>();
                gifts.put("gift_list", CallApi.gifts());
                gifts.put("account_money", String.valueOf(st.account(me).balance));
                gifts.put("recharge_url", api.baseUrl() + "/page/recharge");
                m.put("is_show_gift", 1);
                m.put("gift_info", gifts);
                return m;
            }
        });

        // Apis.sendTextMessage / sendLbsMessage (chat_uid, ctime, type 0 or 2). Answer:
        // SendMessageEvent with the message's mtime.
        api.route("msg/send", req -> {
            Map<String, Object> body = new LinkedHashMap<>();
            int type = req.getInt("type", 0);
            body.put("type", type);
            if (type == 2) {
                if (!req.has("long_lat") || !req.has("loc_addr")) {
                    return ApiServer.fail("位置信息不完整");
                }
                body.put("long_lat", req.get("long_lat"));
                body.put("longlat_addr", req.get("loc_addr"));
                body.put("shop_name", req.get("loc_shop_name"));
            } else if (req.has("content")) {
                body.put("content", req.get("content"));
            } else {
                return ApiServer.fail("消息不能为空");
            }
            return chat.send(req, body);
        });

        // Apis.sendImageMessage / sendVoiceMessage: multipart with the file in "file".
        api.route("msg/photo", req -> chat.sendFile(req, 1));
        api.route("msg/voice", req -> chat.sendFile(req, 3));

        // Apis.sendStoreMessage (chat_uid, ctime, shop_id): a store card (type 5). Answer:
        // SendMessageEvent with the card.
        api.route("msg/share", req -> {
            String[] s = DatingApi.shop(req.get("shop_id"));
            if (s == null) {
                return ApiServer.fail("店铺不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shop_id", s[0]);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("shop_name", s[2]);
            card.put("address", s[3]);
            card.put("open", Map.of("funcName", "open", "funcData", Map.of("pageName", "shop_detail", "data", data)));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("type", 5);
            body.put("share_info", card);
            Map<String, Object> m = chat.send(req, body);
            m.put("share_info", card);
            return m;
        });

        // Apis.getDianPingList (latitude and longitude, or city; region, sort): the stores to
        // send into a chat, of a district or within a distance, by distance or score. Answer:
        // HotShopsEntity with the area and sort filters.
        api.route("shop/get_dianping", req -> {
            boolean located = req.has("latitude") && req.has("longitude");
            double lat = located ? Double.parseDouble(req.get("latitude")) : 0;
            double lng = located ? Double.parseDouble(req.get("longitude")) : 0;
            String city = located ? null : req.get("city");
            String region = req.get("region");
            List<Map<String, Object>> regions = new ArrayList<>();
            if (located) {
                regions.add(Map.of("district_name", "附近", "neighborhoods", List.of("500", "1000", "3000")));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] s : DatingApi.STORES) {
                double km = Math.hypot(Double.parseDouble(s[6]) - lat, Double.parseDouble(s[5]) - lng) * 111;
                boolean here = located ? km < 50 : s[1].equals(city);
                String district = DISTRICTS.get(s[0]);
                if (here && regions.stream().noneMatch(r -> r.get("district_name").equals(district))) {
                    regions.add(Map.of("district_name", district, "neighborhoods", List.of()));
                }
                boolean in = region.endsWith("km") ? km <= Double.parseDouble(region.replace("km", "")) : region.isEmpty() || region.equals(district);
                if (here && in && (s[2] + s[3]).contains(req.get("keyword"))) {
                    Map<String, Object> store = DatingApi.store(s);
                    store.put("distance", located ? String.format("%.1fkm", km) : "");
                    list.add(store);
                }
            }
            if ("2".equals(req.get("sort"))) {
                list.sort((a, b) -> ((String) b.get("score")).compareTo((String) a.get("score")));
            } else if (located) {
                list.sort((a, b) -> Double.compare(km(a), km(b)));
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", req.getInt("page", 1) == 1 ? list : List.of());
            m.put("has_more", 0);
            m.put("regions", regions);
            m.put("sorts", List.of(Map.of("sort_key", "1", "sort_value", "默认排序"), Map.of("sort_key", "2", "sort_value", "评分最高")));
            return m;
        });

        // Apis.resetReadStatus (chat_uid, mtime): a voice message to the user was listened to.
        api.route("msg/play_voice_msg", req -> {
            long me = st.sessionUid(req.session);
            synchronized (chat) {
                for (Msg msg : chat.visible(me, parseLong(req.get("chat_uid")))) {
                    if (msg.to == me && msg.mtime == parseLong(req.get("mtime")) && msg.body.containsKey("has_listen")) {
                        msg.body.put("has_listen", 1);
                        return ApiServer.ok("");
                    }
                }
            }
            return ApiServer.fail("消息不存在");
        });

        // Apis.markMessageRead (chat_uid, mtime): read up to that message.
        api.route("msg/read", req -> chat.change(req, c -> c.readUpTo = Math.max(c.readUpTo, parseLong(req.get("mtime"))), ""));
        // Apis.markChatMessageRead (chat_uid): the whole conversation is read.
        api.route("msg/mark_read", req -> chat.change(req, c -> c.readUpTo = chat.lastMtime, "已标记为已读"));
        api.route("msg/top", req -> {
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> m = chat.change(req, c -> c.topTime = now, "已置顶");
            m.put("top_time", now);
            return m;
        });
        api.route("msg/cancel_top", req -> chat.change(req, c -> c.topTime = 0, "已取消置顶"));
        // Apis.deletedChatSession (chat_uid): the conversation and its messages go, for this user.
        api.route("msg/del_index", req -> chat.change(req, c -> {
            c.clearedUpTo = chat.lastMtime;
            c.topTime = 0;
        }, "已删除"));

        // Apis.markAllMessageRead: every conversation of the user is read.
        api.route("msg/clear_unread", req -> {
            long me = st.sessionUid(req.session);
            if (me == 0) {
                return ApiServer.fail("请先登录");
            }
            synchronized (chat) {
                for (Conversation c : chat.conversations.getOrDefault(me, new HashMap<>()).values()) {
                    c.readUpTo = chat.lastMtime;
                }
            }
            return ApiServer.ok("全部已读");
        });

        // Apis.deletedChatMessage (chat_uid, mtime): one message goes, for this user.
        api.route("msg/del", req -> {
            long me = st.sessionUid(req.session);
            long peer = parseLong(req.get("chat_uid"));
            long mtime = parseLong(req.get("mtime"));
            synchronized (chat) {
                for (Msg msg : chat.visible(me, peer)) {
                    if (msg.mtime == mtime) {
                        msg.deletedFor.add(me);
                        return ApiServer.ok("已删除");
                    }
                }
            }
            return ApiServer.fail("消息不存在");
        });

        // config/base, for a logged-in session: the push socket (host, port and login) and the
        // upload config of chat photos and voices.
        ApiServer.Endpoint base = api.routeOf("config/base");
        api.route("config/base", req -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) base.handle(req);
            if (st.sessionUid(req.session) != 0) {
                m.put("socket", chat.socketConfig(req.session));
                Map<String, Object> upload = new LinkedHashMap<>();
                upload.put("uid", st.sessionUid(req.session));
                upload.put("time", System.currentTimeMillis() / 1000);
                upload.put("key", "");
                m.put("upload", upload);
            }
            return m;
        });

        // sync/index (last_sync_mtime): the messages to the user since then that are unread.
        ApiServer.Endpoint sync = api.routeOf("sync/index");
        api.route("sync/index", req -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> m = (Map<String, Object>) sync.handle(req);
            long me = st.sessionUid(req.session);
            if (me == 0) {
                return m;
            }
            long since = parseLong(req.get("last_sync_mtime"));
            synchronized (chat) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Msg msg : chat.unread(me)) {
                    if (msg.mtime > since) {
                        list.add(chat.json(msg, me));
                    }
                }
                m.put("msgUnread", chat.unread(me).size());
                m.put("sync_msg_data", list);
                m.put("last_sync_mtime", String.valueOf(Math.max(since, chat.lastMtime)));
            }
            return m;
        });

        // auth/index: the user's unread messages and system notices.
        ApiServer.Endpoint auth = api.routeOf("auth/index");
        api.route("auth/index", req -> {
            Object answer = auth.handle(req);
            long me = st.sessionUid(req.session);
            if (me != 0 && answer instanceof Map) {
                synchronized (chat) {
                    Conversation system = chat.conversations.getOrDefault(me, new HashMap<>()).get(SYSTEM);
                    MeetApi.cast(answer).put("msgUnread", chat.unread(me).size());
                    MeetApi.cast(answer).put("notificationUnread", system == null ? 0
                            : chat.notices.get(me).tailMap(system.readUpTo, false).size());
                }
            }
            return answer;
        });
    }

    /** The messages to the user not read yet, in every conversation. */
    private synchronized List<Msg> unread(long me) {
        List<Msg> list = new ArrayList<>();
        for (Map.Entry<Long, Conversation> e : conversations.getOrDefault(me, new HashMap<>()).entrySet()) {
            for (Msg msg : visible(me, e.getKey())) {
                if (msg.from != me && msg.mtime > e.getValue().readUpTo) {
                    list.add(msg);
                }
            }
        }
        return list;
    }

    interface Change {
        void apply(Conversation c);
    }

    private synchronized Map<String, Object> change(Req req, Change change, String msg) {
        long me = st.sessionUid(req.session);
        long peer = parseLong(req.get("chat_uid"));
        Map<Long, Conversation> mine = conversations.get(me);
        if (me == 0 || mine == null || !mine.containsKey(peer)) {
            return ApiServer.fail("会话不存在");
        }
        change.apply(mine.get(peer));
        return ApiServer.ok(msg);
    }

    private Map<String, Object> sendFile(Req req, int type) {
        Req.Part part = req.files.get("file");
        if (part == null || part.bytes.length == 0) {
            return ApiServer.fail("没有收到文件");
        }
        String ct = part.contentType != null ? part.contentType : type == 1 ? "image/jpeg" : "audio/amr";
        String url = api.baseUrl() + "/photo/" + st.addPhoto(part.bytes, ct, st.sessionUid(req.session));
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("type", type);
        if (type == 1) {
            body.put("big_url", url);
            body.put("small_url", url);
        } else {
            body.put("voice_url", url);
            body.put("voice_length", req.getInt("voice_length", 1));
            body.put("has_listen", 0);
        }
        Map<String, Object> m = send(req, body);
        if (m.get("ok").equals(1)) {
            m.putAll(body);
        }
        return m;
    }

    /** Sends a message from the session's user to chat_uid; answers as SendMessageEvent. */
    private Map<String, Object> send(Req req, Map<String, Object> body) {
        long me = st.sessionUid(req.session);
        long to = parseLong(req.get("chat_uid"));
        if (me == 0) {
            return ApiServer.fail("请先登录");
        }
        if (st.account(to) == null || to == me) {
            return ApiServer.fail("用户不存在");
        }
        body.put("ctime", parseLong(req.get("ctime")));
        Msg msg = addMessage(me, to, body);
        Map<String, Object> m = ApiServer.ok("");
        m.put("mtime", msg.mtime);
        m.put("ctime", body.get("ctime"));
        return m;
    }

    /** Stores a message (also for CallApi: gifts, calls) and pushes it to its receiver. */
    synchronized Msg addMessage(long from, long to, Map<String, Object> body) {
        Msg msg = new Msg();
        msg.from = from;
        msg.to = to;
        msg.mtime = lastMtime = Math.max(lastMtime + 1, System.currentTimeMillis());
        msg.body = body;
        messages.add(msg);
        conversation(from, to);
        conversation(to, from);
        push(to, "msg", from, json(msg, to));
        return msg;
    }

    private Conversation conversation(long owner, long peer) {
        return conversations.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(peer, k -> new Conversation());
    }

    /** The messages between owner and peer the owner still sees, oldest first. */
    private List<Msg> visible(long owner, long peer) {
        List<Msg> list = new ArrayList<>();
        Conversation c = conversations.getOrDefault(owner, new HashMap<>()).get(peer);
        for (Msg msg : messages) {
            boolean between = msg.from == owner && msg.to == peer || msg.from == peer && msg.to == owner;
            if (between && c != null && msg.mtime > c.clearedUpTo && !msg.deletedFor.contains(owner)) {
                list.add(msg);
            }
        }
        return list;
    }

    private synchronized List<Map<String, Object>> conversationList(long me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, Conversation> e : conversations.getOrDefault(me, new HashMap<>()).entrySet()) {
            if (e.getKey() == SYSTEM) {
                list.add(systemSession(me, e.getValue()));
                continue;
            }
            List<Msg> msgs = visible(me, e.getKey());
            if (msgs.isEmpty()) {
                continue;
            }
            Conversation c = e.getValue();
            Msg last = msgs.get(msgs.size() - 1);
            int unread = 0;
            for (Msg msg : msgs) {
                unread += msg.from != me && msg.mtime > c.readUpTo ? 1 : 0;
            }
            Map<String, Object> info = user(st.account(e.getKey()));
            info.remove("uid");
            info.put("chat_uid", e.getKey());
            info.put("type", last.body.get("type"));
            info.put("content", preview(last));
            info.put("unread", unread);
            info.put("is_top", c.topTime > 0 ? 1 : 0);
            info.put("top_time", c.topTime);
            info.put("mtime", last.mtime);
            list.add(info);
        }
        return list;
    }

    /** A notice to the user from the app's team; it shows in the user's system session. */
    synchronized void systemNotice(long uid, String text) {
        lastMtime = Math.max(lastMtime + 1, System.currentTimeMillis());
        notices.computeIfAbsent(uid, k -> new TreeMap<>()).put(lastMtime, text);
        conversation(uid, SYSTEM);
    }

    /** The user's system notices by mtime (a copy), for the system messages page. */
    synchronized TreeMap<Long, String> notices(long uid) {
        return new TreeMap<>(notices.getOrDefault(uid, new TreeMap<>()));
    }

    /** MessageInfo of the system session: its last notice; a tap opens the system messages page. */
    private Map<String, Object> systemSession(long me, Conversation c) {
        TreeMap<Long, String> mine = notices.get(me);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("chat_uid", SYSTEM);
        m.put("nickname", "系统消息");
        m.put("type", 0);
        m.put("content", mine.lastEntry().getValue());
        m.put("unread", mine.tailMap(c.readUpTo, false).size());
        m.put("is_system", 1);
        m.put("mtime", mine.lastKey());
        m.put("jump_url", WebApi.pageUrl(api, "system_message"));
        return m;
    }

    private static String preview(Msg msg) {
        switch ((Integer) msg.body.get("type")) {
            case 1: return "[图片]";
            case 2: return "[位置]";
            case 3: return "[语音]";
            case 4: return "[视频通话]";
            case 8: return "[礼物]";
            default: return (String) msg.body.get("content");
        }
    }

    /** ChatMessageInfo of a message as viewer sees it: chat_uid is the other user. */
    private Map<String, Object> json(Msg msg, long viewer) {
        State.Account sender = st.account(msg.from);
        Map<String, Object> m = new LinkedHashMap<>(msg.body);
        m.put("chat_uid", msg.from == viewer ? msg.to : msg.from);
        m.put("send_uid", msg.from);
        m.put("mtime", msg.mtime);
        m.put("status", 2);
        m.put("nickname", sender.nickname);
        m.put("face_url", api.photoUrl(sender.face));
        return m;
    }

    /** UserInfo of the other user of a chat. */
    Map<String, Object> user(State.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.uid);
        m.put("nickname", a.nickname);
        m.put("face_url", api.photoUrl(a.face));
        m.put("sex", a.sex);
        m.put("is_coach", a.coach ? 1 : 0);
        return m;
    }

    private static double km(Map<String, Object> store) {
        return Double.parseDouble(((String) store.get("distance")).replace("km", ""));
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- push socket

    /** Opens the push socket on a free loopback port (ApiServer.start). */
    void startPush() throws IOException {
        pushServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!pushServer.isClosed()) {
                try {
                    Socket s = pushServer.accept();
                    Thread t = new Thread(() -> serve(s), "push-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "push-accept");
        accept.setDaemon(true);
        accept.start();
    }

    void stopPush() {
        try {
            pushServer.close();
        } catch (IOException ignored) {
        }
        synchronized (online) {
            for (Map<Socket, String> sockets : online.values()) {
                for (Socket s : sockets.keySet()) {
                    close(s);
                }
            }
        }
    }

    private synchronized String pushToken(String session) {
        for (Map.Entry<String, String> e : pushTokens.entrySet()) {
            if (e.getValue().equals(session)) {
                return e.getKey();
            }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        pushTokens.put(token, session);
        return token;
    }

    /** SocketConfig of a logged-in session. */
    private Map<String, Object> socketConfig(String session) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("host", pushServer.getInetAddress().getHostAddress());
        m.put("port", pushServer.getLocalPort());
        m.put("timeout", 10000);
        m.put("heartDelay", 60);
        m.put("reconnectDelay", 5);
        m.put("loginString", "LOGIN:" + st.sessionUid(session) + ":" + pushToken(session));
        return m;
    }

    private void serve(Socket s) {
        long uid = 0;
        try {
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                byte[] body = new byte[in.readUnsignedShort()];
                in.readFully(body);
                String frame = new String(body, StandardCharsets.UTF_8);
                if (uid == 0) {
                    String[] p = frame.split(":");
                    String session;
                    synchronized (this) {
                        session = p.length == 3 && p[0].equals("LOGIN") ? pushTokens.get(p[2]) : null;
                    }
                    uid = session == null ? 0 : st.sessionUid(session);
                    if (uid == 0 || !p[1].equals(String.valueOf(uid))) {
                        write(s, "AUTH_ERROR");
                        return;
                    }
                    synchronized (online) {
                        Map<Socket, String> mine = online.computeIfAbsent(uid, k -> new LinkedHashMap<>());
                        for (Map.Entry<Socket, String> e : mine.entrySet()) {
                            if (!e.getValue().equals(session)) {
                                write(e.getKey(), "KICKOUT");
                            }
                        }
                        mine.put(s, session);
                    }
                    write(s, "LOGIN_OK");
                } else if (frame.equals("HEART")) {
                    write(s, "HEART");
                }
            }
        } catch (IOException e) {
            // the app went away
        } finally {
            synchronized (online) {
                if (online.containsKey(uid)) {
                    online.get(uid).remove(s);
                }
            }
            close(s);
        }
    }

    /** Sends "NOTIFY:type,from,json" to every socket of uid; true if one was online. */
    boolean push(long uid, String type, long from, Object body) {
        return pushFrame(uid, "NOTIFY:" + type + "," + from + "," + gson.toJson(body));
    }

    boolean pushFrame(long uid, String frame) {
        List<Socket> sockets;
        synchronized (online) {
            sockets = new ArrayList<>(online.getOrDefault(uid, new HashMap<>()).keySet());
        }
        for (Socket s : sockets) {
            write(s, frame);
        }
        return !sockets.isEmpty();
    }

    private static void write(Socket s, String text) {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        synchronized (s) {
            try {
                OutputStream out = s.getOutputStream();
                out.write(new byte[]{(byte) (body.length >> 8), (byte) body.length});
                out.write(body);
                out.flush();
            } catch (IOException e) {
                close(s);
            }
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
