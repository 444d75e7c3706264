// Stands in for the app's backend, which can't be had here: video calls, call gifts and the lucky wheel.
package lanmei.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * A call goes calling (send_video_chat) → ringing (notice_call_apply pushes "video_call" notice to
 * the callee) → talking (call_video_success, "agree" to the caller) → ended (call_video_end,
 * refuse, cancel, or the balance running out). The caller pays {@link #PRICE} diamonds per started
 * minute of talk, taken from State.Account.balance when the call is answered and then at each
 * heartbeat and at the end; a call starts only when the balance covers a minute, and ends
 * ("nomoney") when it can't pay the next one; heartbeats warn the caller before (see warn). Gifts
 * and paid wheel games cost their price too.
 */
public class CallApi {

    /** Diamonds per started minute of a call. */
    static final int PRICE = 60;
    /** Diamonds a paid lucky-wheel game costs the caller. */
    static final int WHEEL_PRICE = 20;
    /** Beats of one side the other may miss in a row before it counts as gone. */
    static final int HEART_COUNT = 3;
    private static final Map<ApiServer, CallApi> SERVERS = new java.util.WeakHashMap<>();

    /**
     * id, name, English name, price, animation type (1 box, 4 kiss, 5 chest: drawn by views): the
     * gifts of MeetApi.GIFTS (one catalogue for homepages, chats and calls) with their animations.
     */
    private static final Object[][] GIFTS = {
            {1, MeetApi.GIFTS[0][1], "kiss", MeetApi.GIFTS[0][2], 4},
            {2, MeetApi.GIFTS[1][1], "box", MeetApi.GIFTS[1][2], 1},
            {3, MeetApi.GIFTS[2][1], "chest", MeetApi.GIFTS[2][2], 5},
    };
    /** The wheel's segments: action, text (gift segments give the gift of that id). */
    private static final String[][] WHEEL = {
            {"text", "唱一首歌"}, {"gift", "1"}, {"turth", "说一个秘密"}, {"text", "说一句好听的话"},
            {"gift", "2"}, {"turth", "看看你的房间"},
    };

    static class Call {
        String id;
        long caller;
        long callee;
        String channel;
        String key;
        /** calling, ringing, talking, ended */
        String status = "calling";
        long start;
        long paid;
        /** What the caller was last told of the balance: 0 nothing, 1 the low-balance hint, 2 the blur. */
        int warned;
        /** uid -> beats of the other side since its last one */
        final Map<Long, Integer> missed = new HashMap<>();
    }

    static class Game {
        int id;
        Call call;
        boolean pay;
        String status = "invited";
    }

    private final ApiServer api;
    private final State st;
    private final Map<String, Call> calls = new HashMap<>();
    private final Map<Integer, Game> games = new HashMap<>();
    private final Random random = new Random();
    private int nextCall = 1;
    private int nextGame = 1;
    private int nextRecord = 1;
    /** call id -> the uids whose frame snapshots came in (call_video/check_up). */
    private final Map<String, List<Long>> snapshots = new HashMap<>();

    private CallApi(ApiServer api) {
        this.api = api;
        this.st = api.state;
    }

    static void register(ApiServer api) {
        CallApi c = new CallApi(api);
        State st = api.state;
        synchronized (SERVERS) {
            SERVERS.put(api, c);
        }

        // Apis.checkMoney (coach_uid), before calling: a first-pay offer while the balance can't
        // pay a minute, else the callback that starts the call.
        api.route("call_video/send_video_chat_alert", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                State.Account callee = st.account(ChatApi.parseLong(req.get("coach_uid")));
                String bad = c.checkCall(me, callee);
                if (bad != null) {
                    return ApiServer.fail(bad);
                }
                Map<String, Object> m = ApiServer.ok("");
                if (me.balance < PRICE) {
                    m.put("first_pay_alert", c.firstPayAlert());
                    return m;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("coach_uid", String.valueOf(callee.uid));
                m.put("callback", callback("video_chat", data));
                return m;
            }
        });

        // Apis.sendVideoChat (coach_uid): opens a call and its channel. Answer: SendVideoChatEntity.
        api.route("call_video/send_video_chat", req -> {
            synchronized (c) {
                State.Account me = st.account(st.sessionUid(req.session));
                State.Account callee = st.account(ChatApi.parseLong(req.get("coach_uid")));
                String bad = c.checkCall(me, callee);
                if (bad != null) {
                    return ApiServer.fail(bad);
                }
                if (me.balance < PRICE) {
                    Map<String, Object> m = ApiServer.fail("余额不足，请先充值");
                    m.put("first_pay_alert", c.firstPayAlert());
                    return m;
                }
                Call call = new Call();
                call.id = String.valueOf(c.nextCall++);
                call.caller = me.uid;
                call.callee = callee.uid;
                call.key = UUID.randomUUID().toString().replace("-", "");
                call.channel = "call_" + call.id + "_" + call.key.substring(0, 8);
                c.calls.put(call.id, call);
                Map<String, Object> m = ApiServer.ok("");
                m.put("call_video_info", c.info(call, me));
                return m;
            }
        });

        // Apis.callVideoChat / sendVoip (receive_uid, call_video_id, is_cancel): the caller rings
        // the callee ("video_call" notice), or cancels. Answer: ReceiveVideoChatEntity.
        api.route("call_video/notice_call_apply", req -> {
            synchronized (c) {
                Call call = c.call(req, true);
                if (call == null) {
                    return ApiServer.fail("通话不存在");
                }
                if (req.getInt("is_cancel", 0) == 1) {
                    c.end(call, call.callee, "end", "对方已取消");
                    return ApiServer.ok("");
                }
                if (call.status.equals("ended")) {
                    return ApiServer.fail("通话已结束");
                }
                State.Account caller = st.account(call.caller);
                Map<String, Object> notice = c.event(call, "notice");
                notice.put("nickname", caller.nickname);
                notice.put("send_big_face", api.photoUrl(caller.face));
                notice.put("send_sml_face", api.photoUrl(caller.face));
                boolean online = api.chat.push(call.callee, "video_call", call.caller, notice);
                if (online && call.status.equals("calling")) {
                    call.status = "ringing";
                    api.chat.push(call.caller, "video_call", call.callee, c.event(call, "ring"));
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("call_video_id", call.id);
                info.put("is_online", online ? 1 : 0);
                Map<String, Object> m = ApiServer.ok("");
                m.put("call_video_info", info);
                return m;
            }
        });

        // Apis.checkCallVideoChatOnLine: is the caller still waiting for this call?
        api.route("call_video/online", req -> {
            synchronized (c) {
                Call call = c.call(req, false);
                return call != null && !call.status.equals("ended") ? ApiServer.ok("") : ApiServer.fail("对方已挂断");
            }
        });

        // Apis.acceptVideoChat: the callee answers; the first minute is paid. Answer: the call.
        api.route("call_video/call_video_success", req -> {
            synchronized (c) {
                Call call = c.call(req, false);
                if (call == null || call.callee != st.sessionUid(req.session) || call.status.equals("ended")) {
                    return ApiServer.fail("对方已挂断");
                }
                if (call.status.equals("talking")) {
                    return ApiServer.fail("通话已接通");
                }
                call.status = "talking";
                call.start = System.currentTimeMillis();
                if (!c.bill(call)) {
                    return ApiServer.fail("对方余额不足，通话已结束");
                }
                api.chat.push(call.caller, "video_call", call.callee, c.event(call, "agree"));
                Map<String, Object> m = ApiServer.ok("");
                m.put("call_video_info", c.info(call, st.account(call.callee)));
                return m;
            }
        });

        // Apis.refuseVideoChat: either side ends the call before it is talking (or a side fails).
        api.route("call_video/call_video_refuse", req -> {
            synchronized (c) {
                Call call = c.call(req, false);
                long me = st.sessionUid(req.session);
                if (call == null) {
                    return ApiServer.fail("通话不存在");
                }
                if (!call.status.equals("ended")) {
                    if (me == call.callee && !call.status.equals("talking")) {
                        call.status = "ended";
                        api.chat.push(call.caller, "video_call", call.callee, c.event(call, "refuse"));
                    } else {
                        c.end(call, me == call.caller ? call.callee : call.caller, "end", "通话已结束");
                    }
                }
                return ApiServer.ok("");
            }
        });

        // Apis.sendHeart: the talk goes on; bills the minutes begun since, or ends for no money.
        // A side that misses more than HEART_COUNT beats of the other in a row is gone: the call
        // ends and the other side hears "noheart".
        api.route("call_video/call_video_heart", req -> {
            synchronized (c) {
                Call call = c.call(req, false);
                if (call == null || call.status.equals("ended")) {
                    return ApiServer.fail("通话已结束");
                }
                if (call.status.equals("talking") && !c.bill(call)) {
                    return ApiServer.fail("余额不足，通话已结束");
                }
                if (call.status.equals("talking")) {
                    c.warn(call);
                }
                long me = st.sessionUid(req.session);
                call.missed.put(me, 0);
                if (call.status.equals("talking") && call.missed.merge(me == call.caller ? call.callee : call.caller, 1, Integer::sum) > HEART_COUNT) {
                    c.end(call, me, "noheart", "对方网络异常，通话已结束");
                    return ApiServer.fail("通话已结束");
                }
                return ApiServer.ok("");
            }
        });

        // Apis.endVideoChat (call_video_id, duration, ...): hang up; the talk is billed.
        api.route("call_video/call_video_end", req -> {
            synchronized (c) {
                Call call = c.call(req, false);
                long me = st.sessionUid(req.session);
                if (call == null) {
                    return ApiServer.fail("通话不存在");
                }
                if (!call.status.equals("ended")) {
                    c.end(call, me == call.caller ? call.callee : call.caller, "end", "对方已挂断");
                }
                if (me != call.caller || call.start == 0) {
                    return ApiServer.ok("通话已结束");
                }
                return ApiServer.ok("通话已结束，本次消费" + call.paid + "钻石，余额" + st.account(call.caller).balance + "钻石");
            }
        });

        // Apis.sendGift (order_id: the call, coach_uid, gift_id) during a call. Answer: SendGiftEntity.
        api.route("call_video/send_gift", req -> {
            synchronized (c) {
                long me = st.sessionUid(req.session);
                Call call = c.calls.get(req.get("order_id"));
                Object[] gift = gift(req.getInt("gift_id", 0));
                if (me == 0 || gift == null) {
                    return ApiServer.fail("礼物不存在");
                }
                State.Account a = st.account(me);
                if (a.balance < (Integer) gift[3]) {
                    Map<String, Object> m = ApiServer.fail("余额不足");
                    Map<String, Object> btn = new LinkedHashMap<>();
                    btn.put("msg", "你的钻石不够送这个礼物了，充值后再送吧");
                    btn.put("confirm", "去充值");
                    m.put("confirmBtn", btn);
                    return m;
                }
                a.balance -= (Integer) gift[3];
                Map<String, Object> notify = new LinkedHashMap<>();
                notify.put("record_id", String.valueOf(c.nextRecord++));
                notify.put("gift_id", gift[0]);
                notify.put("send_num", 1);
                notify.put("gift_value", gift[1] + " ×1");
                notify.put("add_price", "+" + gift[3]);
                long to = ChatApi.parseLong(req.get("coach_uid"));
                api.chat.push(call != null && call.callee != me ? call.callee : to, "video_gift", me, notify);
                Map<String, Object> m = ApiServer.ok("赠送成功");
                m.put("notify", notify);
                m.put("remain_diamond", String.valueOf(a.balance));
                return m;
            }
        });

        // Apis.postGiftSend (gift_id, chat_uid, ctime): a gift in chat, as a message of type 8,
        // unless MeetApi's gift/send refuses it (the receiver blocked the sender).
        ApiServer.Endpoint blocked = api.routeOf("gift/send");
        api.route("gift/send", req -> {
            Object refused = blocked.handle(req);
            if (refused != null) {
                return refused;
            }
            synchronized (c) {
                long me = st.sessionUid(req.session);
                long to = ChatApi.parseLong(req.get("chat_uid"));
                Object[] gift = gift(req.getInt("gift_id", 0));
                if (me == 0 || st.account(to) == null || to == me || gift == null) {
                    return ApiServer.fail("礼物不存在");
                }
                State.Account a = st.account(me);
                if (a.balance < (Integer) gift[3]) {
                    return ApiServer.fail("余额不足，请先充值");
                }
                a.balance -= (Integer) gift[3];
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("type", 8);
                body.put("gift_id", gift[0]);
                body.put("ctime", ChatApi.parseLong(req.get("ctime")));
                body.put("gift_info", Map.of("gift_name", gift[1]));
                ChatApi.Msg msg = api.chat.addMessage(me, to, body);
                Map<String, Object> m = ApiServer.ok("");
                m.put("mtime", msg.mtime);
                m.put("remain_diamond", String.valueOf(a.balance));
                m.put("account_money", String.valueOf(a.balance));
                m.put("gift_info", body.get("gift_info"));
                m.put("has_msg", 1);
                return m;
            }
        });

        // Apis.refreshTurntable (order_no: the call): the wheel's segments.
        api.route("game/init_turntable", req -> {
            Map<String, Object> m = ApiServer.ok("");
            m.put("turntable_list", wheel());
            return m;
        });

        // Apis.requestTurntableGame (order_no: the call): the callee invites the caller to a game,
        // paid by the caller ("game_turntable" open_turntable; is_pay 1: recharge first).
        api.route("game/play_turntable", req -> {
            synchronized (c) {
                Call call = c.calls.get(req.get("order_no"));
                if (call == null || !call.status.equals("talking") || call.callee != st.sessionUid(req.session)) {
                    return ApiServer.fail("通话已结束");
                }
                boolean poor = st.account(call.caller).balance < WHEEL_PRICE;
                Game game = new Game();
                game.id = c.nextGame++;
                game.call = call;
                game.pay = true;
                c.games.put(game.id, game);
                Map<String, Object> invite = new LinkedHashMap<>();
                invite.put("type", "open_turntable");
                invite.put("game_id", game.id);
                invite.put("is_pay", poor ? 1 : 0);
                invite.put("pay_url", api.baseUrl() + "/page/recharge");
                invite.put("text", "幸运转盘需要" + WHEEL_PRICE + "钻石，余额不足请先充值");
                invite.put("time", 15);
                api.chat.push(call.caller, "game_turntable", call.callee, invite);
                return ApiServer.ok("已发送邀请");
            }
        });

        // Apis.acceptTurntableGame (game_id): the caller pays and spins. Answer: where it stops.
        api.route("game/turntable_success", req -> {
            synchronized (c) {
                Game game = c.games.get(req.getInt("game_id", 0));
                if (game == null || !game.status.equals("invited") || game.call.caller != st.sessionUid(req.session)) {
                    return ApiServer.fail("游戏已结束");
                }
                State.Account a = st.account(game.call.caller);
                if (game.pay && a.balance < WHEEL_PRICE) {
                    return ApiServer.fail("余额不足，请先充值");
                }
                a.balance -= game.pay ? WHEEL_PRICE : 0;
                game.status = "played";
                int turn = c.random.nextInt(WHEEL.length);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("turn_id", turn);
                result.put("turns", 3);
                result.put("second", 5);
                result.put("action_type", WHEEL[turn][0]);
                result.put("action_text", WHEEL[turn][0].equals("gift") ? gift(Integer.parseInt(WHEEL[turn][1]))[1] : WHEEL[turn][1]);
                result.put("gift_id", WHEEL[turn][0].equals("gift") ? Integer.parseInt(WHEEL[turn][1]) : 0);
                result.put("send_num", 1);
                Map<String, Object> push = new LinkedHashMap<>(result);
                push.put("type", "success");
                push.put("game_id", game.id);
                api.chat.push(game.call.callee, "game_turntable", game.call.caller, push);
                Map<String, Object> m = ApiServer.ok("");
                m.putAll(result);
                return m;
            }
        });

        // Apis.refuseTurntableGame (game_id).
        api.route("game/turntable_refuse", req -> {
            synchronized (c) {
                Game game = c.games.get(req.getInt("game_id", 0));
                if (game == null || !game.status.equals("invited")) {
                    return ApiServer.fail("游戏已结束");
                }
                game.status = "refused";
                Map<String, Object> push = new LinkedHashMap<>();
                push.put("type", "refuse");
                push.put("game_id", game.id);
                api.chat.push(game.call.callee, "game_turntable", game.call.caller, push);
                return ApiServer.ok("");
            }
        });

        // Apis.callVideoSwitchSignal (call_video_id, type 0 video / 1 voice): the other side is
        // told ("signal_notify").
        api.route("call_video/switch_signal", req -> {
            synchronized (c) {
                Call call = c.call(req, false);
                if (call == null || !call.status.equals("talking")) {
                    return ApiServer.fail("通话已结束");
                }
                long me = st.sessionUid(req.session);
                int type = req.getInt("type", 0);
                Map<String, Object> notify = new LinkedHashMap<>();
                notify.put("type", type);
                notify.put("tip", type == 1 ? "对方已切换为语音通话" : "对方已切换为视频通话");
                api.chat.push(me == call.caller ? call.callee : call.caller, "signal_notify", me, notify);
                return ApiServer.ok("");
            }
        });

        // ConvertYUVTask's upload (video_call_check_up_config: the file under "file", call_video_id):
        // a JPEG snapshot of a side's own video during the call, kept for review.
        api.route("call_video/check_up", req -> {
            synchronized (c) {
                Call call = c.call(req, false);
                Req.Part file = req.files.get("file");
                if (call == null || !call.status.equals("talking") || file == null || file.bytes.length < 2
                        || (file.bytes[0] & 0xff) != 0xff || (file.bytes[1] & 0xff) != 0xd8) {
                    return ApiServer.fail("上传失败");
                }
                c.snapshots.computeIfAbsent(call.id, k -> new ArrayList<>()).add(st.sessionUid(req.session));
                return ApiServer.ok("");
            }
        });

        // Apis.reportRemote (call_video_id, content).
        api.route("call_video/call_video_report", req -> req.has("content") ? ApiServer.ok("举报成功，我们会尽快处理") : ApiServer.fail("请选择举报原因"));

        // Reports the app sends along a call: nothing to answer but ok.
        for (String path : new String[]{"call_video/call_video_stat", "call_video/video_gift_hasreceive", "android/crash_log"}) {
            api.route(path, req -> ApiServer.ok(""));
        }
    }

    /** For tests: the uids whose frame snapshots of the call came in, in order. */
    public static List<Long> snapshots(ApiServer api, String callId) {
        CallApi c;
        synchronized (SERVERS) {
            c = SERVERS.get(api);
        }
        synchronized (c) {
            return new ArrayList<>(c.snapshots.getOrDefault(callId, List.of()));
        }
    }

    /** null when me may call callee, else the message to show. */
    private String checkCall(State.Account me, State.Account callee) {
        if (me == null) {
            return "请先登录";
        }
        if (callee == null || callee.uid == me.uid) {
            return "用户不存在";
        }
        return null;
    }

    private Map<String, Object> firstPayAlert() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", "首充优惠");
        m.put("content", "视频通话[" + PRICE + "钻石/分钟]，充值后即可开始通话");
        m.put("enterLabel", "去充值");
        m.put("cancelLabel", "再想想");
        m.put("url", api.baseUrl() + "/page/recharge");
        return m;
    }

    private static Map<String, Object> callback(String funcName, Map<String, Object> data) {
        Map<String, Object> funcData = new LinkedHashMap<>();
        funcData.put("data", data);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("funcName", funcName);
        m.put("funcData", funcData);
        return m;
    }

    /** The call of call_video_id, if the session's user is in it (or its callee, for a caller's notice). */
    private Call call(Req req, boolean callerOnly) {
        Call call = calls.get(req.get("call_video_id"));
        long me = st.sessionUid(req.session);
        if (call == null || me != call.caller && (callerOnly || me != call.callee)) {
            return null;
        }
        return call;
    }

    /** CallVideoInfo for one side of the call. */
    private Map<String, Object> info(Call call, State.Account me) {
        State.Account caller = st.account(call.caller);
        State.Account callee = st.account(call.callee);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("call_video_id", call.id);
        m.put("channel_key", call.key);
        m.put("channel_name", call.channel);
        m.put("nickname", caller.nickname);
        m.put("coach_nickname", callee.nickname);
        m.put("big_face", api.photoUrl(callee.face));
        m.put("sml_face", api.photoUrl(callee.face));
        m.put("send_big_face", api.photoUrl(caller.face));
        m.put("send_sml_face", api.photoUrl(caller.face));
        m.put("diamond", String.valueOf(me.balance));
        m.put("account_money", String.valueOf(me.balance));
        m.put("diamond_recharge", api.baseUrl() + "/page/recharge");
        m.put("recharge_url", api.baseUrl() + "/page/recharge");
        m.put("heart_time", 10);
        m.put("heart_count", HEART_COUNT);
        m.put("disable_stream", 1);
        m.put("hangup_text", "通话不足3分钟，确定要挂断吗？");
        m.put("report_tips", List.of("色情低俗", "辱骂骚扰", "广告诈骗"));
        m.put("show_tips", List.of("视频通话" + PRICE + "钻石/分钟", "请文明聊天"));
        m.put("video_gift_info", gifts());
        m.put("turntable_list", wheel());
        Map<String, Object> checkUp = new LinkedHashMap<>();
        checkUp.put("frequency", 30);
        checkUp.put("url", api.baseUrl() + "/call_video/check_up");
        checkUp.put("filename", "file");
        checkUp.put("postData", "call_video_id=" + call.id);
        m.put("video_call_check_up_config", checkUp);
        // The other side's card (CusSpaceInfo), wish_status 1 while me doesn't follow them yet.
        State.Account other = me.uid == call.caller ? callee : caller;
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", String.valueOf(other.uid));
        user.put("card_uid", other.uid);
        user.put("nickname", other.nickname);
        user.put("face_url", api.photoUrl(other.face));
        user.put("sex", other.sex);
        user.put("age", HomeApi.age(other));
        user.put("service_city", other.city);
        user.put("wish_status", OrderStore.follows(api, me.uid).contains(other.uid) ? 2 : 1);
        m.put("chat_card_info", Map.of("userinfo", user));
        return m;
    }

    /** The gifts one can send (VideoGiftInfo), also in chat. */
    static List<Map<String, Object>> gifts() {
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Object[] g : GIFTS) {
            gifts.add(giftInfo(g));
        }
        return gifts;
    }

    private static Object[] gift(int id) {
        for (Object[] g : GIFTS) {
            if (g[0].equals(id)) {
                return g;
            }
        }
        return null;
    }

    private static Map<String, Object> giftInfo(Object[] g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gift_id", g[0]);
        m.put("gift_name", g[1]);
        m.put("gift_name_en", g[2]);
        m.put("price", String.valueOf(g[3]));
        m.put("gift_animate_type", g[4]);
        m.put("gift_value", g[1] + " ×1");
        m.put("add_price", "+" + g[3]);
        return m;
    }

    private static List<Map<String, Object>> wheel() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] w : WHEEL) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("action", w[0]);
            if (w[0].equals("gift")) {
                m.put("gift_info", giftInfo(gift(Integer.parseInt(w[1]))));
            } else {
                m.put("text", w[1]);
            }
            list.add(m);
        }
        return list;
    }

    /** A "video_call" push of the call. */
    private static Map<String, Object> event(Call call, String type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("is_new_version", 1);
        m.put("call_video_id", call.id);
        m.put("channel_key", call.key);
        m.put("channel_name", call.channel);
        return m;
    }

    /**
     * Takes the minutes begun so far that are not paid yet; false (the rest of the balance is
     * taken and the call ends, "nomoney" to both) when the balance can't pay them.
     */
    private boolean bill(Call call) {
        synchronized (st) {
            State.Account a = st.account(call.caller);
            long minutes = Math.max(1, (System.currentTimeMillis() - call.start + 59999) / 60000);
            long due = minutes * PRICE - call.paid;
            if (due > a.balance) {
                call.paid += a.balance;
                a.balance = 0;
                if (!call.status.equals("ended")) {
                    call.status = "ended";
                    api.chat.push(call.callee, "video_call_hunup", call.caller, hangUp(call, "nomoney", "对方余额不足，通话已结束"));
                }
                api.chat.push(call.caller, "video_call_hunup", call.callee, hangUp(call, "nomoney", "余额不足，通话已结束"));
                return false;
            }
            a.balance -= due;
            call.paid += due;
            return true;
        }
    }

    /**
     * At a heartbeat in the talk, tells the caller ("video_call_timer") when the balance stops
     * covering the next two minutes (the low-balance hint, with the seconds the balance lasts)
     * or the next one (the recharge blur: the app ends the call once the paid time is up), and
     * lifts them after a recharge.
     */
    private void warn(Call call) {
        synchronized (st) {
            long balance = st.account(call.caller).balance;
            int left = (int) ((call.start + call.paid / PRICE * 60000 - System.currentTimeMillis()) / 1000);
            int level = balance < PRICE ? 2 : balance < 2 * PRICE ? 1 : 0;
            if (level == call.warned) {
                return;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            if (level == 2 || call.warned == 2) {
                m.put("recharge_blur_immediate", 1);
                m.put("recharge_blur_show", level == 2 ? 1 : 0);
                m.put("recharge_blur_countdown", left);
                m.put("recharge_blur_text", "余额不足，" + left + "秒后通话将结束，充值后可继续通话");
                m.put("recharge_blur_btn", "去充值");
            } else {
                m.put("is_show", level);
                m.put("countdown", left + 60);
            }
            call.warned = level;
            api.chat.push(call.caller, "video_call_timer", call.callee, m);
        }
    }

    /** Ends the call (billing its talk) and tells the other side with a "video_call_hunup". */
    private void end(Call call, long other, String type, String message) {
        if (call.status.equals("ended")) {
            return;
        }
        boolean talking = call.status.equals("talking");
        call.status = "ended";
        if (talking) {
            bill(call);
        }
        api.chat.push(other, "video_call_hunup", other == call.caller ? call.callee : call.caller, hangUp(call, type, message));
    }

    private static Map<String, Object> hangUp(Call call, String type, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("message", message);
        m.put("call_video_id", call.id);
        return m;
    }
}
