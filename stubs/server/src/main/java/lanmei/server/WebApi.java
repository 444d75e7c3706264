// Stands in for the app's backend, which can't be had here: the web pages the app opens.
package lanmei.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Plain HTML pages at /web/NAME (the pages of Me's menu: faq, feedback, order_set, reg_share,
 * grow, system_message, user_level, server_level, vip, wallet) for the session's user. Their
 * buttons call the app through the "android" JavaScript object (WebFragment's bridge). Paying
 * asks pay/alipay or pay/wxpay for an order (or pay/h5 for a pay app's link), which stays unpaid: no payment service can confirm
 * one here, so nothing bought is ever granted.
 */
class WebApi {

    static final String PHONE = "4008001234";
    /** product -> {name, price in yuan} */
    static final Map<String, String[]> PRODUCTS = Map.of(
            "vip", new String[]{"VIP会员30天", "30.00"},
            "diamonds", new String[]{"600钻石", "60.00"});

    static final String[] NAMES = {"faq", "feedback", "order_set", "reg_share", "grow", "system_message",
            "user_level", "server_level", "vip", "wallet"};

    /** The URL of the page NAME, e.g. for a menu entry's action. */
    static String pageUrl(ApiServer api, String name) {
        return api.baseUrl() + "/web/" + name;
    }

    static void register(ApiServer api) {
        State st = api.state;
        Map<String, Map<String, Object>> orders = new LinkedHashMap<>();

        // WebFragment loads these; without a session a page asks to log in.
        for (String name : NAMES) {
            api.route("web/" + name, req -> {
                long uid;
                synchronized (st) {
                    uid = st.sessionUid(req.session);
                }
                // The notices are read outside st's lock (chat locks itself first).
                String notices = name.equals("system_message") ? notices(api.chat.notices(uid)) : "";
                synchronized (st) {
                    State.Account a = st.account(uid);
                    return page(title(name), a == null ? "<p>请先在App内登录</p>" : body(name, a, notices));
                }
            });
        }

        // Apis.getCommonShareInfo (a page's share: url share/info, postData "type=home&uid=N"; type
        // 1 chat or 2 moments added): what the WeChat share of a user's homepage shows. Answer:
        // CommonShare.
        api.route("share/info", req -> {
            synchronized (st) {
                State.Account a = st.account(ChatApi.parseLong(req.get("uid")));
                if (a == null || st.sessionUid(req.session) == 0) {
                    return ApiServer.fail(a == null ? "用户不存在" : "请先登录");
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("title", a.nickname + "的个人主页");
                m.put("content", "认识一下" + a.nickname + "，约TA见面吧");
                m.put("img_url", api.photoUrl(a.face));
                m.put("url", api.baseUrl() + "/share/home?uid=" + a.uid);
                return m;
            }
        });

        // The pay buttons of vip and wallet (product): an Alipay order for AliPayUtils
        // ({data: {sign_content, sign_key}, successFunc}).
        api.route("pay/alipay", req -> {
            synchronized (st) {
                Map<String, Object> order = order(st, req, orders, "alipay");
                if (order.get("ok").equals(0)) {
                    return order;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("sign_content", "app_id=lanmei&method=alipay.trade.app.pay&out_trade_no="
                        + order.get("order_no") + "&total_amount=" + order.get("price") + "&subject=" + order.get("subject"));
                data.put("sign_key", UUID.randomUUID().toString().replace("-", ""));
                Map<String, Object> m = ApiServer.ok("");
                m.put("data", data);
                m.put("successFunc", "onPaid");
                return m;
            }
        });

        // The H5 pay buttons (way alipay or wxpay, product): the link of the pay app that pays the
        // new order, which the page opens (alipays:// or weixin://).
        api.route("pay/h5", req -> {
            synchronized (st) {
                String way = req.get("way").equals("alipay") ? "alipay" : "wxpay";
                Map<String, Object> order = order(st, req, orders, way);
                if (order.get("ok").equals(0)) {
                    return order;
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("url", way.equals("alipay")
                        ? "alipays://platformapi/startapp?appId=20000067&out_trade_no=" + order.get("order_no") + "&total_amount=" + order.get("price")
                        : "weixin://wap/pay?prepayid=wx" + order.get("order_no") + "&noncestr=" + UUID.randomUUID().toString().replace("-", ""));
                return m;
            }
        });

        // The same for WeChat Pay: a WeiXinEntity whose data carries the PayReq fields.
        api.route("pay/wxpay", req -> {
            synchronized (st) {
                Map<String, Object> order = order(st, req, orders, "wxpay");
                if (order.get("ok").equals(0)) {
                    return order;
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("prepayId", "wx" + order.get("order_no"));
                data.put("partnerId", "1900000109");
                data.put("packageValue", "Sign=WXPay");
                data.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
                data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
                data.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
                Map<String, Object> m = ApiServer.ok("");
                m.put("data", data);
                m.put("successFunc", "onPaid");
                return m;
            }
        });
    }

    /** A new unpaid order of the session's user for the product asked; ok 0 and msg if refused. */
    private static Map<String, Object> order(State st, Req req, Map<String, Map<String, Object>> orders, String way) {
        State.Account a = st.account(st.sessionUid(req.session));
        String[] product = PRODUCTS.get(req.get("product"));
        if (a == null || product == null) {
            return ApiServer.fail(a == null ? "请先登录" : "没有这个商品");
        }
        Map<String, Object> order = ApiServer.ok("");
        order.put("order_no", String.valueOf(System.currentTimeMillis()) + orders.size());
        order.put("uid", a.uid);
        order.put("product", req.get("product"));
        order.put("subject", product[0]);
        order.put("price", product[1]);
        order.put("way", way);
        order.put("paid", false);
        orders.put((String) order.get("order_no"), order);
        return order;
    }

    private static String title(String name) {
        switch (name) {
            case "faq": return "常见问题";
            case "feedback": return "意见反馈";
            case "order_set": return "接单设置";
            case "reg_share": return "邀请好友";
            case "grow": return "服务成长";
            case "system_message": return "系统消息";
            case "user_level": return "我的等级";
            case "server_level": return "服务者等级";
            case "vip": return "会员俱乐部";
            default: return "我的钱包";
        }
    }

    /** The system messages page's list: the notices, newest first, each with its time. */
    private static String notices(TreeMap<Long, String> notices) {
        StringBuilder b = new StringBuilder();
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        for (Map.Entry<Long, String> n : notices.descendingMap().entrySet()) {
            b.append("<p>").append(escape(n.getValue())).append("<br><small>").append(time.format(new Date(n.getKey()))).append("</small></p>");
        }
        return b.length() == 0 ? "<p>暂无消息</p>" : b.toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** The page's content for the account (notices: the system messages page's list). */
    private static String body(String name, State.Account a, String notices) {
        switch (name) {
            case "faq":
                return "<h3>怎样约人？</h3><p>打开TA的主页即可预约</p>"
                        + "<h3>为什么喜欢要花钻石？</h3><p>喜欢会送出一朵花，每朵60钻石。</p>"
                        + button("联系客服", "android.callPhone('" + PHONE + "')");
            case "feedback":
                return "<p>请告诉我们哪里需要改进</p><textarea id=\"t\"></textarea>"
                        + button("提交", "android.showBannerTips('感谢你的反馈')");
            case "order_set":
                return "<p>为你推送" + (a.city == null ? "所在城市" : a.city) + "的订单</p>";
            case "reg_share":
                return "<p>你的邀请码：<b>" + a.inviteCode + "</b></p>" + button("分享到微信",
                        "android.wxShare(JSON.stringify({type:0,data:{title:'和我一起来交友',content:'我的邀请码："
                                + a.inviteCode + "',jump_url:location.origin+'/web/reg_share'}}))");
            case "grow":
            case "user_level":
            case "server_level":
                return "<p>等级1，完成订单即可升级</p>";
            case "system_message":
                return notices;
            case "vip":
                return a.vip ? "<p>你已是VIP会员</p>"
                        : "<p>你还不是会员，VIP会员30元/30天</p>"
                        + button("支付宝开通", "pay('alipay','vip')") + button("微信支付开通", "pay('wxpay','vip')")
                        + button("去支付宝App开通", "h5('alipay','vip')") + button("去微信App开通", "h5('wxpay','vip')");
            default:
                return "<p>余额：" + a.balance + "钻石</p>"
                        + button("支付宝购买600钻石", "pay('alipay','diamonds')")
                        + button("微信支付购买600钻石", "pay('wxpay','diamonds')");
        }
    }

    private static String button(String label, String js) {
        return "<p><button onclick=\"" + js + "\">" + label + "</button></p>";
    }

    static byte[] page(String title, String body) {
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title><script>"
                + "function pay(way,product){fetch('/pay/'+way+'?product='+product).then(function(r){return r.json()})"
                + ".then(function(o){if(o.ok!=1){android.showBannerTips(o.msg)}else if(way=='alipay'){android.alipay(JSON.stringify(o))}"
                + "else{android.wxPay(JSON.stringify(o))}})}"
                + "function onPaid(result){location.reload()}"
                + "function h5(way,product){fetch('/pay/h5?way='+way+'&product='+product).then(function(r){return r.json()})"
                + ".then(function(o){if(o.ok!=1){android.showBannerTips(o.msg)}else{location.href=o.url}})}"
                + "</script></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
