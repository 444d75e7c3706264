// Stands in for the app's backend, which can't be had here: the main page: banners, home user lists, the Me menu, settings, wish list, cities.
package lanmei.server;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home lists show the accounts this server holds (those with a profile), newest first: tab
 * type 0 all of them, type 2 those registered in the last {@link #NEW_DAYS} days; filtered by sex
 * (1/2, else any) and city. The Me menu and the settings rows are this server's own config.
 */
class HomeApi {

    static final int PAGE = 10;
    static final int NEW_DAYS = 7;

    static void register(ApiServer api) {
        State st = api.state;

        // Apis.getBannerConfig (home). Answer: BannerBlock; the headlines name the newest members.
        api.route("config/banner", req -> {
            List<String> news = new ArrayList<>();
            List<State.Account> all = st.accounts();
            for (int i = all.size() - 1; i >= 0 && news.size() < 5; i--) {
                if (all.get(i).nickname != null) {
                    news.add(all.get(i).nickname + " 刚刚加入");
                }
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("banner", new ArrayList<>());
            m.put("toutiao", news);
            return m;
        });

        // HomeListRequest (page, type, sex, city_name). Answer: CoachUserBlock.
        api.route("coach_recommend/index", req -> {
            long me = st.sessionUid(req.session);
            if (me == 0) {
                return ApiServer.fail("请先登录");
            }
            int sex = req.getInt("sex", 0);
            String city = req.get("city_name");
            long since = System.currentTimeMillis() - NEW_DAYS * 24 * 3600 * 1000L;
            List<State.Account> users = new ArrayList<>();
            for (State.Account a : st.accounts()) {
                if (a.uid != me && a.nickname != null && (sex != 1 && sex != 2 || a.sex == sex)
                        && (city.isEmpty() || city.equals(a.city)) && (req.getInt("type", 0) != 2 || a.ctime >= since)) {
                    users.add(0, a);
                }
            }
            int page = Math.max(1, req.getInt("page", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE; i < Math.min(users.size(), page * PAGE); i++) {
                State.Account a = users.get(i);
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("coach_uid", String.valueOf(a.uid));
                u.put("nickname", a.nickname);
                u.put("sex", a.sex);
                u.put("age", age(a));
                u.put("face_url", api.photoUrl(a.face));
                u.put("city_name", a.city);
                u.put("info_str", age(a) + "岁" + (a.city != null ? " · " + a.city : ""));
                list.add(u);
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("list", list);
            m.put("has_more", users.size() > page * PAGE ? 1 : 0);
            m.put("last_sync_time", System.currentTimeMillis() / 1000);
            return m;
        });

        // Apis.getMenuConfig (Me). Answer: MeBlock: the user and the menu rows.
        api.route("my/menu", req -> {
            synchronized (st) {
                State.Account a = st.account(st.sessionUid(req.session));
                if (a == null) {
                    return ApiServer.fail("请先登录");
                }
                Map<String, Object> my = new LinkedHashMap<>();
                my.put("uid", a.uid);
                my.put("sex", a.sex);
                my.put("age", age(a));
                my.put("nickname", a.nickname);
                my.put("location_city", a.city);
                my.put("now_place", a.city);
                my.put("is_vip", a.vip ? 1 : 0);
                my.put("face_url", api.photoUrl(a.face));
                List<Map<String, Object>> middle = new ArrayList<>();
                middle.add(menu(2, "order", "我的订单", "order"));
                middle.add(menu(2, "wish", "心愿单", "wish"));
                if (a.sex == 2) {
                    middle.add(menu(2, "apply", "申请认证", "apply"));
                }
                // An approved servicer's order settings and growth.
                if (a.coach) {
                    middle.add(menu(1, "order_set", "接单设置", WebApi.pageUrl(api, "order_set")));
                    middle.add(menu(1, "grow", "服务成长", WebApi.pageUrl(api, "grow")));
                }
                middle.add(menu(1, "vip", "会员俱乐部", WebApi.pageUrl(api, "vip")));
                List<Map<String, Object>> bottom = new ArrayList<>();
                String[][] web = {{"wallet", "钱包"}, {"feedback", "意见反馈"}, {"faq", "常见问题"}, {"reg_share", "邀请好友注册"}};
                for (String[] w : web) {
                    bottom.add(menu(1, w[0], w[1], api.baseUrl() + "/web/" + w[0]));
                }
                Map<String, Object> chat = menu(2, "chat", "在线客服", "chat");
                chat.put("chat_uid", State.SUPPORT);
                bottom.add(chat);
                bottom.add(menu(2, "share", "分享给好友", "share"));
                bottom.add(menu(2, "setting", "设置", "setting"));
                Map<String, Object> m = ApiServer.ok("");
                m.put("my_info", my);
                m.put("menu_top", new ArrayList<>());
                m.put("menu_middle", middle);
                m.put("menu_bottom", bottom);
                m.put("share", Map.of("url", api.baseUrl() + "/share/info", "postData", "type=home&uid=" + a.uid));
                return m;
            }
        });

        // SettingRequest (menu/setting). Answer: SettingListInfo; type 1 opens a web page, 2 a page of the app.
        api.route("menu/setting", req -> {
            if (st.account(st.sessionUid(req.session)) == null) {
                return ApiServer.fail("请先登录");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(menu(2, "cache", "清除缓存", "cache"));
            rows.add(menu(1, "agreement", "用户协议", api.baseUrl() + "/page/user_agreement"));
            rows.add(menu(1, "privacy", "隐私政策", api.baseUrl() + "/page/privacy"));
            Map<String, Object> m = ApiServer.ok("");
            m.put("setting", rows);
            m.put("logout", List.of(menu(2, "logout", "退出登录", "logout")));
            return m;
        });
    }

    /** A MenuInfo / SettingInfo row. */
    private static Map<String, Object> menu(int type, String id, String title, String action) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", type);
        m.put("id", id);
        m.put("title", title);
        m.put("action", action);
        return m;
    }

    static int age(State.Account a) {
        return a.birthday == null ? 0 : Period.between(LocalDate.parse(a.birthday), LocalDate.now()).getYears();
    }
}
