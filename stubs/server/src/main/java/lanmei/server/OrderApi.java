// Stands in for the app's backend, which can't be had here: orders: lists, details, extending, confirming, paying, delegating.
package lanmei.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {

    /** The most hours an order may be extended by at once. */
    static final int MAX_EXTEND_HOURS = 6;
    /** The list tabs: title, and the order status they show (0 all). */
    static final Object[][] TABS = {{"全部", 0}, {"进行中", OrderStore.PAID}, {"待评价", OrderStore.FINISHED},
            {"已完成", OrderStore.RATED}};
    static final String[] STATUS = {"", "进行中", "待评价", "已完成"};
    /** Rewards a customer may give after a date. */
    static final List<String> REWARDS = List.of("10", "20", "50");
    /** The kinds the list filter offers (its codes): 1 eat and play, 2 custom, 14 sport, 13 game, 888 video. */
    static final Object[][] KINDS = {{1, "吃喝玩乐"}, {2, "自定义"}, {14, "运动"}, {13, "游戏"}, {888, "视频"}};

    static void register(ApiServer api) {
        State st = api.state;
        OrderStore store = OrderStore.of(api);

        // OrderTabViewModel and OrderListRequest (Apis.grabOrderList: type = tab, user_type 1
        // customer / 2 servicer, category_id 0 all, page): the user's orders, newest first, 10 a
        // page, with the tabs and filters. Answer: OrderListInfo.
        api.route("order/order_list", req -> {
            long uid = st.sessionUid(req.session);
            if (uid == 0) {
                return ApiServer.fail("请先登录");
            }
            int tab = req.getInt("type", 0);
            int status = tab > 0 && tab < TABS.length ? (Integer) TABS[tab][1] : 0;
            boolean servicer = req.getInt("user_type", 1) == 2;
            int category = req.getInt("category_id", 0);
            int page = Math.max(1, req.getInt("page", 1));
            List<Map<String, Object>> rows = new ArrayList<>();
            int count = 0;
            synchronized (store) {
                for (OrderStore.Order o : store.ordersOf(uid)) {
                    if ((servicer ? o.coachUid : o.uid) == uid && (status == 0 || o.status == status) && (servicer || !o.deleted)
                            && (category == 0 || kind(o.speedy) == category)) {
                        if (count++ >= (page - 1) * 10 && rows.size() < 10) {
                            rows.add(order(api, o, uid));
                        }
                    }
                }
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("order_list", rows);
            m.put("has_more", count > page * 10 ? 1 : 0);
            List<Map<String, Object>> tabs = new ArrayList<>();
            for (int i = 0; i < TABS.length; i++) {
                tabs.add(Map.of("title", TABS[i][0], "type", i, "current", i == tab ? 1 : 0));
            }
            m.put("type_list", tabs);
            m.put("user_type_list", List.of(Map.of("title", "我下的单", "user_type", 1, "current", servicer ? 0 : 1),
                    Map.of("title", "我接的单", "user_type", 2, "current", servicer ? 1 : 0)));
            List<Map<String, Object>> categories = new ArrayList<>();
            categories.add(Map.of("title", "全部", "category_id", 0, "current", category == 0 ? 1 : 0));
            for (Object[] k : KINDS) {
                categories.add(Map.of("title", k[1], "category_id", k[0], "current", category == (Integer) k[0] ? 1 : 0));
            }
            m.put("category_list", categories);
            m.put("reward_list", rewards());
            return m;
        });

        // Apis.getOrderDetail (OrderDetailRequest): one order of the user. Answer:
        // OrderDetailInfoMode.
        api.route("order/order_detail", req -> {
            long uid = st.sessionUid(req.session);
            synchronized (store) {
                OrderStore.Order o = anyOrder(st, store, req);
                if (o == null) {
                    return ApiServer.fail("订单不存在");
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("order_list", order(api, o, uid));
                m.put("reward_list", rewards());
                return m;
            }
        });

        // Apis.callPhoneRequest (order_no, to_uid): the call centre rings both sides of a paid order.
        api.route("callcenter/call", req -> {
            synchronized (store) {
                OrderStore.Order o = anyOrder(st, store, req);
                if (o == null || o.status != OrderStore.PAID) {
                    return ApiServer.fail(o == null ? "订单不存在" : "订单已完成，无法呼叫");
                }
                o.calls++;
                return ApiServer.ok("正在为你接通，请留意来电");
            }
        });

        // OrderInfo.delete_url (order_no): the customer takes a rated order off the list.
        api.route("order/del_order", req -> {
            synchronized (store) {
                OrderStore.Order o = customerOrder(st, store, req);
                if (o == null || o.status != OrderStore.RATED) {
                    return ApiServer.fail(o == null ? "订单不存在" : "订单评价后才能删除");
                }
                o.deleted = true;
                return ApiServer.ok("订单已删除");
            }
        });

        // Apis.finishOrder (order_no): the customer confirms the date took place.
        api.route("speedy/order_finish", req -> {
            synchronized (store) {
                OrderStore.Order o = customerOrder(st, store, req);
                if (o == null || o.status != OrderStore.PAID) {
                    return ApiServer.fail(o == null ? "订单不存在" : "订单已完成");
                }
                o.status = OrderStore.FINISHED;
                return ApiServer.ok("订单已完成，去评价一下吧");
            }
        });

        // Apis.postServicerComment (order_no, type 1 the customer rates the servicer, score 1-5,
        // content). Answer: OrderRateBackInfo.
        api.route("comment/comment_coach_add", req -> {
            synchronized (store) {
                OrderStore.Order o = customerOrder(st, store, req);
                int score = req.getInt("score", 0);
                if (o == null || o.status != OrderStore.FINISHED) {
                    return ApiServer.fail(o == null ? "订单不存在" : "订单完成后才能评价");
                }
                if (score < 1 || score > 5) {
                    return ApiServer.fail("请选择评分");
                }
                o.status = OrderStore.RATED;
                o.score = score;
                o.comment = req.get("content");
                return ApiServer.ok("评价成功");
            }
        });

        // Apis.sendRedPacket (order_no, price): the customer rewards the servicer of a finished
        // order, paid from the balance to the servicer's.
        api.route("order/reward", req -> {
            long uid = st.sessionUid(req.session);
            synchronized (store) {
                OrderStore.Order o = customerOrder(st, store, req);
                int price = req.getInt("price", 0);
                if (o == null || o.status == OrderStore.PAID || !REWARDS.contains(req.get("price"))) {
                    return ApiServer.fail(o == null ? "订单不存在" : "订单完成后才能打赏");
                }
                if (!OrderStore.pay(st, uid, price)) {
                    return ApiServer.fail("余额不足，需支付" + price + "元");
                }
                synchronized (st) {
                    st.account(o.coachUid).balance += price;
                }
                o.reward += price;
                return ApiServer.ok("打赏成功");
            }
        });

        // Apis.getOrderConfigDelegate (coach_uids, for_uid): the servicers who would serve the
        // user and the total. Answer: DelegateOrderInfo.
        api.route("vip/entrust_order_view", req -> {
            long uid = st.sessionUid(req.session);
            List<Long> coaches = coaches(store, req.get("coach_uids"));
            long forUid = req.getInt("for_uid", 0);
            String bad = uid == 0 ? "请先登录" : coaches.isEmpty() ? "请选择服务者"
                    : st.account(forUid) == null ? "用户不存在" : null;
            if (bad != null) {
                return ApiServer.fail(bad);
            }
            Map<String, Object> m = ApiServer.ok("确认后，" + st.account(forUid).nickname + "确认支付即可约会");
            List<Map<String, Object>> users = new ArrayList<>();
            for (long coach : coaches) {
                users.add(coachUser(api, coach));
            }
            m.put("user_list", users);
            m.put("delegate_total_price", String.valueOf(price(store, coaches.get(0)) * coaches.size()));
            return m;
        });

        // Apis.createOrderDelegate (coach_uids, for_uid): entrusts the order for the user, who
        // confirms and pays it on order_verify.
        api.route("vip/create_entrust_order", req -> {
            long uid = st.sessionUid(req.session);
            List<Long> coaches = coaches(store, req.get("coach_uids"));
            long forUid = req.getInt("for_uid", 0);
            if (uid == 0 || coaches.isEmpty() || st.account(forUid) == null) {
                return ApiServer.fail(uid == 0 ? "请先登录" : "请选择服务者和用户");
            }
            synchronized (store) {
                OrderStore.Entrust e = store.addEntrust();
                e.uid = forUid;
                e.by = uid;
                e.coaches.addAll(coaches);
                e.categoryId = Integer.parseInt(skillOf(store, coaches.get(0)));
                e.price = price(store, coaches.get(0));
                Map<String, Object> m = ApiServer.ok("委托订单已发给对方确认");
                m.put("order_no", e.no);
                return m;
            }
        });

        // VerifyRequest (Apis.getOrderConfigVerify, order_no): the entrusted order to confirm.
        // Answer: VerifyInfo (show_pay 0 once paid).
        api.route("vip/entrust_order_confirm", req -> {
            synchronized (store) {
                OrderStore.Entrust e = store.entrusts.get(req.get("order_no"));
                if (e == null || e.uid != st.sessionUid(req.session)) {
                    return ApiServer.fail("订单不存在");
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("show_pay", e.paid ? 0 : 1);
                List<Map<String, Object>> users = new ArrayList<>();
                for (long coach : e.coaches) {
                    users.add(coachUser(api, coach));
                }
                m.put("user_list", users);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("order_no", e.no);
                detail.put("category_name", DatingApi.find(e.categoryId)[1]);
                detail.put("coach_price", String.valueOf(e.price));
                detail.put("price", String.valueOf(e.price * e.coaches.size()));
                detail.put("status_tip", e.paid ? "已支付" : "待支付");
                m.put("order_detail", detail);
                return m;
            }
        });

        // Apis.payOrderVerify (order_no, coach_uids "[a,b]"): pays the chosen servicers of the
        // entrusted order from the balance; one paid order each.
        api.route("vip/add_entrust_order", req -> {
            long uid = st.sessionUid(req.session);
            synchronized (store) {
                OrderStore.Entrust e = store.entrusts.get(req.get("order_no"));
                if (e == null || e.uid != uid) {
                    return ApiServer.fail("订单不存在");
                }
                if (e.paid) {
                    return ApiServer.fail("订单已支付");
                }
                List<Long> chosen = coaches(store, req.get("coach_uids").replaceAll("[\\[\\]]", ""));
                if (chosen.isEmpty() || !e.coaches.containsAll(chosen)) {
                    return ApiServer.fail("请选择服务者");
                }
                long cost = (long) e.price * chosen.size();
                if (!OrderStore.pay(st, uid, cost)) {
                    return ApiServer.fail("余额不足，需支付" + cost + "元");
                }
                e.paid = true;
                OrderStore.Speedy s = store.addSpeedy(uid);
                s.categoryId = e.categoryId;
                s.category = (String) DatingApi.find(e.categoryId)[1];
                s.type = 1;
                s.wantTo = "委托约会";
                s.price = e.price;
                s.duration = "1";
                s.coachNum = chosen.size();
                s.status = OrderStore.ORDERED;
                for (long coach : chosen) {
                    OrderStore.Order o = store.addOrder(s, coach);
                    o.paid = e.price;
                    o.status = OrderStore.PAID;
                }
                return ApiServer.ok("支付成功");
            }
        });

        // Apis.getNewOrderAgain (coach_uid): ordering a servicer again: the servicer and the
        // categories to order (their skills, else those of past orders with them). Answer: AgainData.
        api.route("speedy/create_order", req -> {
            long uid = st.sessionUid(req.session);
            long coach = req.getInt("coach_uid", 0);
            if (uid == 0 || st.account(coach) == null || coach == uid) {
                return ApiServer.fail(uid == 0 ? "请先登录" : "无法向该用户下单");
            }
            Map<String, Object> m = ApiServer.ok("");
            m.putAll(DatingApi.user(api, coach));
            m.put("coach_uid", String.valueOf(coach));
            List<Map<String, Object>> categories = new ArrayList<>();
            for (int id : againCategories(store, uid, coach)) {
                categories.add(DatingApi.category(id));
            }
            m.put("speedyData", Map.of("category_list", categories));
            return m;
        });

        // Apis.payOrderAgain (coach_uid, category_id, begin_time, duration, price...): orders
        // that servicer directly, paid from the balance. Answer: ReleaseBackEntity.
        api.route("speedy/add_create_order", req -> {
            long uid = st.sessionUid(req.session);
            long coach = req.getInt("coach_uid", 0);
            int categoryId = req.getInt("category_id", 0);
            int price = req.getInt("price", 0);
            synchronized (store) {
                String bad = uid == 0 ? "请先登录" : !againCategories(store, uid, coach).contains(categoryId) ? "请选择约会主题"
                        : !req.has("begin_time") ? "请选择约会时间" : price <= 0 ? "请选择打赏金额" : null;
                if (bad != null) {
                    return ApiServer.fail(bad);
                }
                if (!OrderStore.pay(st, uid, price)) {
                    return ApiServer.fail("余额不足，需支付" + price + "元");
                }
                OrderStore.Speedy s = store.addSpeedy(uid);
                s.categoryId = categoryId;
                s.category = (String) DatingApi.find(categoryId)[1];
                s.type = (Integer) DatingApi.find(categoryId)[2];
                s.wantTo = s.category;
                s.price = price;
                s.beginTime = req.get("begin_time");
                s.duration = req.has("duration") ? req.get("duration") : "1";
                s.coachNum = 1;
                s.wantSex = req.getInt("want_sex", -1);
                s.hidden = req.getInt("is_hide_identity", 0) == 1;
                s.status = OrderStore.ORDERED;
                OrderStore.Order o = store.addOrder(s, coach);
                o.paid = price;
                o.status = OrderStore.PAID;
                return ApiServer.ok("下单成功");
            }
        });

        // Apis.getOrderLonger / OrderLongerRequest (order_no): what an extension of the
        // customer's paid order may be. Answer: OrderLongerInfo.
        api.route("speedy/extend_order", req -> {
            synchronized (store) {
                OrderStore.Order o = customerOrder(st, store, req);
                if (o == null) {
                    return ApiServer.fail("订单不存在");
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("orderNo", o.orderNo);
                m.put("beginTime", o.speedy.beginTime);
                m.put("duration", (float) MAX_EXTEND_HOURS);
                m.put("defineDuration", "1");
                m.put("speedy_bg", Map.of());
                Object[] c = DatingApi.find(o.speedy.categoryId);
                m.put("price_list", c == null ? List.of(String.valueOf(o.price)) : List.of(((String) c[5]).split(",")));
                m.put("userInfo", DatingApi.user(api, o.coachUid));
                return m;
            }
        });

        // Apis.payOrderLonger (order_no, price, duration): extends the customer's paid order by
        // the hours for the price, paid from the balance.
        api.route("speedy/add_extend_order", req -> {
            long uid = st.sessionUid(req.session);
            synchronized (store) {
                OrderStore.Order o = customerOrder(st, store, req);
                if (o == null) {
                    return ApiServer.fail("订单不存在");
                }
                if (o.status != OrderStore.PAID) {
                    return ApiServer.fail("订单已完成，无法续单");
                }
                double hours = OrderStore.parseHours(req.get("duration"));
                int price = req.getInt("price", 0);
                if (hours <= 0 || hours > MAX_EXTEND_HOURS || price <= 0) {
                    return ApiServer.fail("请选择续单时长和打赏");
                }
                if (!OrderStore.pay(st, uid, price)) {
                    return ApiServer.fail("余额不足，需支付" + price + "元");
                }
                o.hours += hours;
                o.paid += price;
                return ApiServer.ok("续单成功");
            }
        });
    }

    /** OrderInfo / OrderDetailInfo of an order as user uid sees it; call with the store locked. */
    static Map<String, Object> order(ApiServer api, OrderStore.Order o, long uid) {
        boolean customer = o.uid == uid;
        OrderStore.Speedy s = o.speedy;
        Map<String, Object> m = DatingApi.user(api, customer ? o.coachUid : o.uid);
        m.put("order_no", o.orderNo);
        m.put("order_no_show", o.orderNo);
        m.put("uid", String.valueOf(o.uid));
        m.put("coach_uid", String.valueOf(o.coachUid));
        m.put("is_self", customer ? 1 : 0);
        m.put("is_detail", 1);
        m.put("category_name", s.category);
        m.put("category_type", String.valueOf(s.type));
        m.put("want_desc", s.wantTo);
        m.put("addr", s.shopName != null && !s.shopName.isEmpty() ? s.shopName : s.addr);
        m.put("addr_desc", s.addrDesc);
        m.put("gym_id", s.shopId == null || s.shopId.isEmpty() ? 0 : Integer.parseInt(s.shopId));
        m.put("time", s.beginTime + " · " + (o.hours == (int) o.hours ? String.valueOf((int) o.hours) : String.valueOf(o.hours)) + "小时");
        m.put("price", String.valueOf(o.price));
        m.put("total_price", String.valueOf(o.paid));
        if (s.type == 3) {
            // A video-chat order: when it was placed, the minutes bought, no gifts sent with it.
            m.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(o.ctime)));
            m.put("total_call_time", Math.round(o.hours * 60) + "分钟");
            m.put("gift_price", "0");
        }
        m.put("status", o.status);
        m.put("status_tip", STATUS[o.status]);
        List<Map<String, Object>> buttons = new ArrayList<>();
        if (customer && o.status == OrderStore.PAID) {
            buttons.add(button("续单", "show_extend", 0));
            buttons.add(button("联系TA", "show_phone", 0));
            buttons.add(button("完成", "show_finish", 1));
        } else if (customer && o.status == OrderStore.FINISHED) {
            buttons.add(button("评价", "show_rate", 1));
        } else if (customer) {
            if (o.reward == 0) {
                buttons.add(button("打赏", "order_reward", 0));
            }
            buttons.add(button("再来一单", "show_new_order", 1));
        }
        m.put("button_list", buttons);
        if (customer && o.status == OrderStore.RATED) {
            m.put("is_delete", 1);
            m.put("delete_url", Map.of("url", "https://mapi.dating.example/order/del_order", "postData", "order_no=" + o.orderNo));
        }
        return m;
    }

    /** What uid may order from coach again: the coach's skill categories, else those of their past orders. */
    static List<Integer> againCategories(OrderStore store, long uid, long coach) {
        List<Integer> ids = new ArrayList<>();
        synchronized (store) {
            for (OrderStore.Skill k : store.skills) {
                if (k.uid == coach && !ids.contains(Integer.parseInt(k.sid))) {
                    ids.add(Integer.parseInt(k.sid));
                }
            }
            for (OrderStore.Order o : store.orders.values()) {
                boolean ours = o.uid == uid && o.coachUid == coach;
                if (ours && !store.isCoach(coach) && !ids.contains(o.speedy.categoryId)) {
                    ids.add(o.speedy.categoryId);
                }
            }
        }
        return ids;
    }

    /** Servicer uids (with a skill) of a comma list. */
    static List<Long> coaches(OrderStore store, String text) {
        List<Long> list = new ArrayList<>();
        for (String c : text.split(",")) {
            try {
                long uid = Long.parseLong(c.trim());
                if (store.isCoach(uid) && !list.contains(uid)) {
                    list.add(uid);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return list;
    }

    /** The category (sid) of the servicer's first skill. */
    static String skillOf(OrderStore store, long coach) {
        synchronized (store) {
            for (OrderStore.Skill k : store.skills) {
                if (k.uid == coach) {
                    return k.sid;
                }
            }
            return "101";
        }
    }

    /** The servicer's price: the first price of the category of their first skill. */
    static int price(OrderStore store, long coach) {
        return Integer.parseInt(((String) DatingApi.find(Integer.parseInt(skillOf(store, coach)))[5]).split(",")[0]);
    }

    /** OrderDetailUser of a servicer. */
    static Map<String, Object> coachUser(ApiServer api, long coach) {
        Map<String, Object> m = DatingApi.user(api, coach);
        m.put("coach_uid", String.valueOf(coach));
        m.put("uid", String.valueOf(coach));
        return m;
    }

    /** The filter kind of an order. */
    static int kind(OrderStore.Speedy s) {
        int skill = (Integer) DatingApi.find(s.categoryId)[4];
        return s.type == 3 ? 888 : s.type == 2 ? 2 : skill == 3 ? 14 : skill == 4 ? 13 : 1;
    }

    static Map<String, Object> button(String title, String action, int red) {
        return Map.of("title", title, "action", action, "is_red", red);
    }

    static List<Map<String, Object>> rewards() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String price : REWARDS) {
            list.add(Map.of("price", price));
        }
        return list;
    }

    /** The order of req's order_no placed by the session's user, or null; call with the store locked. */
    static OrderStore.Order customerOrder(State st, OrderStore store, Req req) {
        OrderStore.Order o = store.order(req.get("order_no"));
        return o != null && o.uid == st.sessionUid(req.session) ? o : null;
    }

    /** The order of req's order_no placed or served by the session's user, or null. */
    static OrderStore.Order anyOrder(State st, OrderStore store, Req req) {
        OrderStore.Order o = store.order(req.get("order_no"));
        long uid = st.sessionUid(req.session);
        return o != null && (o.uid == uid || o.coachUid == uid) ? o : null;
    }
}
