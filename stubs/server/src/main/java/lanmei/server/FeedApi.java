// Stands in for the app's backend, which can't be had here: the discover feed: posts, likes, reports.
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
import java.util.TreeMap;

/**
 * Posts are kept newest first by id; a page holds {@link #PAGE} posts and its last_sync_id is the
 * id of its last post. A like costs {@link #LIKE_PRICE} diamonds of the liker's balance (the
 * price the like dialog names); taking it back is free. Each user may report a post once.
 */
class FeedApi {

    static final int PAGE = 10;
    static final long LIKE_PRICE = 60;

    static class Post {
        long id;
        long uid;
        String content;
        List<String> images = new ArrayList<>();
        String video;
        String videoCover;
        String address;
        long ctime;
        Set<Long> likes = new HashSet<>();
        Map<Long, String> reports = new HashMap<>();
    }

    static void register(ApiServer api) {
        State st = api.state;
        TreeMap<Long, Post> posts = new TreeMap<>();
        long[] nextId = {1};

        // DiscoverListRequest (feed/index: sex 0 all, 1 men, 2 women) and StatusListRequest
        // (feed/my_list: coach_uid), paged by last_sync_id. Answer: StatusBlock.
        ApiServer.Endpoint list = req -> {
            synchronized (st) {
                long self = st.sessionUid(req.session);
                if (self == 0) {
                    return ApiServer.fail("请先登录");
                }
                int sex = req.getInt("sex", 0);
                long owner = req.getInt("coach_uid", 0);
                long last = req.getInt("last_sync_id", 0);
                List<Object> page = new ArrayList<>();
                boolean more = false;
                for (Post p : (last > 0 ? posts.headMap(last, false) : posts).descendingMap().values()) {
                    State.Account a = st.account(p.uid);
                    if ((owner != 0 && p.uid != owner) || (sex != 0 && a.sex != sex)) {
                        continue;
                    }
                    if (page.size() == PAGE) {
                        more = true;
                        break;
                    }
                    page.add(status(api, p, self));
                    last = p.id;
                }
                Map<String, Object> m = ApiServer.ok("");
                m.put("list", page);
                m.put("last_sync_id", last);
                m.put("has_more", more ? 1 : 0);
                if (page.isEmpty() && owner == 0) {
                    m.put("guess_like_list", guessLike(api, self, sex));
                }
                return m;
            }
        };
        api.route("feed/index", list);
        api.route("feed/my_list", list);

        // Apis.publishStatus: content, img ("photo/1.jpg_photo/2.jpg"), video ("video|cover"),
        // location_city, address, long_lat. Answer: BaseInfo.
        api.route("feed/add_feed", req -> {
            synchronized (st) {
                long self = st.sessionUid(req.session);
                if (self == 0) {
                    return ApiServer.fail("请先登录");
                }
                Post p = new Post();
                p.content = req.get("content");
                for (String img : req.get("img").split("_")) {
                    if (!img.isEmpty()) {
                        p.images.add(img);
                    }
                }
                if (req.has("video")) {
                    String[] v = req.get("video").split("\\|");
                    p.video = v[0];
                    p.videoCover = v.length > 1 && !v[1].equals("null") ? v[1] : null;
                }
                if (p.content.isEmpty() && p.images.isEmpty() && p.video == null) {
                    return ApiServer.fail("请编辑要发布的内容");
                }
                if (p.images.size() > 9) {
                    return ApiServer.fail("最多添加9张图片");
                }
                if (!p.images.isEmpty() && p.video != null) {
                    return ApiServer.fail("不能同时添加图片和视频");
                }
                p.id = nextId[0]++;
                p.uid = self;
                p.address = req.has("address") ? req.get("address") : null;
                p.ctime = System.currentTimeMillis();
                posts.put(p.id, p);
                return ApiServer.ok("发布成功");
            }
        });

        // The store detail's photos page (shop_id): the pictures of the posts published at the
        // store, newest first.
        api.route("shop/shop_photo", req -> {
            String[] shop = DatingApi.shop(req.get("shop_id"));
            if (shop == null) {
                return WebApi.page("店铺照片", "<p>店铺不存在</p>");
            }
            StringBuilder b = new StringBuilder();
            synchronized (st) {
                for (Post p : posts.descendingMap().values()) {
                    if (shop[2].equals(p.address)) {
                        for (String img : p.images) {
                            b.append("<p><img src=\"").append(WebApi.escape(api.photoUrl(img))).append("\" width=\"100%\"></p>");
                        }
                    }
                }
            }
            return WebApi.page(WebApi.escape(shop[2]) + "的照片", b.length() == 0 ? "<p>还没有照片</p>" : b.toString());
        });

        // Apis.getFeedDetail (feed_id). Answer: StatusInfo; a missing post answers feed_id 0.
        api.route("feed/feed_detail", req -> {
            synchronized (st) {
                long self = st.sessionUid(req.session);
                Post p = posts.get((long) req.getInt("feed_id", 0));
                if (self == 0 || p == null) {
                    return ApiServer.fail(self == 0 ? "请先登录" : "动态已删除");
                }
                Map<String, Object> m = status(api, p, self);
                m.putAll(ApiServer.ok(""));
                return m;
            }
        });

        // Apis.addFeedLike (feed_id): likes, paying LIKE_PRICE diamonds, or takes a like back.
        // Answer: LikeInfo (feedId, flag 1 liked / 0 not).
        api.route("feed/add_feed_like", req -> {
            synchronized (st) {
                State.Account a = st.account(st.sessionUid(req.session));
                Post p = posts.get((long) req.getInt("feed_id", 0));
                if (a == null || p == null) {
                    return ApiServer.fail(a == null ? "请先登录" : "动态已删除");
                }
                boolean like = !p.likes.contains(a.uid);
                if (like && a.balance < LIKE_PRICE) {
                    return ApiServer.fail("钻石不足，点赞需要" + LIKE_PRICE + "钻石");
                }
                if (like) {
                    a.balance -= LIKE_PRICE;
                    p.likes.add(a.uid);
                } else {
                    p.likes.remove(a.uid);
                }
                Map<String, Object> m = ApiServer.ok(like ? "点赞成功" : "已取消点赞");
                m.put("feedId", p.id);
                m.put("flag", like ? 1 : 0);
                return m;
            }
        });

        // Apis.deleteFeed (feed_id): only one's own post.
        api.route("feed/delete_feed", req -> {
            synchronized (st) {
                long self = st.sessionUid(req.session);
                Post p = posts.get((long) req.getInt("feed_id", 0));
                if (p == null || p.uid != self) {
                    return ApiServer.fail(p == null ? "动态已删除" : "只能删除自己的动态");
                }
                posts.remove(p.id);
                return ApiServer.ok("删除成功");
            }
        });

        // Apis.reportFeed (feed_id, content): one report per user and post.
        api.route("feed/report_feed", req -> {
            long self = st.sessionUid(req.session);
            synchronized (st) {
                Post p = posts.get((long) req.getInt("feed_id", 0));
                if (self == 0 || p == null) {
                    return ApiServer.fail(self == 0 ? "请先登录" : "动态已删除");
                }
                if (!req.has("content")) {
                    return ApiServer.fail("请选择举报原因");
                }
                if (p.reports.putIfAbsent(self, req.get("content")) != null) {
                    return ApiServer.fail("你已举报过该动态");
                }
            }
            // The reporter hears back in the system messages (outside st's lock: chat locks itself first).
            api.chat.systemNotice(self, "我们已收到你对一条动态的举报（" + req.get("content") + "），会尽快处理");
            return ApiServer.ok("举报成功，我们会尽快处理");
        });
    }

    /** StatusInfo of a post as the user self sees it; call with the state locked. */
    private static Map<String, Object> status(ApiServer api, Post p, long self) {
        State.Account a = api.state.account(p.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("feed_id", p.id);
        m.put("uid", p.uid);
        m.put("nickname", a.nickname);
        m.put("face_url", api.photoUrl(a.face));
        m.put("content", p.content);
        List<String> urls = new ArrayList<>();
        for (String img : p.images) {
            urls.add(api.photoUrl(img));
        }
        m.put("images", urls);
        m.put("video_url", api.photoUrl(p.video));
        m.put("video_img", api.photoUrl(p.videoCover));
        m.put("address", p.address);
        long minutes = (System.currentTimeMillis() - p.ctime) / 60000;
        m.put("time_str", minutes < 1 ? "刚刚" : minutes < 60 ? minutes + "分钟前"
                : minutes < 1440 ? minutes / 60 + "小时前" : minutes / 1440 + "天前");
        int n = p.images.size();
        m.put("showType", p.video != null ? 5 : n == 0 ? 1 : n == 1 ? 2 : n == 4 ? 4 : 3);
        m.put("like_num", p.likes.size());
        m.put("is_like", p.likes.contains(self) ? 1 : 0);
        return m;
    }

    /** CoachUserInfo of other users (of the sex asked for), for an empty feed. */
    private static List<Map<String, Object>> guessLike(ApiServer api, long self, int sex) {
        List<Map<String, Object>> list = new ArrayList<>();
        // Accounts are numbered from 100001 on, in order of creation.
        for (long uid = 100001; api.state.account(uid) != null && list.size() < 6; uid++) {
            State.Account a = api.state.account(uid);
            if (uid == self || (sex != 0 && a.sex != sex)) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("coach_uid", String.valueOf(uid));
            m.put("sex", a.sex);
            m.put("nickname", a.nickname);
            m.put("age", Period.between(LocalDate.parse(a.birthday), LocalDate.now()).getYears());
            m.put("face_url", api.photoUrl(a.face));
            m.put("city_name", a.city);
            list.add(m);
        }
        return list;
    }
}
