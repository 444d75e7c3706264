// Stands in for the app's backend, which can't be had here: meeting people: swipe cards, likes,
// homepages, profiles, blocks, gifts, becoming a provider.
package lanmei.server;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per user: the profile beyond the account (pictures, texts, tags, photos, videos), the verdicts
 * given on others (like or pass, newest last), blocks, gifts received and a provider application.
 * Swiping is limited per day ({@link #MAX_MEET}, VIP {@link #VIP_MAX_MEET}); a non-VIP may recall
 * {@link #MAX_REDO} card a day. Everything is read and written with the state locked.
 */
class MeetApi {

    static final int MAX_MEET = 10;
    static final int VIP_MAX_MEET = 20;
    static final int MAX_REDO = 1;
    static final int PAGE = 10;
    /** A provider's WeChat contact: its price in yuan, paid as diamonds (10 a yuan). */
    static final int WX_PRICE = 52;
    /** Gifts on offer: id, name, price in diamonds. */
    static final Object[][] GIFTS = {{1, "玫瑰", 10}, {2, "巧克力", 30}, {3, "跑车", 300}};
    /** The reasons the report page offers. */
    static final String[] REPORT_REASONS = {"色情低俗", "辱骂骚扰", "广告诈骗", "虚假资料"};
    static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
    static final int[] STAR_START = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    static class Media {
        long id;
        String img;
        String video;
        int seconds;
    }

    static class Profile {
        String meetPic;
        String indexPic;
        String intro;
        String signature;
        String school;
        String nativePlace;
        String nowPlace;
        int height;
        int weight;
        String tags = "";
        Map<String, String> interest = new HashMap<>();
        final List<Media> photos = new ArrayList<>();
        final List<Media> videos = new ArrayList<>();
        /** uid -> true for a like, false for a pass; the newest last. */
        final LinkedHashMap<Long, Boolean> verdicts = new LinkedHashMap<>();
        final Set<Long> blocked = new HashSet<>();
        /** Users whose WeChat contact this one bought; users this one greeted. */
        final Set<Long> wxBought = new HashSet<>();
        final Set<Long> greeted = new HashSet<>();
        /** Who reported this user, and why. */
        final Map<Long, String> reports = new HashMap<>();
        /** Today's swipes and recalls, counted on {@link #day}. */
        LocalDate day;
        int swipes;
        int redos;
        /** The provider application (video img_path, video_path, face, index_pic) or null. */
        Map<String, String> application;
    }

    static void register(ApiServer api) {
        State st = api.state;
        Map<Long, Profile> profiles = new HashMap<>();
        long[] nextMedia = {1};

        // The video upload config the app reads from config/base (MainInfo.up_video_config).
        api.route("mapi.dating.example/config/base", req -> {
            Object answer = api.routeOf("config/base").handle(req);
            if (answer instanceof Map) {
                Map<String, Object> video = new LinkedHashMap<>(ConfigApi.photoConfig(api));
                video.put("url", api.baseUrl() + "/upload/video");
                video.put("filename", "img");
                video.put("video_filename", "video");
                video.put("minTime", 10);
                video.put("maxTime", 20);
                cast(answer).put("up_video_config", video);
            }
            return answer;
        });

        // OKUploadProgress to up_video_config: the cover (field "img") and the clip ("video").
        // Answer: servicer.model.Video.
        api.route("upload/video", req -> {
            long uid = st.sessionUid(req.session);
            Req.Part img = req.files.get("img");
            Req.Part video = req.files.get("video");
            if (st.account(uid) == null) {
                return ApiServer.fail("请先登录");
            }
            if (img == null || video == null || video.bytes.length == 0) {
                return ApiServer.fail("没有收到视频");
            }
            String imgPath = "photo/" + st.addPhoto(img.bytes, type(img, "image/jpeg"), uid) + ".jpg";
            String videoPath = "photo/" + st.addPhoto(video.bytes, type(video, "video/mp4"), uid) + ".mp4";
            Map<String, Object> m = ApiServer.ok("上传成功");
            m.put("img_path", imgPath);
            m.put("video_path", videoPath);
            m.put("video_url", api.photoUrl(videoPath));
            m.put("big_img_url", api.photoUrl(imgPath));
            m.put("small_img_url", api.photoUrl(imgPath));
            m.put("seconds", req.getInt("video_seconds", 0));
            return m;
        });

        // auth/index: applyCoachStatus follows the provider application: 1 none yet, 2 in review,
        // 0 approved.
        ApiServer.Endpoint auth = api.routeOf("auth/index");
        api.route("auth/index", req -> {
            Object answer = auth.handle(req);
            synchronized (st) {
                State.Account a = st.account(st.sessionUid(req.session));
                if (a != null && answer instanceof Map) {
                    cast(answer).put("applyCoachStatus", a.coach ? 0 : profile(profiles, a.uid).application != null ? 2 : 1);
                }
            }
            return answer;
        });

        // The homepage's report_url (uid): the user picks a reason and sends it to report/user.
        api.route("page/report", req -> {
            State.Account a = st.account(ChatApi.parseLong(req.get("uid")));
            StringBuilder body = new StringBuilder(a == null ? "<p>用户不存在</p>" : "<h1>举报" + WebApi.escape(a.nickname) + "</h1>");
            for (String reason : a == null ? new String[0] : REPORT_REASONS) {
                body.append("<p><label><input type=\"radio\" name=\"r\" value=\"").append(reason).append("\">")
                        .append(reason).append("</label></p>");
            }
            if (a != null) {
                body.append("<p><button onclick=\"var r=document.querySelector('input[name=r]:checked');if(!r){android.showBannerTips('请选择举报原因')}"
                        + "else{fetch('/report/user?uid=").append(a.uid).append("&content='+encodeURIComponent(r.value))"
                        + ".then(function(x){return x.json()}).then(function(o){android.showBannerTips(o.msg)})}\">提交</button></p>");
            }
            return ("<html><head><meta charset=\"utf-8\"><title>举报</title></head><body>" + body + "</body></html>")
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8);
        });

        // The report page's send (uid, content): one report per user and reported user.
        api.route("report/user", req -> {
            long self = st.sessionUid(req.session);
            State.Account a;
            synchronized (st) {
                a = st.account(ChatApi.parseLong(req.get("uid")));
                if (self == 0 || a == null) {
                    return ApiServer.fail(self == 0 ? "请先登录" : "用户不存在");
                }
                if (!List.of(REPORT_REASONS).contains(req.get("content"))) {
                    return ApiServer.fail("请选择举报原因");
                }
                if (profile(profiles, a.uid).reports.putIfAbsent(self, req.get("content")) != null) {
                    return ApiServer.fail("你已举报过该用户");
                }
            }
            // The reporter hears back in the system messages (outside st's lock: chat locks itself first).
            api.chat.systemNotice(self, "我们已收到你对" + a.nickname + "的举报（" + req.get("content") + "），会尽快处理");
            return ApiServer.ok("举报成功，我们会尽快处理");
        });

        // Apis.getMeetIndex (last_sync_time: the last uid sent). Answer: UserCardBlock.
        api.route("meet/index", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                Profile mine = profile(profiles, me.uid);
                long after = Long.parseLong("0" + req.get("last_sync_time").replaceAll("\\D", ""));
                List<Map<String, Object>> list = new ArrayList<>();
                long last = after;
                boolean more = false;
                for (State.Account a : st.accounts()) {
                    if (a.uid <= after || a.uid == me.uid || mine.verdicts.containsKey(a.uid)
                            || !visible(profiles, me.uid, a.uid) || (me.sex != 0 && a.sex == me.sex)) {
                        continue;
                    }
                    if (list.size() == PAGE) {
                        more = true;
                        break;
                    }
                    list.add(card(api, a, profile(profiles, a.uid)));
                    last = a.uid;
                }
                Map<String, Object> m = quota(me, mine, ApiServer.ok(""));
                m.put("list", list);
                m.put("has_more", more ? 1 : 0);
                m.put("last_sync_time", last);
                m.put("max_meet_num", MAX_MEET);
                m.put("vip_max_meet_num", VIP_MAX_MEET);
                m.put("meet_url", api.baseUrl() + "/meet/meet_list");
                m.put("vip_url", WebApi.pageUrl(api, "vip"));
                return m;
            }
        });

        // Apis.meetLike / meetUnlike (see_uid, _sid "meet" from the cards, "home" from a
        // homepage): a like, or a pass (which also takes a like back). Cards count on the daily
        // quota. Answer: SlideCardResult.
        for (String verdict : new String[]{"like", "unlike"}) {
            api.route("meet/" + verdict, req -> {
                synchronized (st) {
                    State.Account me = st.account(st.sessionUid(req.session));
                    if (me == null) {
                        return ApiServer.fail("请先登录");
                    }
                    Profile mine = profile(profiles, me.uid);
                    long see = Long.parseLong("0" + req.get("see_uid").replaceAll("\\D", ""));
                    if (see == me.uid || st.account(see) == null) {
                        return quota(me, mine, ApiServer.fail("用户不存在"));
                    }
                    boolean card = "meet".equals(req.get("_sid"));
                    quota(me, mine, new HashMap<>());
                    if (card && mine.swipes >= (me.vip ? VIP_MAX_MEET : MAX_MEET)) {
                        return quota(me, mine, ApiServer.fail("今日邂逅次数已用完"));
                    }
                    if (card) {
                        mine.swipes++;
                    }
                    mine.verdicts.remove(see);
                    mine.verdicts.put(see, verdict.equals("like"));
                    return quota(me, mine, ApiServer.ok(verdict.equals("like") ? "已喜欢" : ""));
                }
            });
        }

        // Apis.meetRedo (redo_uid): takes back the verdict on that user; a non-VIP has
        // MAX_REDO a day. Answer: SlideCardResult.
        api.route("meet/redo", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                Profile mine = profile(profiles, me.uid);
                long uid = Long.parseLong("0" + req.get("redo_uid").replaceAll("\\D", ""));
                quota(me, mine, new HashMap<>());
                if (!mine.verdicts.containsKey(uid)) {
                    return quota(me, mine, ApiServer.fail("没有可反悔的人了"));
                }
                if (!me.vip && mine.redos >= MAX_REDO) {
                    return quota(me, mine, ApiServer.fail("今日反悔次数已用完，开通会员可无限反悔"));
                }
                mine.redos++;
                mine.verdicts.remove(uid);
                return quota(me, mine, ApiServer.ok(""));
            }
        });

        // MomoListRequest (api.app.example): type 0 the users I like, type 2 those who like me,
        // newest first, page by page. Answer: CoachUserBlock.
        api.route("api.app.example/coach_recommend/index", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                List<Long> uids = new ArrayList<>();
                if (req.getInt("type", 0) == 2) {
                    profiles.forEach((uid, p) -> {
                        if (Boolean.TRUE.equals(p.verdicts.get(me.uid))) {
                            uids.add(uid);
                        }
                    });
                    uids.sort((a, b) -> Long.compare(b, a));
                } else {
                    profile(profiles, me.uid).verdicts.forEach((uid, like) -> {
                        if (like) {
                            uids.add(0, uid);
                        }
                    });
                }
                uids.removeIf(uid -> !visible(profiles, me.uid, uid));
                int page = Math.max(1, req.getInt("page", 1));
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = (page - 1) * PAGE; i < Math.min(uids.size(), page * PAGE); i++) {
                    State.Account a = st.account(uids.get(i));
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("coach_uid", String.valueOf(a.uid));
                    u.put("nickname", a.nickname);
                    u.put("sex", a.sex);
                    u.put("age", age(a));
                    u.put("face_url", api.photoUrl(a.face));
                    u.put("city_name", profile(profiles, a.uid).nowPlace != null ? profile(profiles, a.uid).nowPlace : a.city);
                    list.add(u);
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("list", list);
                m.put("has_more", uids.size() > page * PAGE ? 1 : 0);
                m.put("last_sync_time", page);
                return m;
            }
        });

        // The cards' "who likes me" page (and meet/index's meet_url): those who like me and the
        // users I like, newest first.
        api.route("meet/meet_list", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return WebApi.page("喜欢", "<p>请先在应用里登录</p>");
                }
                List<Long> fans = new ArrayList<>();
                profiles.forEach((uid, p) -> {
                    if (Boolean.TRUE.equals(p.verdicts.get(me.uid))) {
                        fans.add(uid);
                    }
                });
                fans.sort((a, b) -> Long.compare(b, a));
                List<Long> liked = new ArrayList<>();
                profile(profiles, me.uid).verdicts.forEach((uid, like) -> {
                    if (like) {
                        liked.add(0, uid);
                    }
                });
                return WebApi.page("喜欢", "<h3>喜欢我的</h3>" + likeRows(st, profiles, me.uid, fans, "还没有人喜欢你")
                        + "<h3>我喜欢的</h3>" + likeRows(st, profiles, me.uid, liked, "你还没有喜欢的人"));
            }
        });

        // Apis.getLmzServiceSpaceInfo (uid, _sid): a user's homepage. Answer: LMZHomeBlock. The
        // same path with see_coach is the servicer's page, answered by the route without host.
        api.route("mapi.dating.example/home/index", req -> {
            if (req.has("see_coach")) {
                ApiServer.Endpoint other = api.routeOf("home/index");
                return other != null ? other.handle(req) : ApiServer.fail("未知接口: home/index");
            }
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                State.Account a = st.account(Long.parseLong("0" + req.get("uid").replaceAll("\\D", "")));
                if (a == null) {
                    return ApiServer.fail("用户不存在");
                }
                if (profile(profiles, a.uid).blocked.contains(me.uid)) {
                    return ApiServer.fail("对方已将你拉黑");
                }
                Profile p = profile(profiles, a.uid);
                Map<String, Object> m = ApiServer.ok("");
                m.put("userinfo", userinfo(api, a, p, fans(profiles, a.uid)));
                Map<String, Object> interest = new LinkedHashMap<>();
                String[] groups = {"", "music", "sport", "topic"};
                for (int g = 1; g < 4; g++) {
                    interest.put(groups[g], tags(p.interest.getOrDefault(groups[g], ""), g));
                }
                m.put("interest", interest);
                m.put("photos", media(api, p.photos));
                m.put("videos", media(api, p.videos));
                m.put("is_wish", Boolean.TRUE.equals(profile(profiles, me.uid).verdicts.get(a.uid)) ? 1 : 0);
                m.put("is_black", profile(profiles, me.uid).blocked.contains(a.uid) ? 1 : 0);
                Map<String, Object> button = new LinkedHashMap<>();
                button.put("text", "60");
                m.put("bottom_button", button);
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("url", api.baseUrl() + "/share/info");
                share.put("postData", "type=home&uid=" + a.uid);
                m.put("share", share);
                m.put("report_url", api.baseUrl() + "/page/report?uid=" + a.uid);
                if (a.coach && a.uid != me.uid) {
                    boolean bought = profile(profiles, me.uid).wxBought.contains(a.uid);
                    Map<String, Object> buy = new LinkedHashMap<>();
                    buy.put("price", String.valueOf(WX_PRICE));
                    buy.put("url", api.baseUrl() + "/web/wx_pay?uid=" + a.uid);
                    Map<String, Object> wx = new LinkedHashMap<>();
                    wx.put("title", "微信号：" + (bought ? a.mobile : "******"));
                    wx.put("btn", bought ? "复制" : "查看微信");
                    wx.put("action", bought ? "copy" : "buy");
                    wx.put("buy_btn", buy);
                    m.put("wx_sell", wx);
                }
                return m;
            }
        });

        // WxAccountBuyDialog's pay page (uid): the provider's WeChat contact for WX_PRICE yuan,
        // paid from the diamond balance by wx/buy (uid), which must cover it.
        api.route("web/wx_pay", req -> {
            synchronized (st) {
                State.Account a = st.account(Long.parseLong("0" + req.get("uid").replaceAll("\\D", "")));
                String body = a == null || !a.coach ? "<p>没有找到这位服务者</p>"
                        : "<p>" + a.nickname + "的微信号：\uffe5" + WX_PRICE + "（" + WX_PRICE * 10 + "钻石）</p>"
                        + "<p><button onclick=\"fetch('/wx/buy?uid=" + a.uid + "').then(function(r){return r.json()})"
                        + ".then(function(o){if(o.ok!=1){android.showBannerTips(o.msg)}else{location.reload()}})\">用余额支付</button></p>";
                return ("<html><head><meta charset=\"utf-8\"><title>微信号</title></head><body>" + body + "</body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        });
        api.route("wx/buy", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                State.Account a = st.account(Long.parseLong("0" + req.get("uid").replaceAll("\\D", "")));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                if (a == null || !a.coach || a.uid == me.uid) {
                    return ApiServer.fail("用户不存在");
                }
                if (profile(profiles, me.uid).wxBought.contains(a.uid)) {
                    return ApiServer.fail("你已经买过了");
                }
                if (me.balance < WX_PRICE * 10) {
                    return ApiServer.fail("余额不足，请先充值");
                }
                me.balance -= WX_PRICE * 10;
                profile(profiles, me.uid).wxBought.add(a.uid);
                return ApiServer.ok("购买成功");
            }
        });

        // Apis.sayHi (chat_uid): may I greet this user (once, unless either blocked the other)?
        // Apis.sendHi (chat_uid, ctime, content of 1-30 chars): the greeting, a chat message.
        for (String path : new String[]{"msg/hi", "msg/send_hi"}) {
            api.route(path, req -> {
                long from = st.sessionUid(req.session);
                long uid = Long.parseLong("0" + req.get("chat_uid").replaceAll("\\D", ""));
                String content = req.get("content");
                synchronized (st) {
                    State.Account me = st.account(from);
                    State.Account to = st.account(uid);
                    if (me == null) {
                        return ApiServer.fail("请先登录");
                    }
                    if (to == null || to.uid == me.uid || !visible(profiles, me.uid, to.uid)) {
                        return ApiServer.fail("用户不存在");
                    }
                    if (profile(profiles, me.uid).greeted.contains(to.uid)) {
                        return ApiServer.fail("你已经打过招呼了");
                    }
                    if (path.equals("msg/hi")) {
                        return ApiServer.ok("");
                    }
                    if (content.isEmpty() || content.length() > 30) {
                        return ApiServer.fail("招呼内容为1-30个字");
                    }
                    profile(profiles, me.uid).greeted.add(to.uid);
                }
                // Sent as a chat message, outside the state's lock (the chat takes its own).
                Map<String, Object> body = new LinkedHashMap<>();
                body.put("type", 0);
                body.put("content", content);
                body.put("ctime", ChatApi.parseLong(req.get("ctime")));
                api.chat.addMessage(from, uid, body);
                return ApiServer.ok("打招呼成功");
            });
        }

        // Apis.addBlack / cancelBlack (black_uid): my blocks; a blocked user leaves my cards,
        // likes lists, and cannot open my page.
        for (String action : new String[]{"add", "cancel"}) {
            api.route("blacklist/" + action, req -> {
                synchronized (st) {
                    State.Account me = st.account(st.sessionUid(req.session));
                    if (me == null) {
                        return ApiServer.fail("请先登录");
                    }
                    long uid = Long.parseLong("0" + req.get("black_uid").replaceAll("\\D", ""));
                    if (st.account(uid) == null || uid == me.uid) {
                        return ApiServer.fail("用户不存在");
                    }
                    Set<Long> blocked = profile(profiles, me.uid).blocked;
                    if (action.equals("add")) {
                        blocked.add(uid);
                        return ApiServer.ok("已拉黑");
                    }
                    blocked.remove(uid);
                    return ApiServer.ok("已取消拉黑");
                }
            });
        }

        // Apis.getGiftConfig (coach_uid). Answer: HomepageGiftConfig with the sender's balance.
        api.route("gift/config", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("gift_info", giftBlock(api, me));
                return m;
            }
        });

        // Apis.postGiftSend (chat_uid): refused where the receiver blocked the sender, else null.
        // CallApi's gift/send asks this first, then charges the gift and delivers it in the chat.
        api.route("gift/send", req -> {
            synchronized (st) {
                State.Account to = st.account(ChatApi.parseLong(req.get("chat_uid")));
                return to != null && profile(profiles, to.uid).blocked.contains(st.sessionUid(req.session))
                        ? ApiServer.fail("对方已将你拉黑") : null;
            }
        });

        // my/menu: the Me header shows the place the user picked on the profile page, where there
        // is one.
        ApiServer.Endpoint menu = api.routeOf("my/menu");
        api.route("my/menu", req -> {
            Object answer = menu.handle(req);
            synchronized (st) {
                String place = profile(profiles, st.sessionUid(req.session)).nowPlace;
                if (place != null && answer instanceof Map && cast(answer).get("my_info") != null) {
                    cast(cast(answer).get("my_info")).put("now_place", place);
                }
            }
            return answer;
        });

        // Apis.saveUserInfo: the fields sent (never empty ones). Answer: BaseInfo.
        api.route("home/save_base_info", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                String bad = null;
                if (req.has("nickname") && req.get("nickname").length() > 20) {
                    bad = "昵称最多20个字";
                } else if (req.has("signature") && req.get("signature").length() < 5) {
                    bad = "个性签名字数为5-500";
                } else if (req.has("birthday") && AccountApi.parseDate(req.get("birthday")) == null) {
                    bad = "生日不正确";
                } else if (req.has("height") && (req.getInt("height", 0) < 100 || req.getInt("height", 0) > 250)) {
                    bad = "身高不正确";
                } else if (req.has("weight") && (req.getInt("weight", 0) < 30 || req.getInt("weight", 0) > 200)) {
                    bad = "体重不正确";
                }
                for (String pic : new String[]{"face", "meet_pic", "index_pic"}) {
                    if (bad == null && req.has(pic) && !ownPhoto(st, me.uid, req.get(pic))) {
                        bad = "图片不存在";
                    }
                }
                if (bad != null) {
                    return ApiServer.fail(bad);
                }
                Profile p = profile(profiles, me.uid);
                if (req.has("nickname")) {
                    me.nickname = req.get("nickname");
                }
                if (req.has("birthday")) {
                    me.birthday = AccountApi.parseDate(req.get("birthday")).toString();
                }
                if (req.has("face")) {
                    me.face = req.get("face");
                }
                p.meetPic = req.has("meet_pic") ? req.get("meet_pic") : p.meetPic;
                p.indexPic = req.has("index_pic") ? req.get("index_pic") : p.indexPic;
                p.intro = req.has("intro") ? req.get("intro") : p.intro;
                p.signature = req.has("signature") ? req.get("signature") : p.signature;
                p.school = req.has("school") ? req.get("school") : p.school;
                p.nativePlace = req.has("native_place") ? req.get("native_place") : p.nativePlace;
                p.nowPlace = req.has("now_place") ? req.get("now_place") : p.nowPlace;
                p.height = req.getInt("height", p.height);
                p.weight = req.getInt("weight", p.weight);
                p.tags = req.has("tags") ? req.get("tags") : p.tags;
                if (req.has("interest")) {
                    com.google.gson.JsonObject o = com.google.gson.JsonParser.parseString(req.get("interest")).getAsJsonObject();
                    o.keySet().forEach(k -> p.interest.put(k, o.get(k).getAsString()));
                }
                return ApiServer.ok("保存成功");
            }
        });

        // Apis.uploadHomepageImage (img_path) / uploadHomepageVideo (video_path, video_seconds,
        // img_path): files this user uploaded, added to the homepage.
        api.route("home/up_photo", req -> {
            synchronized (st) {
                long uid = st.sessionUid(req.session);
                if (st.account(uid) == null || !ownPhoto(st, uid, req.get("img_path"))) {
                    return ApiServer.fail(uid == 0 ? "请先登录" : "图片不存在");
                }
                Media m = new Media();
                m.id = nextMedia[0]++;
                m.img = req.get("img_path");
                profile(profiles, uid).photos.add(0, m);
                return ApiServer.ok("上传成功");
            }
        });
        api.route("home/up_video", req -> {
            synchronized (st) {
                long uid = st.sessionUid(req.session);
                if (st.account(uid) == null || !ownPhoto(st, uid, req.get("video_path")) || !ownPhoto(st, uid, req.get("img_path"))) {
                    return ApiServer.fail(uid == 0 ? "请先登录" : "视频不存在");
                }
                Media m = new Media();
                m.id = nextMedia[0]++;
                m.img = req.get("img_path");
                m.video = req.get("video_path");
                m.seconds = req.getInt("video_seconds", 0);
                profile(profiles, uid).videos.add(0, m);
                return ApiServer.ok("上传成功");
            }
        });

        // Apis.addComment (order_no, comment_tag_ids): the rating of a finished call, once per
        // call and user. Answer: BaseInfo.
        Map<String, String> comments = new HashMap<>();
        api.route("comment/add_comment", req -> {
            synchronized (st) {
                long uid = st.sessionUid(req.session);
                if (st.account(uid) == null) {
                    return ApiServer.fail("请先登录");
                }
                if (!req.has("order_no") || !req.get("comment_tag_ids").matches("\\d+(,\\d+)*")) {
                    return ApiServer.fail("请选择评价标签");
                }
                if (comments.putIfAbsent(uid + "|" + req.get("order_no"), req.get("comment_tag_ids")) != null) {
                    return ApiServer.fail("你已经评价过了");
                }
                return ApiServer.ok("评价成功");
            }
        });

        // Apis.checkCoachApply: may this user apply to be a provider? Answer: CoachApplyInfo.
        api.route("coach/is_check_apply", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                if (me.coach) {
                    return ApiServer.fail("你已经是服务者了");
                }
                if (profile(profiles, me.uid).application != null) {
                    return ApiServer.fail("你的申请正在审核中");
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("face_path", me.face);
                m.put("face_url", api.photoUrl(me.face));
                return m;
            }
        });

        // Apis.applyUserFaceVideo (video_path, video_seconds, img_path, face, index_pic): the
        // application, to be reviewed (ApiServer.setCoach). Answer: AlertCallback.
        api.route("coach/add_apply", req -> {
            synchronized (st) {
                State.Account me = st.account(st.sessionUid(req.session));
                if (me == null) {
                    return ApiServer.fail("请先登录");
                }
                String bad = null;
                if (!ownPhoto(st, me.uid, req.get("video_path")) || !ownPhoto(st, me.uid, req.get("img_path"))) {
                    bad = "请先录制认证视频";
                } else if (!ownPhoto(st, me.uid, req.get("face"))) {
                    bad = "请上传头像";
                } else if (!ownPhoto(st, me.uid, req.get("index_pic"))) {
                    bad = "请上传形象照";
                } else if (profile(profiles, me.uid).application != null || me.coach) {
                    bad = "你的申请正在审核中";
                }
                if (bad != null) {
                    return ApiServer.fail(bad);
                }
                Map<String, String> app = new HashMap<>();
                for (String k : new String[]{"video_path", "img_path", "face", "index_pic"}) {
                    app.put(k, req.get(k));
                }
                profile(profiles, me.uid).application = app;
                Map<String, Object> m = ApiServer.ok("申请已提交");
                m.put("title", "申请已提交");
                m.put("message", "我们会在24小时内完成审核，请留意系统通知");
                m.put("enterLabel", "知道了");
                return m;
            }
        });
    }

    static Profile profile(Map<Long, Profile> profiles, long uid) {
        return profiles.computeIfAbsent(uid, k -> new Profile());
    }

    /** The likes page's rows: nickname, age and city of each user not blocked, or the empty text. */
    static String likeRows(State st, Map<Long, Profile> profiles, long me, List<Long> uids, String empty) {
        StringBuilder b = new StringBuilder();
        for (long uid : uids) {
            State.Account a = st.account(uid);
            if (a != null && visible(profiles, me, uid)) {
                b.append("<p>").append(WebApi.escape(a.nickname)).append(" · ").append(age(a)).append("岁")
                        .append(a.city == null ? "" : " · " + WebApi.escape(a.city)).append("</p>");
            }
        }
        return b.length() == 0 ? "<p>" + empty + "</p>" : b.toString();
    }

    /** Neither blocked the other. */
    static boolean visible(Map<Long, Profile> profiles, long me, long other) {
        return !profile(profiles, me).blocked.contains(other) && !profile(profiles, other).blocked.contains(me);
    }

    /** Sets the day's counters and adds the quota fields of UserCardBlock/SlideCardResult. */
    static Map<String, Object> quota(State.Account me, Profile p, Map<String, Object> m) {
        if (!LocalDate.now().equals(p.day)) {
            p.day = LocalDate.now();
            p.swipes = 0;
            p.redos = 0;
        }
        m.put("is_vip", me.vip ? 1 : 0);
        m.put("today_meet_count", p.swipes);
        m.put("can_meet", p.swipes < (me.vip ? VIP_MAX_MEET : MAX_MEET) ? 1 : 0);
        return m;
    }

    static int fans(Map<Long, Profile> profiles, long uid) {
        int n = 0;
        for (Profile p : profiles.values()) {
            n += Boolean.TRUE.equals(p.verdicts.get(uid)) ? 1 : 0;
        }
        return n;
    }

    static int age(State.Account a) {
        return a.birthday == null ? 0 : Period.between(LocalDate.parse(a.birthday), LocalDate.now()).getYears();
    }

    static String constellation(State.Account a) {
        if (a.birthday == null) {
            return null;
        }
        LocalDate d = LocalDate.parse(a.birthday);
        int m = d.getMonthValue() - 1;
        return d.getDayOfMonth() < STAR_START[m] ? STARS[m] : STARS[(m + 1) % 12];
    }

    /** UserCardInfo. */
    static Map<String, Object> card(ApiServer api, State.Account a, Profile p) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("uid", a.uid);
        c.put("nickname", a.nickname);
        c.put("sex", a.sex);
        c.put("age", age(a));
        c.put("meet_pic", api.photoUrl(p.meetPic != null ? p.meetPic : a.face));
        c.put("constellation", constellation(a));
        c.put("city", p.nowPlace != null ? p.nowPlace : a.city);
        c.put("height", p.height);
        c.put("weight", p.weight);
        return c;
    }

    /** UserEntity of the homepage and the profile editor. */
    static Map<String, Object> userinfo(ApiServer api, State.Account a, Profile p, int fans) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", a.uid);
        u.put("nickname", a.nickname);
        u.put("sex", a.sex);
        u.put("is_coach", a.coach ? 1 : 0);
        u.put("is_vip", a.vip ? 1 : 0);
        u.put("fans_count", fans);
        u.put("face_url", api.photoUrl(a.face));
        u.put("big_face_url", api.photoUrl(a.face));
        u.put("meet_pic", api.photoUrl(p.meetPic));
        u.put("index_pic", api.photoUrl(p.indexPic));
        u.put("background_pic", api.photoUrl(p.indexPic != null ? p.indexPic : a.face));
        u.put("birthday", a.birthday);
        u.put("age", age(a));
        u.put("constellation", constellation(a));
        u.put("location_prov", a.prov);
        u.put("location_city", a.city);
        u.put("city", a.city);
        u.put("intro", p.intro);
        u.put("signature", p.signature);
        u.put("school", p.school);
        u.put("native_place", p.nativePlace);
        u.put("now_place", p.nowPlace);
        u.put("height", p.height);
        u.put("weight", p.weight);
        u.put("tags", tags(p.tags, 0));
        return u;
    }

    /** TagInfo list of comma-joined ids of one ConfigApi.TAGS group. */
    static List<Map<String, Object>> tags(String ids, int group) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            int i = Integer.parseInt("0" + id.trim()) - group * 100 - 1;
            if (i >= 0 && i < ConfigApi.TAGS[group].length) {
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("tag_id", group * 100 + i + 1);
                t.put("tag_name", ConfigApi.TAGS[group][i]);
                list.add(t);
            }
        }
        return list;
    }

    /** UploadVideoEntity list of photos or videos. */
    static List<Map<String, Object>> media(ApiServer api, List<Media> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Media m : items) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put(m.video == null ? "photo_id" : "video_id", String.valueOf(m.id));
            e.put("img_path", m.img);
            e.put("big_img_url", api.photoUrl(m.img));
            e.put("small_img_url", api.photoUrl(m.img));
            if (m.video != null) {
                e.put("video_path", m.video);
                e.put("video_url", api.photoUrl(m.video));
                e.put("video_seconds", m.seconds);
            }
            list.add(e);
        }
        return list;
    }

    /** ChatGiftBlock: the gifts and the sender's balance. */
    static Map<String, Object> giftBlock(ApiServer api, State.Account me) {
        List<Map<String, Object>> gifts = new ArrayList<>();
        for (Object[] g : GIFTS) {
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("gift_id", g[0]);
            gift.put("gift_name", g[1]);
            gift.put("price", String.valueOf(g[2]));
            gift.put("animateType", "1");
            gifts.add(gift);
        }
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("gift_title", "送礼物");
        b.put("gift_list", gifts);
        b.put("account_money", String.valueOf(me.balance));
        b.put("account_money_text", "钻石余额");
        b.put("recharge_url", api.baseUrl() + "/page/recharge");
        b.put("is_chatted", 1);
        return b;
    }

    /** An img_path/video_path of this server's files that the user uploaded. */
    static boolean ownPhoto(State st, long uid, String path) {
        if (!path.startsWith("photo/")) {
            return false;
        }
        State.Photo p = st.photo(Long.parseLong("0" + path.substring(6).replaceAll("\\..*$", "").replaceAll("\\D", "")));
        return p != null && p.owner == uid;
    }

    static String type(Req.Part part, String def) {
        return part.contentType != null ? part.contentType : def;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }
}
