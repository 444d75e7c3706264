// Stands in for the app's backend, which can't be had here: the servicer side: applying, grabbing, skills, videos, follows.
package lanmei.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ServicerApi {

    /** How many waiting orders one servicer may have grabbed at once. */
    static final int GRAB_LIMIT = 3;
    /** A rocket puts the servicer on top for this long, for this many diamonds. */
    static final long ROCKET_MS = 30 * 60 * 1000L;
    static final int ROCKET_PRICE = 30;
    /** Price tiers of a private video, and the rewards received that unlock each (none yet here). */
    static final Integer[] PRICES = {10, 20, 30, 50, 80, 100};
    static final Integer[] UNLOCK_AT = {0, 0, 3, 5, 10, 20};

    static void register(ApiServer api) {
        State st = api.state;
        OrderStore store = OrderStore.of(api);
        // uid -> service city
        Map<Long, String> serviceCity = new LinkedHashMap<>();
        // uid -> when the servicer's rocket placement ends
        Map<Long, Long> rockets = store.rockets;
        // the lucky-draw activity's image (a photo, added on first use)
        long[] luckImg = {0};

        registerVip(api, store);

        // SpeedListRequest (Apis.getSpeedyList, begin_id): the orders waiting to be grabbed in
        // the servicer's service city, newest first, 10 a page; for approved servicers only.
        // Answer: SpeedListInfo.
        api.route("speedy/speedy_list", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0 || !st.account(uid).coach) {
                return ApiServer.fail(uid == 0 ? "请先登录" : "成为服务者后才能报名约会");
            }
            String city = city(st, serviceCity, uid);
            int begin = req.getInt("begin_id", Integer.MAX_VALUE);
            List<Map<String, Object>> list = new ArrayList<>();
            boolean more = false;
            synchronized (store) {
                List<OrderStore.Speedy> all = new ArrayList<>(store.speedies.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    OrderStore.Speedy s = all.get(i);
                    if (s.status != OrderStore.WAITING || s.uid == uid || s.id >= begin
                            || !(s.type == 3 || city.equals(s.city)) || (s.invisible != null
                            && List.of(s.invisible.split(",")).contains(String.valueOf(uid)))) {
                        continue;
                    }
                    if (list.size() == 10) {
                        more = true;
                        break;
                    }
                    list.add(speedInfo(st, s, uid));
                }
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", list);
            m.put("has_more", more ? 1 : 0);
            m.put("service_prov", city);
            m.put("service_city", city);
            m.put("order_set", WebApi.pageUrl(api, "order_set"));
            m.put("empty_msg", "暂时没有可报名的约会");
            m.put("rocket", rocket(rockets, uid, 0, null));
            m.put("privilege_alert", Map.of("title", "报名已达上限",
                    "content", "同时最多报名" + GRAB_LIMIT + "个约会，等顾客选择后再来吧", "enter_lable", "我知道了"));
            // An approved servicer sees the lucky-draw activity: an image (type 1) that opens the
            // page below.
            if (st.account(uid).coach) {
                synchronized (luckImg) {
                    luckImg[0] = luckImg[0] != 0 ? luckImg[0] : st.addPhoto(Base64.getDecoder().decode(
                            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="), "image/png", 0);
                }
                m.put("float_activity", List.of(Map.of("type", 1, "img_url", api.baseUrl() + "/photo/" + luckImg[0] + ".png",
                        "url", api.baseUrl() + "/activity/luck")));
            }
            return m;
        });

        // The lucky-draw page the grab list's activity opens: one draw per order the servicer served.
        api.route("activity/luck", req -> {
            State.Account a = st.account(st.sessionUid(req.session));
            int draws = a == null ? 0 : store.served(a.uid);
            String body = a == null ? "请先在App内登录" : a.coach
                    ? a.nickname + "，你已完成" + draws + "单，可抽奖" + draws + "次" : "成为服务者后可参加";
            return ("<html><head><meta charset=\"utf-8\"><title>幸运抽奖</title></head><body><h1>幸运抽奖</h1><p>"
                    + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        });

        // Apis.grabOrder (speedy_id): the servicer signs up for an order. Answer: GrabOrderResult
        // (status 1 grabbed, 2 not possible, 4 past the limit with show_alert); for approved
        // servicers only. The customer hears of a grab on the push socket (speedy_choose_coach).
        api.route("speedy/grab_order", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0 || !st.account(uid).coach) {
                return ApiServer.fail(uid == 0 ? "请先登录" : "成为服务者后才能报名约会");
            }
            synchronized (store) {
                OrderStore.Speedy s = store.speedies.get((long) req.getInt("speedy_id", 0));
                Map<String, Object> m = ApiServer.ok("");
                m.put("speedy_id", req.getInt("speedy_id", 0));
                if (s == null || s.status != OrderStore.WAITING || s.uid == uid) {
                    m.put("status", 2);
                    m.put("msg", "约会已结束，看看别的吧");
                    m.put("status_tips", "已结束");
                    return m;
                }
                if (s.grabs.contains(uid)) {
                    m.put("status", 2);
                    m.put("msg", "你已报名这个约会");
                    m.put("status_tips", "已报名");
                    return m;
                }
                int open = 0;
                for (OrderStore.Speedy other : store.speedies.values()) {
                    if (other.status == OrderStore.WAITING && other.grabs.contains(uid)) {
                        open++;
                    }
                }
                if (open >= GRAB_LIMIT) {
                    m.put("status", 4);
                    m.put("msg", "报名已达上限");
                    m.put("status_tips", "抢单");
                    m.put("show_alert", Map.of("title", "报名已达上限",
                            "content", "同时最多报名" + GRAB_LIMIT + "个约会，等顾客选择后再来吧", "enter_lable", "我知道了"));
                    return m;
                }
                s.grabs.add(uid);
                Map<String, Object> coach = DatingApi.user(api, uid);
                coach.put("coach_uid", uid);
                coach.put("speedy_id", s.id);
                api.chat.push(s.uid, "speedy_choose_coach", uid, Map.of("push_content", coach.get("nickname") + "报名了你的约会",
                        "category_type", s.type, "ext_info", coach));
                m.put("status", 1);
                m.put("msg", "报名成功，等待顾客选择");
                m.put("status_tips", "已报名");
                m.put("is_show_hi", 1);
                return m;
            }
        });

        // Apis.sendHiReadyOrder (speedy_id): a servicer who signed up for an order greets its
        // customer in the chat.
        api.route("msg/greet", req -> {
            long uid = st.sessionUid(req.session);
            long to;
            synchronized (store) {
                OrderStore.Speedy s = store.speedies.get((long) req.getInt("speedy_id", 0));
                if (uid == 0 || s == null || !s.grabs.contains(uid)) {
                    return ApiServer.fail(uid == 0 ? "请先登录" : "报名后才能打招呼");
                }
                to = s.uid;
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("type", 0);
            body.put("content", "你好，我报名了你的约会，期待见面");
            api.chat.addMessage(uid, to, body);
            return ApiServer.ok("");
        });

        // Apis.changeServiceCity (city_name): the city whose orders the servicer sees.
        api.route("speedy/service_set", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0 || !DatingApi.CITIES.contains(req.get("city_name"))) {
                return ApiServer.fail(uid == 0 ? "请先登录" : "该城市暂未开放");
            }
            synchronized (serviceCity) {
                serviceCity.put(uid, req.get("city_name"));
            }
            return ApiServer.ok("接单城市已切换为" + req.get("city_name"));
        });

        // Apis.getTopRocket: a servicer on top sees the time left (ok 1); else is offered to buy
        // a rocket (ok 2, tip_msg). Answer: TopRocket.
        api.route("coach/top_rocket", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            synchronized (store) {
                Map<String, Object> rocket = rocket(rockets, uid, 0, null);
                Map<String, Object> m = ApiServer.ok("");
                if ((Integer) rocket.get("type") == 2) {
                    m.put("rocket", rocket);
                } else {
                    m.put("ok", 2);
                    m.put("tip_msg", "火箭置顶" + ROCKET_MS / 60000 + "分钟需要" + ROCKET_PRICE + "钻石，确定购买吗？");
                }
                return m;
            }
        });

        // Apis.buyTopRocket: pays a rocket from the balance and puts the servicer on top.
        api.route("coach/buy_top_rocket", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            synchronized (store) {
                if (!OrderStore.pay(st, uid, ROCKET_PRICE)) {
                    Map<String, Object> m = ApiServer.fail("余额不足");
                    m.put("rocket", Map.of("type", 3, "tips", "余额不足，购买火箭需要" + ROCKET_PRICE + "钻石"));
                    return m;
                }
                rockets.put(uid, System.currentTimeMillis() + ROCKET_MS);
                Map<String, Object> m = ApiServer.ok("");
                m.put("rocket", rocket(rockets, uid, 1, "置顶成功"));
                return m;
            }
        });

        // Apis.getRocketList (sex): the servicers of that sex on top now (list) and those who
        // served the most orders (hot_list). Answer: RocketList.
        api.route("coach/rocket_list", req -> {
            int sex = req.getInt("sex", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> hot = new ArrayList<>();
            synchronized (store) {
                long now = System.currentTimeMillis();
                List<Long> coaches = new ArrayList<>();
                for (OrderStore.Skill k : store.skills) {
                    if (!coaches.contains(k.uid) && (sex <= 0 || st.account(k.uid).sex == sex)) {
                        coaches.add(k.uid);
                    }
                }
                coaches.sort((a, b) -> store.served(b) - store.served(a));
                for (long coach : coaches) {
                    Map<String, Object> r = DatingApi.user(api, coach);
                    r.put("coach_uid", String.valueOf(coach));
                    r.put("face_url", r.get("face"));
                    if (rockets.getOrDefault(coach, 0L) > now) {
                        list.add(r);
                    }
                    if (store.served(coach) > 0 && hot.size() < 10) {
                        hot.add(r);
                    }
                }
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", list);
            m.put("hot_list", hot);
            return m;
        });

        // CollectListRequest (Apis.getCollectUsers, page): the servicers the user follows, 10 a
        // page, last followed first. Answer: CollectBlock.
        api.route("wish/wish_list", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            List<Long> follows = new ArrayList<>(store.follows(uid));
            java.util.Collections.reverse(follows);
            int page = Math.max(1, req.getInt("page", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * 10; i < Math.min(follows.size(), page * 10); i++) {
                synchronized (store) {
                    Map<String, Object> m = userinfo(api, store, follows.get(i));
                    m.put("coach_uid", String.valueOf(follows.get(i)));
                    m.put("city_name", st.account(follows.get(i)).city);
                    list.add(m);
                }
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", list);
            m.put("has_more", follows.size() > page * 10 ? 1 : 0);
            m.put("last_sync_time", System.currentTimeMillis() / 1000);
            return m;
        });

        // Apis.getPrepareApply (service_apply): the servicer application and its state (lbutton
        // status 0 to apply, 3 approved). Answer: Agreement.
        api.route("coach/prepare_apply", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            synchronized (store) {
                int status = st.account(uid).coach ? 3 : store.profile(uid).status;
                Map<String, Object> m = ApiServer.ok("");
                m.put("is_fin_facevideo_example", 2);
                m.put("lbutton", Map.of("status", status, "disabled", false,
                        "text", status == 3 ? "已成为服务者" : "成为服务者", "url", ""));
                m.put("rbutton", Map.of("status", 0, "disabled", false, "text", "专业认证",
                        "url", api.baseUrl() + "/page/profession"));
                m.put("userinfo", userinfo(api, store, uid));
                return m;
            }
        });

        // uid -> the servicer's videos (Video JSON as the app sent them, ids given here)
        Map<Long, List<Map<String, Object>>> videos = new java.util.HashMap<>();
        long[] nextVideo = {1};

        // Apis.getServiceSpaceEditConfig (service_space_edit): the servicer's profile, skills
        // and videos to edit. Answer: ServiceSpaceConfig.
        api.route("coach/add_coach_config", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            synchronized (store) {
                Map<String, Object> m = ApiServer.ok("");
                m.put("userinfo", userinfo(api, store, uid));
                List<Map<String, Object>> skills = new ArrayList<>();
                for (OrderStore.Skill k : store.skills) {
                    if (k.uid == uid) {
                        skills.add(Map.of("sid", k.sid, "name", k.name, "status", 1));
                    }
                }
                m.put("skill_list", skills);
                m.put("videos", videos.getOrDefault(uid, List.of()));
                m.put("max_video_num", 6);
                m.put("video_free_time", 5);
                m.put("video_buy_num", 0);
                m.put("video_price_config", Map.of("price", List.of(PRICES), "num", List.of(UNLOCK_AT)));
                Map<String, Object> upload = new LinkedHashMap<>(ConfigApi.photoConfig(api));
                upload.put("url", api.baseUrl() + "/upload/video");
                upload.put("filename", "img");
                upload.put("video_filename", "video");
                m.put("up_config", Map.of("video", upload));
                return m;
            }
        });

        // Apis.deleteVideo / delVideo (video_id): removes one of the servicer's own videos; a
        // homepage video is MediaApi's.
        ApiServer.Endpoint homepageVideo = api.routeOf("home/del_video");
        api.route("home/del_video", req -> {
            long uid = st.sessionUid(req.session);
            synchronized (store) {
                List<Map<String, Object>> own = videos.getOrDefault(uid, new ArrayList<>());
                if (uid == 0 || !own.removeIf(v -> String.valueOf(v.get("video_id")).equals(req.get("video_id")))) {
                    return homepageVideo.handle(req);
                }
            }
            return ApiServer.ok("视频已删除");
        });

        // Apis.getEditServiceSpaceInfo / getReCommitServiceSpaceInfo: submits the servicer
        // application (with the space's videos, as the app lists them: Video JSON), approved once
        // the base info (height, weight) is filled. Answer: AlertCallback.
        ApiServer.Endpoint apply = req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            synchronized (store) {
                OrderStore.Profile p = store.profile(uid);
                if (p.height <= 0 || p.weight <= 0) {
                    return ApiServer.fail("请先完善基本资料");
                }
                if (req.has("service_declar")) {
                    p.declar = req.get("service_declar");
                }
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> v : req.has("videos") ? (List<Map<String, Object>>) new com.google.gson.Gson()
                        .fromJson(req.get("videos"), List.class) : List.<Map<String, Object>>of()) {
                    if (((Number) v.getOrDefault("type", 0)).intValue() == 3 && (v.get("video_url") == null || v.get("video_url").toString().isEmpty())) {
                        return ApiServer.fail("请上传私密视频");
                    }
                    int tier = List.of(PRICES).indexOf(v.get("price") == null ? 0 : ((Number) v.get("price")).intValue());
                    if (((Number) v.getOrDefault("type", 0)).intValue() == 3 && (tier < 0 || UNLOCK_AT[tier] > 0)) {
                        return ApiServer.fail("私密视频的价格尚未解锁");
                    }
                    v.put("video_id", v.get("video_id") == null || ((Number) v.get("video_id")).intValue() == 0
                            ? nextVideo[0]++ : ((Number) v.get("video_id")).longValue());
                    list.add(v);
                }
                videos.put(uid, list);
                p.status = 3;
                st.account(uid).coach = true;
                return ApiServer.ok("你已成为服务者，快去接单吧");
            }
        };
        api.route("coach/edit", apply);
        api.route("coach/re_add_apply", apply);

        // Apis.saveBaseInfo (ServicerBaseInfoFragment: birthday, height, weight, service_declar,
        // face): the servicer's base info; the account fields go on to the route registered
        // before (the user profile's), if any. Answer: ConstellationModel.
        ApiServer.Endpoint userProfile = api.routeOf("home/save_base_info");
        api.route("home/save_base_info", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            java.time.LocalDate birthday = req.has("birthday") ? AccountApi.parseDate(req.get("birthday")) : null;
            if (req.has("birthday") && birthday == null) {
                return ApiServer.fail("请选择生日");
            }
            synchronized (store) {
                OrderStore.Profile p = store.profile(uid);
                p.height = req.has("height") ? req.getInt("height", p.height) : p.height;
                p.weight = req.has("weight") ? req.getInt("weight", p.weight) : p.weight;
                if (req.has("service_declar")) {
                    p.declar = req.get("service_declar");
                }
            }
            Object answer = userProfile != null ? userProfile.handle(req) : null;
            if (answer == null) {
                synchronized (st) {
                    State.Account a = st.account(uid);
                    a.birthday = birthday != null ? birthday.toString() : a.birthday;
                    a.face = req.has("face") ? req.get("face") : a.face;
                }
                answer = ApiServer.ok("保存成功");
            }
            if (answer instanceof Map && birthday != null) {
                ((Map<String, Object>) answer).put("constellation", constellation(birthday));
            }
            return answer;
        });

        // skill id -> review status (0 in review, 1 approved); a skill sent before any review is approved
        Map<Long, Integer> reviews = new java.util.HashMap<>();

        // Apis.addSkill (SkillUploadViewModel): adds or edits the servicer's skill of a category
        // (sid, or 99 for another talent): name, descriptions, video and photos; an edit made in
        // the app (sync sent) goes to review.
        api.route("skill/add_skill", req -> {
            long uid = st.sessionUid(req.session);
            String bad = uid == 0 ? "请先登录" : DatingApi.find(req.getInt("sid", 0)) == null && req.getInt("sid", 0) != 99
                    ? "请选择技能" : !req.has("name") ? "请填写技能名称" : null;
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            synchronized (store) {
                OrderStore.Skill k = store.skill(uid, req.get("sid"));
                k.name = req.get("name");
                k.desc = req.get("desc");
                k.videoUrl = req.get("video_url");
                k.videoImg = req.get("video_img");
                k.seconds = req.getInt("video_seconds", 0);
                k.photo = req.get("photo");
                reviews.put(k.id, req.has("sync") ? 0 : 1);
            }
            return ApiServer.ok("技能已提交");
        });

        // SkillListFragment (Apis.getSkillList): the servicer's own skills. Answer: SkillList.
        api.route("skill/skill_list", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (store) {
                for (OrderStore.Skill k : store.skills) {
                    if (k.uid == uid) {
                        list.add(skill(k, reviews.getOrDefault(k.id, 1)));
                    }
                }
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("skill_list", list);
            return m;
        });

        // Apis.getSkillById (id: the sid): one of the servicer's own skills. Answer: SkillDetails.
        api.route("skill/get_my_skill", req -> {
            long uid = st.sessionUid(req.session);
            synchronized (store) {
                for (OrderStore.Skill k : store.skills) {
                    if (uid != 0 && k.uid == uid && k.sid.equals(req.get("id"))) {
                        Map<String, Object> m = ApiServer.ok("");
                        m.putAll(skill(k, reviews.getOrDefault(k.id, 1)));
                        return m;
                    }
                }
            }
            return ApiServer.fail(uid == 0 ? "请先登录" : "技能不存在");
        });

        // ProfessionalSkillFragment (top list's callback_data: _uid, _sid): a servicer's skill as
        // customers see it, with the category's first price. Answer: ServicerSkillInfo.
        api.route("coach_skill/skill_detail", req -> {
            synchronized (store) {
                for (OrderStore.Skill k : store.skills) {
                    if (String.valueOf(k.uid).equals(req.get("_uid")) && k.sid.equals(req.get("_sid"))) {
                        Map<String, Object> m = ApiServer.ok("");
                        m.putAll(skill(k, 1));
                        Object[] c = DatingApi.find(Integer.parseInt(k.sid));
                        m.put("price", c == null ? "" : ((String) c[5]).split(",")[0] + "元/小时");
                        return m;
                    }
                }
            }
            return ApiServer.fail("技能不存在");
        });
    }

    /** The VIP servicer pages: the pool a VIP picks servicers from to recommend in a chat. */
    static void registerVip(ApiServer api, OrderStore store) {
        State st = api.state;
        // The user's profile (auth/index): a VIP's assistant has servicers to recommend.
        ApiServer.Endpoint auth = api.routeOf("auth/index");
        api.route("auth/index", req -> {
            Object answer = auth.handle(req);
            State.Account a = st.account(st.sessionUid(req.session));
            if (a != null && answer instanceof Map && ((Map<?, ?>) answer).get("myinfo") instanceof Map) {
                ((Map<String, Object>) ((Map<?, ?>) answer).get("myinfo")).put("vip_assistant_info",
                        Map.of("has_commend_coach", a.vip ? 1 : 0));
            }
            return answer;
        });

        // ServicerPoolRequest (Apis.getServicerPoolList: page, keyword): for VIPs, the servicers
        // (approved or with a skill) whose name holds the keyword, 10 a page. Answer: ServicerBlock.
        api.route("vip/coach_pool", req -> {
            State.Account me = st.account(st.sessionUid(req.session));
            if (me == null || !me.vip) {
                return ApiServer.fail(me == null ? "请先登录" : "开通VIP后可用");
            }
            List<Map<String, Object>> all = new ArrayList<>();
            String keyword = req.has("keyword") ? req.get("keyword") : "";
            synchronized (store) {
                for (State.Account a : st.accounts()) {
                    boolean skilled = store.skills.stream().anyMatch(k -> k.uid == a.uid);
                    if (a.uid != me.uid && (a.coach || skilled) && a.nickname.contains(keyword)) {
                        Map<String, Object> m = userinfo(api, store, a.uid);
                        m.put("coach_uid", a.uid);
                        m.put("age", String.valueOf(m.get("age")));
                        m.put("city_name", a.city);
                        all.add(m);
                    }
                }
            }
            int page = Math.max(1, req.getInt("page", 1));
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", all.subList(Math.min(all.size(), (page - 1) * 10), Math.min(all.size(), page * 10)));
            m.put("has_more", all.size() > page * 10 ? 1 : 0);
            return m;
        });

        // card id -> {sender, receiver, the servicers recommended...}
        Map<Integer, List<Long>> cards = new java.util.HashMap<>();

        // Apis.sendCard (coach_uids, for_uid): a VIP recommends these servicers in the chat with
        // for_uid, as a card (type 5) that opens them for picking (select_coach).
        api.route("vip/send_card", req -> {
            State.Account me = st.account(st.sessionUid(req.session));
            State.Account to = st.account(ChatApi.parseLong(String.valueOf(req.get("for_uid"))));
            if (me == null || !me.vip || to == null) {
                return ApiServer.fail(me == null ? "请先登录" : !me.vip ? "开通VIP后可用" : "用户不存在");
            }
            List<Long> card = new ArrayList<>(List.of(me.uid, to.uid));
            List<String> names = new ArrayList<>();
            for (String uid : String.valueOf(req.get("coach_uids")).split(",")) {
                State.Account c = st.account(ChatApi.parseLong(uid));
                if (c != null) {
                    card.add(c.uid);
                    names.add(c.nickname);
                }
            }
            if (names.isEmpty()) {
                return ApiServer.fail("请选择服务者");
            }
            int id;
            synchronized (cards) {
                id = cards.size() + 1;
                cards.put(id, card);
            }
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("shop_name", "为你推荐" + names.size() + "位服务者");
            share.put("address", String.join("、", names));
            share.put("price", "");
            share.put("open", Map.of("funcName", "open", "funcData", Map.of("pageName", "select_coach", "data", Map.of("card_id", id))));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("type", 5);
            body.put("share_info", share);
            api.chat.addMessage(me.uid, to.uid, body);
            return ApiServer.ok("已发送");
        });

        // SelectedServiceListFragment (Apis.getSelectedServiceList: card_id): the servicers of a
        // card, for its receiver. Answer: SpeedyGrabBlock (coach_list).
        api.route("vip/select_coach_list", req -> {
            long uid = st.sessionUid(req.session);
            List<Long> card;
            synchronized (cards) {
                card = cards.get(req.getInt("card_id", 0));
            }
            if (card == null || card.get(1) != uid) {
                return ApiServer.fail(uid == 0 ? "请先登录" : "卡片不存在");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (long coach : card.subList(2, card.size())) {
                Map<String, Object> m = DatingApi.user(api, coach);
                m.put("coach_uid", coach);
                list.add(m);
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("coach_list", list);
            return m;
        });

        // Apis.sendSelectedService (card_id, coach_uids): the receiver picks servicers of the card;
        // the pick goes back to its sender in the chat.
        api.route("vip/send_select_coach", req -> {
            long uid = st.sessionUid(req.session);
            List<Long> card;
            synchronized (cards) {
                card = cards.get(req.getInt("card_id", 0));
            }
            if (card == null || card.get(1) != uid) {
                return ApiServer.fail(uid == 0 ? "请先登录" : "卡片不存在");
            }
            List<String> names = new ArrayList<>();
            for (String c : String.valueOf(req.get("coach_uids")).split(",")) {
                if (card.subList(2, card.size()).contains(ChatApi.parseLong(c))) {
                    names.add(st.account(ChatApi.parseLong(c)).nickname);
                }
            }
            if (names.isEmpty()) {
                return ApiServer.fail("请选择服务者");
            }
            api.chat.addMessage(uid, card.get(0), new LinkedHashMap<>(Map.of("type", 0, "content", "我选择了：" + String.join("、", names))));
            return ApiServer.ok("已发送");
        });
    }

    /** SkillDetails of a skill: desc is the JSON list the app sent, photos its comma list of URLs. */
    static Map<String, Object> skill(OrderStore.Skill k, int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sid", k.sid);
        m.put("skill_id", String.valueOf(k.id));
        m.put("name", k.name);
        m.put("status", status);
        m.put("desc", k.desc != null && k.desc.startsWith("[") ? new com.google.gson.Gson().fromJson(k.desc, List.class)
                : k.desc == null ? List.of() : List.of(k.desc));
        if (k.videoUrl != null) {
            m.put("video", Map.of("video_url", k.videoUrl, "big_img_url", String.valueOf(k.videoImg), "seconds", k.seconds));
        }
        List<Map<String, Object>> photos = new ArrayList<>();
        for (String url : k.photo == null || k.photo.isEmpty() ? new String[0] : k.photo.split(",")) {
            photos.add(Map.of("big_img_url", url, "small_img_url", url));
        }
        m.put("photo_list", photos);
        return m;
    }

    /** ServicerSpaceInfo of a servicer's homepage, as user self sees it. */
    static Map<String, Object> space(ApiServer api, long self, long uid) {
        Map<String, Object> user = DatingApi.user(api, uid);
        user.put("uid", String.valueOf(uid));
        user.put("face_url", user.get("face"));
        Map<String, Object> m = ApiServer.ok("");
        m.put("userinfo", user);
        OrderStore store = OrderStore.of(api);
        m.put("wish_btn", DatingApi.wishButton(uid, store.follows(self).contains(uid)));
        return m;
    }

    /** UserInfo of a servicer with the base info of the profile; call with the store locked. */
    static Map<String, Object> userinfo(ApiServer api, OrderStore store, long uid) {
        OrderStore.Profile p = store.profile(uid);
        Map<String, Object> m = DatingApi.user(api, uid);
        m.put("uid", String.valueOf(uid));
        m.put("face_url", m.get("face"));
        m.put("age", Integer.parseInt((String) m.get("age")));
        m.put("birthday", api.state.account(uid).birthday);
        m.put("height", p.height);
        m.put("weight", p.weight);
        m.put("service_declar", p.declar);
        return m;
    }

    /** The star sign of a birthday. */
    static String constellation(java.time.LocalDate d) {
        String[] signs = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int i = d.getMonthValue() % 12;
        return d.getDayOfMonth() >= starts[d.getMonthValue() - 1] ? signs[i] : signs[(i + 11) % 12];
    }

    /** Rocket of a servicer: type 2 with the seconds left while on top, else 1 (may buy one). */
    static Map<String, Object> rocket(Map<Long, Long> rockets, long uid, int succTop, String tips) {
        long left = (rockets.getOrDefault(uid, 0L) - System.currentTimeMillis()) / 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", left > 0 ? 2 : 1);
        m.put("countdown", Math.max(0, left));
        m.put("succ_top", succTop);
        m.put("intro_url", "");
        if (tips != null) {
            m.put("tips", tips);
        }
        return m;
    }

    /** The servicer's service city: the one set, else the account's, else the first city served. */
    static String city(State st, Map<Long, String> serviceCity, long uid) {
        synchronized (serviceCity) {
            String city = serviceCity.get(uid);
            if (city == null) {
                State.Account a = st.account(uid);
                city = a != null && DatingApi.CITIES.contains(a.city) ? a.city : DatingApi.CITIES.get(0);
            }
            return city;
        }
    }

    /** SpeedInfo of an order for the servicer uid; call with the store locked. */
    static Map<String, Object> speedInfo(State st, OrderStore.Speedy s, long uid) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("speedy_id", s.id);
        m.put("uid", s.uid);
        State.Account a = st.account(s.uid);
        m.put("nickname", s.hidden ? "匿名用户" : a.nickname);
        m.put("is_hide_identity", s.hidden ? 1 : 0);
        m.put("shop_id", s.type == 3 ? null : s.shopId);
        m.put("categoryDesc", s.wantTo + " · " + (s.type == 3 ? "视频" : s.shopName != null && !s.shopName.isEmpty()
                ? s.shopName : s.addr) + " · " + s.price + "元/人");
        boolean grabbed = s.grabs.contains(uid);
        m.put("status", grabbed ? 1 : 0);
        m.put("status_tips", grabbed ? "已报名" : "抢单");
        m.put("is_show_hi", grabbed ? 1 : 0);
        m.put("end_time", 0);
        return m;
    }
}
