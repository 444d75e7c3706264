// Stands in for the app's backend, which can't be had here: orders: lists, details, extending, confirming, paying, delegating.
package lanmei.server;

import java.util.List;
import java.util.Map;

class OrderApi {

    /** The most hours an order may be extended by at once. */
    static final int MAX_EXTEND_HOURS = 6;

    static void register(ApiServer api) {
        State st = api.state;
        OrderStore store = OrderStore.of(api);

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
