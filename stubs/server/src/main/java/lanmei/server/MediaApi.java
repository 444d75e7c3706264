// Stands in for the app's backend, which can't be had here: deleting one's own homepage media.
package lanmei.server;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * home/del_photo and home/del_video (PhotoBrowseActivity, VideoPlayActivity on one's own
 * homepage). The homepage's media live in MeetApi; this area notes whose they are as homepages
 * list them, and leaves the deleted ones out of every later homepage answer.
 */
class MediaApi {

    @SuppressWarnings("unchecked")
    static void register(ApiServer api) {
        State st = api.state;
        Map<String, Long> owners = new HashMap<>();
        Set<String> deleted = new HashSet<>();
        ApiServer.Endpoint homepage = api.routeOf("mapi.dating.example/home/index");
        api.route("mapi.dating.example/home/index", req -> {
            Object answer = homepage.handle(req);
            if (answer instanceof Map && !req.has("see_coach") && Integer.valueOf(1).equals(((Map<?, ?>) answer).get("ok"))) {
                long uid = Long.parseLong("0" + req.get("uid").replaceAll("\\D", ""));
                synchronized (owners) {
                    for (String kind : new String[]{"photo", "video"}) {
                        List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<?, ?>) answer).get(kind + "s");
                        list.removeIf(m -> deleted.contains(kind + m.get(kind + "_id")));
                        list.forEach(m -> owners.put(kind + m.get(kind + "_id"), uid));
                    }
                }
            }
            return answer;
        });
        for (String kind : new String[]{"photo", "video"}) {
            api.route("home/del_" + kind, req -> {
                long uid = st.sessionUid(req.session);
                String key = kind + req.get(kind + "_id");
                synchronized (owners) {
                    if (st.account(uid) == null) {
                        return ApiServer.fail("请先登录");
                    }
                    if (!Long.valueOf(uid).equals(owners.get(key)) || !deleted.add(key)) {
                        return ApiServer.fail(kind.equals("photo") ? "照片不存在" : "视频不存在");
                    }
                    return ApiServer.ok("删除成功");
                }
            });
        }
    }
}
