// Stands in for the app's backend, which can't be had here: dating orders on the customer side: publish, stores, coaches, grabs, payments.
package lanmei.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DatingApi {

    /** This server's categories: id, name, type (1 offline, 2 custom, 3 video), group, skill_type, prices. */
    static final Object[][] CATEGORIES = {
            {101, "看电影", 1, "1", 1, "50,100,200"},
            {102, "喝一杯", 1, "1", 1, "80,150,300"},
            {201, "健身", 1, "2", 3, "60,120"},
            {301, "王者荣耀", 1, "3", 4, "30,60"},
            {401, "视频聊天", 3, "4", 1, "10,20,50"},
            {501, "自定义约会", 2, "1", 1, "50,100,200"},
    };
    static final String[][] GROUPS = {{"1", "吃喝玩乐"}, {"2", "运动健身"}, {"3", "游戏开黑"}, {"4", "在线视频"}};
    static final List<String> CITIES = List.of("上海", "北京", "广州", "深圳");
    /** Curated dates ("carefully"): id, category, store, title. */
    static final String[][] CAREFULLY = {{"c1", "101", "11", "浪漫电影夜"}, {"c2", "102", "12", "外滩微醺"}};
    /** Stores: id, city, name, address, telephone, longitude, latitude, score. */
    static final String[][] STORES = {
            {"11", "上海", "星光影城", "南京西路100号", "021-5550101", "121.47", "31.23", "4.8"},
            {"12", "上海", "外滩酒吧", "中山东一路18号", "021-5550102", "121.49", "31.24", "4.5"},
            {"13", "上海", "静安健身房", "愚园路88号", "021-5550103", "121.44", "31.22", "4.9"},
            {"21", "北京", "三里屯影院", "三里屯路19号", "010-5550201", "116.45", "39.93", "4.6"},
            {"22", "北京", "后海酒吧", "后海南沿8号", "010-5550202", "116.39", "39.94", "4.2"},
            {"31", "广州", "珠江影城", "天河路208号", "020-5550301", "113.33", "23.14", "4.4"},
            {"41", "深圳", "海岸影城", "文心五路33号", "0755-5550401", "113.94", "22.52", "4.7"},
    };

    static void register(ApiServer api) {
        State st = api.state;
        OrderStore store = OrderStore.of(api);

        // Apis.getUserSpeedyConfig (after login), getSpeedyCenter / getReleaseConfig (publish
        // home, category pickers). Answer: ReleaseConfig with the user's recent orders.
        ApiServer.Endpoint config = req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Object[] c : CATEGORIES) {
                categories.add(category((Integer) c[0]));
            }
            data.put("category_list", categories);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (String[] g : GROUPS) {
                groups.add(Map.of("category_type", Integer.parseInt(g[0]), "name", g[1]));
            }
            data.put("category_type_list", groups);
            data.put("hot_category_list", List.of(101, 201));
            data.put("select_city", CITIES);
            List<Map<String, Object>> history = new ArrayList<>();
            synchronized (store) {
                for (OrderStore.Speedy s : store.speedies.values()) {
                    if (s.uid == uid && history.size() < 3) {
                        history.add(0, history(s));
                    }
                }
            }
            data.put("history_list", history);
            Map<String, Object> m = ApiServer.ok("");
            m.put("speedyData", data);
            return m;
        };
        api.route("speedy_config/user", config);
        api.route("speedy/speedy_center", config);

        // Apis.getUseCoupon (category_id, price): the user's coupon that takes the most off this
        // price, if any. Answer: CouponBlock.
        api.route("coupon/get_use_coupon", req -> {
            OrderStore.Coupon c = store.bestCoupon(st.sessionUid(req.session), req.getInt("price", 0));
            Map<String, Object> m = ApiServer.ok("");
            if (c != null) {
                m.put("row", Map.of("id", c.id, "price", String.valueOf(c.amount), "text", "优惠券抵扣" + c.amount + "元"));
            }
            return m;
        });

        // Apis.addOffLineSpeedyAlert / addOnLineSpeedyAlert: the checks before publishing.
        ApiServer.Endpoint alert = req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            if (store.waiting(uid) != null) {
                return ApiServer.fail("你有一个约会正在等待报名，请先处理");
            }
            if (!req.has("price")) {
                return ApiServer.fail("请选择打赏金额");
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("cancel_warn", 0);
            return m;
        };
        api.route("speedy/add_speedy_alert", alert);
        api.route("speedy/add_online_alert", alert);

        // Apis.addSpeedy (offline) and addOnLineSpeedy (video): publishes the order, which then
        // waits for servicers to grab it. Answer: ForMoneyBlock.
        ApiServer.Endpoint publish = req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            Object[] c = find(req.getInt("category_id", 0));
            boolean online = req.route.endsWith("online_speedy");
            String bad = c == null ? "请选择约会主题"
                    : !req.has("price") ? "请选择打赏金额"
                    : !online && !req.has("begin_time") ? "请选择约会时间"
                    : !online && !req.has("addr") && !req.has("shop_id") ? "请选择约会地点"
                    : store.waiting(uid) != null ? "你有一个约会正在等待报名，请先处理" : null;
            OrderStore.Coupon coupon = bad == null ? coupon(store, req, uid) : null;
            bad = bad == null && req.has("coupon_id") && coupon == null ? "优惠券不可用" : bad;
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            OrderStore.Speedy s = store.addSpeedy(uid);
            synchronized (store) {
                s.coupon = coupon;
                s.img = req.get("img");
                s.categoryId = (Integer) c[0];
                s.category = (String) c[1];
                s.type = (Integer) c[2];
                s.wantTo = req.has("want_to") ? req.get("want_to") : s.category;
                s.desc = req.get("category_desc");
                s.price = req.getInt("price", 0);
                s.beginTime = req.get("begin_time");
                s.duration = req.has("duration") ? req.get("duration") : "1";
                s.addr = req.get("addr");
                s.addrDesc = req.get("addr_desc");
                s.shopId = req.get("shop_id");
                s.shopName = req.get("shop_name");
                s.city = req.has("city_name") ? req.get("city_name") : req.get("prov_name");
                s.coachNum = Math.max(1, req.getInt("coach_num", 1));
                s.wantSex = req.getInt("want_sex", -1);
                s.hidden = req.getInt("is_hide_identity", 0) == 1;
                s.invisible = req.get("invisible");
            }
            return ApiServer.ok("发布成功，等待服务者报名");
        };
        api.route("speedy/add_speedy", publish);
        api.route("speedy/add_online_speedy", publish);

        // Apis.addCarefullySpeedy (PublishCarefullyViewModel): a curated date at its own store,
        // published as an order waiting to be grabbed. Answer: ForMoneyBlock.
        api.route("carefully/add_speedy", req -> {
            long uid = st.sessionUid(req.session);
            String[] c = null;
            for (String[] x : CAREFULLY) {
                c = x[0].equals(req.get("carefully_id")) ? x : c;
            }
            String bad = uid == 0 ? "请先登录" : c == null ? "约会不存在"
                    : !req.has("begin_time") ? "请选择约会时间" : !req.has("price") ? "请选择打赏金额"
                    : store.waiting(uid) != null ? "你有一个约会正在等待报名，请先处理" : null;
            OrderStore.Coupon coupon = bad == null ? coupon(store, req, uid) : null;
            bad = bad == null && req.has("coupon_id") && coupon == null ? "优惠券不可用" : bad;
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            String[] shop = shop(c[2]);
            OrderStore.Speedy s = store.addSpeedy(uid);
            synchronized (store) {
                s.coupon = coupon;
                s.categoryId = Integer.parseInt(c[1]);
                s.category = (String) find(s.categoryId)[1];
                s.type = 1;
                s.wantTo = c[3];
                s.price = req.getInt("price", 0);
                s.beginTime = req.get("begin_time");
                s.duration = req.has("duration") ? req.get("duration") : "1";
                s.shopId = shop[0];
                s.shopName = shop[2];
                s.addr = shop[3];
                s.city = shop[1];
                s.coachNum = Math.max(1, req.getInt("coach_num", 1));
                s.wantSex = req.getInt("want_sex", -1);
                s.hidden = req.getInt("is_hide_identity", 0) == 1;
            }
            return ApiServer.ok("发布成功，等待服务者报名");
        });

        // Apis.getSpeedyGrabList (wait_grab): the user's order waiting to be grabbed and the
        // servicers who grabbed it. Answer: SpeedyGrabBlock.
        api.route("speedy/grab_list", req -> {
            OrderStore.Speedy s = store.waiting(st.sessionUid(req.session));
            if (s == null) {
                return ApiServer.fail("没有等待报名的约会");
            }
            Map<String, Object> m = ApiServer.ok("");
            List<Map<String, Object>> coaches = new ArrayList<>();
            synchronized (store) {
                m.put("speedy_id", s.id);
                m.put("title", s.wantTo + " · " + s.price + "元/人");
                m.put("tips", s.grabs.size() + "位服务者已报名，选择" + s.coachNum + "位下单");
                for (long coach : s.grabs) {
                    Map<String, Object> c = user(api, coach);
                    c.put("coach_uid", coach);
                    c.put("speedy_id", s.id);
                    c.put("price", s.price);
                    c.put("showCheck", true);
                    coaches.add(c);
                }
            }
            m.put("coach_list", coaches);
            return m;
        });

        // Apis.cancelSpeedyAlert: what cancelling the waiting order means.
        api.route("speedy/cancel_speedy_alert", req -> {
            OrderStore.Speedy s = store.waiting(st.sessionUid(req.session));
            if (s == null) {
                return ApiServer.fail("没有等待报名的约会");
            }
            synchronized (store) {
                return ApiServer.ok(s.grabs.isEmpty() ? "确定取消这次约会吗？"
                        : "已有" + s.grabs.size() + "位服务者报名，确定取消吗？");
            }
        });

        // Apis.cancelSpeedy: cancels the user's waiting order.
        api.route("speedy/cancel_speedy", req -> {
            OrderStore.Speedy s = store.waiting(st.sessionUid(req.session));
            if (s == null) {
                return ApiServer.fail("没有等待报名的约会");
            }
            synchronized (store) {
                s.status = OrderStore.CANCELLED;
            }
            return ApiServer.ok("约会已取消");
        });

        // Apis.submitOrder (speedy_id, coach_uids): the customer picks servicers who grabbed the
        // order and pays price x people from the balance; one order per servicer. Answer:
        // GrabBackEntity (the first order).
        api.route("speedy/add_order", req -> {
            long uid = st.sessionUid(req.session);
            synchronized (store) {
                OrderStore.Speedy s = store.speedies.get((long) req.getInt("speedy_id", 0));
                if (s == null || s.uid != uid || s.status != OrderStore.WAITING) {
                    return ApiServer.fail("约会不存在或已结束");
                }
                List<Long> coaches = new ArrayList<>();
                for (String c : req.get("coach_uids").split(",")) {
                    try {
                        coaches.add(Long.parseLong(c.trim()));
                    } catch (NumberFormatException ignored) {
                    }
                }
                if (coaches.isEmpty() || !s.grabs.containsAll(coaches)) {
                    return ApiServer.fail("请选择已报名的服务者");
                }
                if (coaches.size() > s.coachNum) {
                    return ApiServer.fail("最多选择" + s.coachNum + "位服务者");
                }
                long cost = Math.max(0, (long) s.price * coaches.size() - (s.coupon == null ? 0 : s.coupon.amount));
                if (!OrderStore.pay(st, uid, cost)) {
                    return ApiServer.fail("余额不足，需支付" + cost + "元");
                }
                s.status = OrderStore.ORDERED;
                Map<String, Object> m = ApiServer.ok("支付成功");
                for (long coach : coaches) {
                    OrderStore.Order o = store.addOrder(s, coach);
                    o.paid = s.price;
                    o.status = OrderStore.PAID;
                    m.putIfAbsent("order_no", o.orderNo);
                }
                return m;
            }
        });

        // Apis.selectListProfession (publish page strip, ProfessionalListRequest): the servicers
        // with a skill in the category, filtered by sex (0 all), by rating (order 1) or orders
        // served (2), 10 a page. Answer: TopProfessionalData.
        api.route("coach_skill/top_list", req -> {
            int categoryId = req.getInt("category_id", 0);
            int sex = req.getInt("sex", 0);
            List<OrderStore.Skill> skills = new ArrayList<>();
            synchronized (store) {
                for (OrderStore.Skill k : store.skills) {
                    State.Account a = st.account(k.uid);
                    if (k.sid.equals(String.valueOf(categoryId)) && (sex <= 0 || a.sex == sex)) {
                        skills.add(k);
                    }
                }
                if (req.getInt("order", 1) == 2) {
                    skills.sort((x, y) -> store.served(y.uid) - store.served(x.uid));
                } else {
                    skills.sort((x, y) -> Double.compare(store.score(y.uid), store.score(x.uid)));
                }
            }
            int page = Math.max(1, req.getInt("page", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            Object[] c = find(categoryId);
            for (int i = (page - 1) * 10; i < Math.min(skills.size(), page * 10); i++) {
                OrderStore.Skill k = skills.get(i);
                Map<String, Object> m = user(api, k.uid);
                m.put("coach_uid", String.valueOf(k.uid));
                m.put("price", c == null ? "" : ((String) c[5]).split(",")[0]);
                m.put("callback_data", Map.of("url", "https://mapi.dating.example/coach_skill/skill_detail",
                        "postData", "_uid=" + k.uid + "&_sid=" + k.sid));
                list.add(m);
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("top_list", list);
            m.put("has_more", skills.size() > page * 10 ? 1 : 0);
            m.put("filter", Map.of(
                    "sex", List.of(Map.of("name", "不限", "data", 0), Map.of("name", "男", "data", 1), Map.of("name", "女", "data", 2)),
                    "sort", List.of(Map.of("name", "好评优先", "data", 1), Map.of("name", "接单最多", "data", 2))));
            return m;
        });

        // Apis.getCusSpaceInfo (see_coach 0): a customer's profile with the credit. Answer: CusSpaceInfo.
        // Other callers of home/index (servicer homepages) get the servicer's space.
        api.route("home/index", req -> {
            long self = st.sessionUid(req.session);
            long uid = req.getInt("uid", 0);
            if (self == 0 || st.account(uid) == null) {
                return ApiServer.fail(self == 0 ? "请先登录" : "用户不存在");
            }
            if (!"0".equals(req.get("see_coach"))) {
                return ServicerApi.space(api, self, uid);
            }
            Map<String, Object> user = user(api, uid);
            user.put("uid", String.valueOf(uid));
            user.put("face_url", user.get("face"));
            user.put("service_city", st.account(uid).city);
            user.put("credit", String.valueOf(store.credit(uid)));
            user.put("is_vip", st.account(uid).vip ? 1 : 0);
            Map<String, Object> m = ApiServer.ok("");
            m.put("userinfo", user);
            return m;
        });

        // ServiceSearchWishFragment (Apis.getServiceWishSearchList, search_uid): the servicer of
        // that uid with the follow button, or the empty page. Answer: ServiceSearchData.
        api.route("home/search_user", req -> {
            long self = st.sessionUid(req.session);
            long uid = req.getInt("search_uid", 0);
            if (self == 0) {
                return ApiServer.fail("请先登录");
            }
            if (uid == self || st.account(uid) == null || !store.isCoach(uid)) {
                Map<String, Object> m = ApiServer.ok("");
                m.put("callback", Map.of("funcName", "emptyPageConfig",
                        "funcData", Map.of("text", "没有找到这位服务者", "img_url", "")));
                return m;
            }
            Map<String, Object> item = user(api, uid);
            item.put("age", Integer.parseInt((String) item.get("age")));
            item.put("user_city", st.account(uid).city);
            item.put("is_coach", 1);
            item.put("wish_btn", wishButton(uid, store.follows(self).contains(uid)));
            Map<String, Object> m = ApiServer.ok("");
            m.put("user_list", List.of(item));
            return m;
        });

        // CollectManager.collect (uid, status 1 = follow now, else unfollow). Answer:
        // AjaxResultBlock with the new follow button.
        api.route("wish/change_wish", req -> {
            long self = st.sessionUid(req.session);
            long uid = req.getInt("uid", 0);
            if (self == 0 || !store.isCoach(uid) || uid == self) {
                return ApiServer.fail(self == 0 ? "请先登录" : "只能关注服务者");
            }
            boolean follow = req.getInt("status", 0) == 1;
            synchronized (store) {
                if (follow) {
                    store.follows(self).add(uid);
                } else {
                    store.follows(self).remove(uid);
                }
            }
            Map<String, Object> m = ApiServer.ok(follow ? "关注成功" : "已取消关注");
            m.put("wish_btn", wishButton(uid, follow));
            return m;
        });

        // WomanListRequest (Apis.getSpeedyInvisible, page): the servicers the user knows (served
        // or grabbed the user's orders, or followed), to hide an order from. Answer: WomanBlock.
        api.route("speedy/invisible", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            java.util.LinkedHashSet<Long> known = new java.util.LinkedHashSet<>();
            synchronized (store) {
                for (OrderStore.Order o : store.ordersOf(uid)) {
                    if (o.uid == uid) {
                        known.add(o.coachUid);
                    }
                }
                for (OrderStore.Speedy s : store.speedies.values()) {
                    if (s.uid == uid) {
                        known.addAll(s.grabs);
                    }
                }
                known.addAll(store.follows(uid));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (long coach : known) {
                Map<String, Object> m = user(api, coach);
                m.put("coach_uid", coach);
                m.put("age", Integer.parseInt((String) m.get("age")));
                list.add(m);
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", list);
            m.put("has_more", 0);
            return m;
        });

        // StoreRequest (Apis.getStoreList) and the store search (Apis.getStoreSearch): the stores
        // of a city (the user's city when none is asked for), sorted by the "order" filter, with
        // the stores the user published orders at before. Answer: StoreBlock.
        ApiServer.Endpoint stores = req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            String city = req.get("city");
            if (!CITIES.contains(city)) {
                State.Account a = st.account(uid);
                city = a != null && CITIES.contains(a.city) ? a.city : CITIES.get(0);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] s : STORES) {
                if (s[1].equals(city) && (s[2].contains(req.get("keyword")) || s[3].contains(req.get("keyword")))) {
                    list.add(store(s));
                }
            }
            if ("score".equals(req.get("order"))) {
                list.sort((a, b) -> ((String) b.get("score")).compareTo((String) a.get("score")));
            }
            List<Map<String, Object>> history = new ArrayList<>();
            synchronized (store) {
                for (OrderStore.Speedy s : store.speedies.values()) {
                    String[] shop = shop(s.shopId);
                    if (s.uid == uid && shop != null && shop[1].equals(city) && !history.contains(store(shop))) {
                        history.add(store(shop));
                    }
                }
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("shop_list", list);
            m.put("history_shop", history);
            m.put("city_list", CITIES);
            m.put("city", city);
            m.put("has_more", 0);
            Map<String, Object> filter = new LinkedHashMap<>();
            filter.put("name", "排序");
            filter.put("key", "order");
            filter.put("current", req.get("order"));
            filter.put("up_name", "score".equals(req.get("order")) ? "评分最高" : "排序");
            filter.put("list", List.of(Map.of("title", "默认排序", "postData", ""),
                    Map.of("title", "评分最高", "postData", "score")));
            m.put("banner", List.of(filter));
            return m;
        };
        api.route("shop/shop_list", stores);
        api.route("shop/search", stores);

        // Apis.getStoreDetail (shop_id). Answer: StoreDetailInfo.
        api.route("shop/shop", req -> {
            String[] s = shop(req.get("shop_id"));
            if (s == null) {
                return ApiServer.fail("店铺不存在");
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("shopInfo", store(s));
            return m;
        });

        // The store detail's reviews page (shop_id): the ratings customers gave the dates held
        // at the store, newest first.
        api.route("shop/shop_review", req -> {
            String[] s = shop(req.get("shop_id"));
            if (s == null) {
                return WebApi.page("店铺评价", "<p>店铺不存在</p>");
            }
            StringBuilder b = new StringBuilder();
            synchronized (store) {
                for (OrderStore.Order o : store.orders.values()) {
                    if (o.status == OrderStore.RATED && s[0].equals(o.speedy.shopId)) {
                        b.insert(0, "<p>" + o.score + "分 " + WebApi.escape(o.comment) + "<br><small>"
                                + WebApi.escape(st.account(o.uid).nickname) + "</small></p>");
                    }
                }
            }
            return WebApi.page(WebApi.escape(s[2]) + "的评价", b.length() == 0 ? "<p>还没有评价</p>" : b.toString());
        });
    }

    /** The coupon of req's coupon_id, taken for this order when it is the user's best at req's price; else null. */
    static OrderStore.Coupon coupon(OrderStore store, Req req, long uid) {
        synchronized (store) {
            OrderStore.Coupon c = store.coupons.get(req.get("coupon_id"));
            if (c == null || c != store.bestCoupon(uid, req.getInt("price", 0))) {
                return null;
            }
            c.used = true;
            return c;
        }
    }

    /** Name, face, sex and age of an account, as the user rows show them. */
    static Map<String, Object> user(ApiServer api, long uid) {
        State st = api.state;
        Map<String, Object> m = new LinkedHashMap<>();
        synchronized (st) {
            State.Account a = st.account(uid);
            m.put("uid", uid);
            m.put("nickname", a.nickname);
            m.put("sex", a.sex);
            m.put("age", String.valueOf(java.time.Period.between(java.time.LocalDate.parse(a.birthday),
                    java.time.LocalDate.now()).getYears()));
            m.put("face", api.photoUrl(a.face));
        }
        return m;
    }

    /** WishButton: status 1 offers to follow, 2 to unfollow. */
    static Map<String, Object> wishButton(long uid, boolean followed) {
        return Map.of("uid", uid, "status", followed ? 2 : 1, "content", followed ? "已关注" : "关注");
    }

    static String[] shop(String id) {
        for (String[] s : STORES) {
            if (s[0].equals(id)) {
                return s;
            }
        }
        return null;
    }

    /** StoreInfo of a store. */
    static Map<String, Object> store(String[] s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopId", s[0]);
        m.put("city", s[1]);
        m.put("shopName", s[2]);
        m.put("address", s[3]);
        m.put("telephone", s[4]);
        m.put("longitude", s[5]);
        m.put("latitude", s[6]);
        m.put("score", s[7]);
        return m;
    }

    static Object[] find(int categoryId) {
        for (Object[] c : CATEGORIES) {
            if ((Integer) c[0] == categoryId) {
                return c;
            }
        }
        return null;
    }

    /** CategoryInfo of a category of this server. */
    static Map<String, Object> category(int id) {
        Object[] c = find(id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("category_id", id);
        m.put("name", c[1]);
        m.put("type", c[2]);
        m.put("category_type", c[3]);
        m.put("skill_type", c[4]);
        m.put("category_desc", c[1] + "，说说你的想法");
        List<String> prices = List.of(((String) c[5]).split(","));
        m.put("price_list", prices);
        m.put("price", prices.get(0));
        m.put("is_drink", id == 102 ? 1 : 0);
        m.put("is_group_order", (Integer) c[4] >= 3 ? 1 : 0);
        if ((Integer) c[4] == 4) {
            m.put("addition", List.of("微信区", "QQ区"));
        }
        return m;
    }

    /** A past order as CategoryInfo, to publish again as it was. */
    private static Map<String, Object> history(OrderStore.Speedy s) {
        Map<String, Object> m = category(s.categoryId);
        m.put("want_to", s.wantTo);
        m.put("want_desc", s.desc);
        m.put("want_sex", s.wantSex);
        m.put("coach_num", s.coachNum);
        m.put("is_hide_identity", s.hidden ? 1 : 0);
        m.put("price", String.valueOf(s.price));
        m.put("city_name", s.city);
        m.put("addr", s.addr);
        m.put("addr_desc", s.addrDesc);
        m.put("shop_id", s.shopId);
        m.put("shop_name", s.shopName);
        return m;
    }
}
