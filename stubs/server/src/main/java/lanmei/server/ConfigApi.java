// Stands in for the app's backend (https://mapi.dating.example), which can't be had here: app
// init and config, the logged-in user's main info, offline sync, install stats, the version
// check and photo upload.
package lanmei.server;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ConfigApi {

    /** Tag vocabulary of the profile editor (home/config): this server's own config. */
    static final String[][] TAGS = {
            {"开朗", "温柔", "幽默", "安静", "独立"},
            {"流行", "摇滚", "民谣", "古典", "说唱"},
            {"跑步", "游泳", "篮球", "瑜伽", "骑行"},
            {"电影", "旅行", "美食", "读书", "摄影"},
    };

    /** The cities the app may pick (config/city), with their pinyin; accounts' own cities join them. */
    private static final String[][] CITIES = {
            {"北京", "beijing"}, {"上海", "shanghai"}, {"广州", "guangzhou"},
            {"深圳", "shenzhen"}, {"杭州", "hangzhou"}, {"成都", "chengdu"},
    };

    /** The tabs of the main page (MenuInfo): the page each shows and its title. */
    private static final String[][] TABS = {
            {"home", "首页"}, {"meet", "遇见"}, {"discover", "发现"}, {"msg", "消息"}, {"me", "我的"},
    };

    /** The tags a user rates a finished call with (config/base comment_config, comment/add_comment ids 1...). */
    static final String[] COMMENT_TAGS = {"准时", "热情", "有礼貌", "聊得来", "颜值高"};

    /** Version of the city list; config/base tells the app to fetch config/city above its own. */
    private static final int CITY_VERSION = 1;

    /** The match test after registration: a question and its answers per row. */
    private static final String[][] QUESTIONS = {
            {"你更喜欢怎样的约会？", "一起吃饭", "看电影", "户外运动"},
            {"你希望对方的年龄？", "比我小", "和我相仿", "比我大"},
            {"你通常什么时候有空？", "工作日晚上", "周末", "随时"},
    };

    static void register(ApiServer api) {
        State st = api.state;

        // Apis.initApp. Answer: InitConfig.
        api.route("init/index", req -> {
            Map<String, Object> m = ApiServer.ok("");
            m.put("defaultLoginType", 2);
            m.put("user_agreements_url", api.baseUrl() + "/page/user_agreement");
            m.put("privacy_protocols_url", api.baseUrl() + "/page/privacy");
            m.put("is_review", false);
            m.put("up_config", photoConfig(api));
            return m;
        });

        // Apis.getGlobalConfig (GET). Answer: MixedConfig.
        api.route("config/base", req -> {
            Map<String, Object> m = ApiServer.ok("");
            m.put("http_interval", 60);
            m.put("is_need_update", CITY_VERSION);
            m.put("domain_white_list", List.of("127.0.0.1"));
            m.put("up_photo_config", photoConfig(api));
            List<Map<String, Object>> comments = new ArrayList<>();
            for (String tag : COMMENT_TAGS) {
                comments.add(Map.of("comment_tag_id", comments.size() + 1, "comment_tag", tag));
            }
            m.put("comment_config", comments);
            return m;
        });

        // Apis.getAuth (MainViewModel.loadData). Answer: MainConfig of the session's user: speeding
        // while an order of theirs waits for grabs; the unread counts are ChatApi's, the
        // application's state MeetApi's.
        api.route("auth/index", req -> {
            OrderStore store = OrderStore.of(api);
            long uid = st.sessionUid(req.session);
            boolean speeding = store.waiting(uid) != null;
            int orderNew = store.ongoing(uid);
            synchronized (st) {
                State.Account a = st.account(uid);
                if (a == null) {
                    return ApiServer.fail("请先登录");
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("myinfo", myinfo(api, a));
                m.put("orderNew", orderNew);
                m.put("speeding", speeding ? 1 : 0);
                m.put("unpaid", 0);
                m.put("is_permanent", 0);
                m.put("is_grab_order", 0);
                m.put("is_vip_assistant", 0);
                m.put("is_review", false);
                m.put("is_vip", a.vip ? 1 : 0);
                Map<String, Object> up = new LinkedHashMap<>();
                up.put("face_photo", photoConfig(api));
                m.put("up_config", up);
                m.put("reg_wel_info", guide(st, a));
                List<Map<String, Object>> tabs = new ArrayList<>();
                for (String[] t : TABS) {
                    Map<String, Object> tab = new LinkedHashMap<>();
                    tab.put("id", t[0]);
                    tab.put("action", t[0]);
                    tab.put("title", t[1]);
                    tabs.add(tab);
                }
                m.put("menuBottom", tabs);
                // The home pop-up: the newest member of the other sex; a tap opens their page.
                State.Account newest = null;
                for (State.Account o : st.accounts()) {
                    newest = o.uid != a.uid && o.nickname != null && o.sex != a.sex ? o : newest;
                }
                if (newest != null) {
                    Map<String, Object> layer = new LinkedHashMap<>();
                    layer.put("type", 2);
                    layer.put("param", String.valueOf(newest.uid));
                    layer.put("img_url", api.photoUrl(newest.face));
                    m.put("homepage_layer", layer);
                }
                return m;
            }
        });

        // Apis.syncMessage (last_sync_mtime). Answer: MainInfo: the orders under way and the
        // user's followers; ChatApi adds the messages and their unread count.
        api.route("sync/index", req -> {
            long uid = st.sessionUid(req.session);
            if (st.account(uid) == null) {
                return ApiServer.fail("请先登录");
            }
            OrderStore store = OrderStore.of(api);
            Map<String, Object> m = ApiServer.ok("");
            m.put("orderNew", store.ongoing(uid));
            m.put("wish_new", store.followers(uid));
            m.put("last_sync_mtime", String.valueOf(System.currentTimeMillis() / 1000));
            return m;
        });

        // Apis.getCityConfig: the cities of the list above and those of the accounts. Answer: CityConfig.
        api.route("config/city", req -> {
            Map<String, String> cities = new LinkedHashMap<>();
            for (String[] c : CITIES) {
                cities.put(c[0], c[1]);
            }
            for (State.Account a : st.accounts()) {
                if (a.city != null) {
                    cities.putIfAbsent(a.city, a.city);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            cities.forEach((name, pinyin) -> {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", list.size() + 1);
                c.put("city_name", name);
                c.put("pinyin", pinyin);
                list.add(c);
            });
            Map<String, Object> m = ApiServer.ok("");
            m.put("all_city_list", list);
            m.put("online_city_list", list);
            m.put("offline_city_list", list);
            return m;
        });

        // Apis.getUserSpeedyConfig (MainViewModel): the publish config; the cities where accounts live.
        api.route("speedy_config/user", req -> {
            if (st.account(st.sessionUid(req.session)) == null) {
                return ApiServer.fail("请先登录");
            }
            List<String> cities = new ArrayList<>();
            for (State.Account a : st.accounts()) {
                if (a.city != null && !cities.contains(a.city)) {
                    cities.add(a.city);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("select_city", cities);
            Map<String, Object> m = ApiServer.ok("");
            m.put("speedyData", data);
            return m;
        });

        // Apis.getUserEditConfig. Answer: UserDataConfig.
        api.route("home/config", req -> {
            if (st.account(st.sessionUid(req.session)) == null) {
                return ApiServer.fail("请先登录");
            }
            Map<String, Object> m = ApiServer.ok("");
            m.put("up_photo_config", photoConfig(api));
            m.put("tag_configs", tags(0));
            Map<String, Object> interests = new LinkedHashMap<>();
            interests.put("music", tags(1));
            interests.put("sport", tags(2));
            interests.put("topic", tags(3));
            m.put("interest_configs", interests);
            return m;
        });

        // Apis.checkUpdate: the version in the app's _ua ("android|versionCode|...") against the
        // newest one (ApiServer.setLatestVersion). Answer: BaseInfo with upgrade when older.
        api.route("upgrade/index", req -> {
            String[] ua = req.get("_ua") == null ? new String[0] : req.get("_ua").split("\\|");
            int version = ua.length > 1 && ua[1].matches("\\d+") ? Integer.parseInt(ua[1]) : 0;
            Map<String, Object> m = ApiServer.ok("");
            if (api.latestVersion > version) {
                Map<String, Object> up = new LinkedHashMap<>();
                up.put("is_force_upgrade", api.forceUpgrade ? 2 : 1);
                up.put("title", "发现新版本");
                up.put("upgrade_txt", "新版本 " + api.latestVersion + " 已发布" + (api.forceUpgrade ? "，请更新后使用" : ""));
                up.put("upgrade_url", api.baseUrl() + "/download/lanmei-" + api.latestVersion + ".apk");
                m.put("upgrade", up);
            }
            return m;
        });

        // Apis.sendInstall: counts installs per device.
        api.route("stat/install", req -> {
            Map<String, Object> m = ApiServer.ok("");
            m.put("installs", st.countInstall(req.get("device_id")));
            return m;
        });

        // The upload URL of photoConfig: multipart with the image in field "file" (any file
        // field is taken). Answer: UpImgInfo; the image is then served at GET /photo/<id>.<ext>.
        api.route("upload/photo", req -> {
            Req.Part part = req.files.get("file");
            if (part == null && !req.files.isEmpty()) {
                part = req.files.values().iterator().next();
            }
            if (part == null || part.bytes.length == 0) {
                return ApiServer.fail("没有收到图片");
            }
            String type = part.contentType != null ? part.contentType : "image/jpeg";
            long id = st.addPhoto(part.bytes, type, st.sessionUid(req.session));
            String ext = type.endsWith("png") ? ".png" : type.endsWith("gif") ? ".gif" : ".jpg";
            String path = "photo/" + id + ext;
            Map<String, Object> m = ApiServer.ok("上传成功");
            m.put("img_path", path);
            m.put("small_img_url", api.photoUrl(path));
            m.put("big_img_url", api.photoUrl(path));
            m.put("card_img_url", api.photoUrl(path));
            return m;
        });
    }

    /** UploadPhotoConfig: where and how the app uploads a photo. */
    static Map<String, Object> photoConfig(ApiServer api) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", api.baseUrl() + "/upload/photo");
        m.put("filename", "file");
        m.put("postData", "type=photo");
        m.put("quality", 80);
        m.put("maxFileNum", 1);
        m.put("choosePhoto", 1);
        m.put("takePhoto", 1);
        return m;
    }

    /** UserInfo of an account; call with the state locked. Nothing bought, no VIP unless a test set it. */
    static Map<String, Object> myinfo(ApiServer api, State.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", a.uid);
        m.put("nickname", a.nickname);
        m.put("face", a.face);
        m.put("face_url", api.photoUrl(a.face));
        m.put("sex", a.sex);
        m.put("birthday", a.birthday);
        m.put("age", Period.between(LocalDate.parse(a.birthday), LocalDate.now()).getYears());
        m.put("location_prov", a.prov);
        m.put("location_city", a.city);
        m.put("is_coach", a.coach ? 1 : 0);
        m.put("is_star", 0);
        m.put("is_vip", a.vip ? 1 : 0);
        m.put("wish_status", 0);
        m.put("reg_share", a.inviteCode);
        return m;
    }

    /** GuideBlock: the welcome after registration and the match test. Call with the state locked. */
    private static Map<String, Object> guide(State st, State.Account a) {
        Map<String, Object> start = new LinkedHashMap<>();
        start.put("question_title", "想更快遇到合适的人？");
        start.put("question_1", "回答" + QUESTIONS.length + "个小问题");
        start.put("question_2", "我们按你的回答推荐");
        start.put("title", "匹配测试");
        start.put("content", "约一分钟完成");
        start.put("button", "开始测试");
        Map<String, Object> welcome = new LinkedHashMap<>();
        welcome.put("id_1", "注册成功，欢迎你 " + a.nickname);
        welcome.put("id_2", "这里已有 " + st.accounts().size() + " 位会员");
        welcome.put("id_3", start);
        List<Map<String, Object>> questions = new ArrayList<>();
        for (String[] q : QUESTIONS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", q[0]);
            m.put("item", List.of(q).subList(1, q.length));
            m.put("button", questions.size() + 1 < QUESTIONS.length ? "下一题" : "完成");
            questions.add(m);
        }
        Map<String, Object> end = new LinkedHashMap<>();
        end.put("title", "测试完成");
        end.put("content", a.nickname + "，去首页看看为你推荐的人吧");
        end.put("button", "进入首页");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("reg_welcome", welcome);
        m.put("reg_wel_question", questions);
        m.put("reg_wel_question_end", end);
        return m;
    }

    private static List<Map<String, Object>> tags(int group) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < TAGS[group].length; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("tag_id", group * 100 + i + 1);
            t.put("tag_name", TAGS[group][i]);
            list.add(t);
        }
        return list;
    }
}
