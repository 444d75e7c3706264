package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.nav.Navigator;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lanmei.server.OrderStore;

/** The servicer side. */
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class ServicerTest extends DatingTestBase {

    private static final String PASSWORD = "secret1";
    private static final String SERVICER = "13900000009";

    /**
     * Joining as a servicer: the application is refused until the base info is filled in
     * (height, weight, statement), then approved.
     */
    @Test
    public void joinAsServicer() {
        long uid = signUp(SERVICER, PASSWORD, "阿强", 2);
        login(SERVICER, PASSWORD);
        openServiceApply();
        assertEquals("成为服务者", text(R.id.agreement_entertainment));
        click(R.id.entertainmentfl);
        assertEquals("service_space_edit", page());
        click(R.id.beyond_action_bar_right_text);
        assertEquals("请先完善基本资料", toast());

        click(R.id.tv_profile);
        assertEquals("service_info", page());
        type(R.id.et_height, "175");
        type(R.id.et_weight, "65");
        click(R.id.tv_declar);
        type(R.id.et_declar, "守时，认真");
        click(R.id.beyond_action_bar_right_text);
        assertEquals("守时，认真", text(R.id.tv_declar));
        click(R.id.beyond_action_bar_right_text);
        assertEquals("金牛座", toast());
        assertEquals("service_space_edit", page());
        // Opened again, the base info shows what was saved.
        click(R.id.tv_profile);
        assertEquals("175", text(R.id.et_height));
        assertEquals("65", text(R.id.et_weight));
        activity.onBackPressed();
        settle();

        click(R.id.beyond_action_bar_right_text);
        assertEquals("你已成为服务者，快去接单吧", toast());
        assertEquals("service_apply", page());
        assertEquals("3|175|65|守时，认真", OrderStore.profile(server, uid));
    }

    /** An approved servicer is one in the app: the apply page shows the card done and "my growth". */
    @Test
    public void approvedServicerIsOne() {
        server.setCoach(signUp(SERVICER, PASSWORD, "阿强", 2), true);
        login(SERVICER, PASSWORD);
        // No tap opens it for an approved servicer: the home page shows the switch, not 加入服务,
        // and Me's 申请认证 only says 你已经是服务者了.
        Navigator.goToServiceApplyFragment();
        settle();
        assertEquals("已成为服务者", text(R.id.agreement_entertainment));
        assertEquals("我的成长", text(R.id.beyond_action_bar_right_text));
    }

    /** After signing up for an order the servicer says hi: the chat opens with the greeting. */
    @Test
    public void sayHiAfterGrabbing() {
        customerOrders(1);
        server.setCoach(signUp(SERVICER, PASSWORD, "阿强", 2), true);
        as(SERVICER, PASSWORD, "speedy/grab_order", "speedy_id=1");
        openGrabList();

        click(R.id.sayhi);

        assertEquals("chat", page());
        assertNotNull(find(activity.getWindow().getDecorView(), "你好，我报名了你的约会，期待见面"));
    }

    /**
     * From the space editor, the skill list opens a talent; renamed and sent, it goes to
     * review with its video kept.
     */
    @Test
    public void talentIsRenamedAndSentForReview() {
        openTalent();

        type(R.id.et_skill_name, "魔术");
        click(R.id.btn_bottom);

        assertEquals("我们将在1个工作日内审核完毕并给你答复", text(R.id.tv_message));
        click(R.id.tv_left);
        assertEquals("skill_list", page());
        JsonObject skill = as(SERVICER, PASSWORD, "skill/get_my_skill", "id=99");
        assertEquals("魔术|0|v.mp4", skill.get("name").getAsString() + "|" + skill.get("status").getAsInt()
                + "|" + skill.getAsJsonObject("video").get("video_url").getAsString());
    }

    /** The talent's video opens in the gallery; deleted there, the talent can't be sent without one. */
    @Test
    public void talentVideoIsDeletedInTheGallery() {
        openTalent();
        click(R.id.iv_video_cover);
        assertEquals("video_garllery", page());
        assertEquals("1/1", text(R.id.tv_index));

        click(R.id.iv_delete);

        assertEquals("skill_upload", page());
        ((TextView) topPage().findViewById(R.id.et_skill_name)).setText("魔术");
        click(topPage(), R.id.btn_bottom);
        assertEquals("请上传才艺视频", toast());
    }

    /** A customer publishing a sport opens a top coach's skill page: name, price, description. */
    @Test
    public void professionalSkillPage() {
        signUp(SERVICER, PASSWORD, "阿强", 2);
        as(SERVICER, PASSWORD, "skill/add_skill", "sid=201&name=私教课&desc=增肌减脂");
        signUp("13800000001", PASSWORD, "小明", 1);
        login("13800000001", PASSWORD);
        openPublishHome();
        clickText("健身");

        clickText("阿强");

        assertEquals("service_skill", page());
        assertEquals("私教课|60元/小时|增肌减脂", text(R.id.tv_name) + "|" + text(R.id.tv_price) + "|" + text(R.id.tv_desc));
    }

    /** A private video is picked, uploaded with a description and price, and kept with the space. */
    @Test
    public void privateVideoIsUploadedWithItsPrice() throws Exception {
        pickPrivateVideo(videoInMediaStore(20));
        assertEquals("select_charge_video", page());
        type(R.id.et_video_desc, "海边日落");
        click(R.id.beyond_action_bar_right_text);
        assertEquals("service_space_edit", page());
        click(R.id.beyond_action_bar_right_text);

        assertEquals("你已成为服务者，快去接单吧", toast());
        JsonObject video = as(SERVICER, PASSWORD, "coach/add_coach_config", "").getAsJsonArray("videos").get(0).getAsJsonObject();
        assertEquals("3|10|海边日落", video.get("type").getAsInt() + "|" + video.get("price").getAsInt() + "|"
                + video.get("buy_desc").getAsString());
        assertTrue(video.get("video_url").getAsString().endsWith(".mp4"));
        assertTrue(video.get("big_img_url").getAsString().endsWith(".jpg"));
    }

    /** A private video the stand-in refuses (no cover could be taken) is not kept. */
    @Test
    public void aFailedPrivateVideoUploadSaysSo() throws Exception {
        String clip = videoInMediaStore(20);
        ShadowMediaMetadataRetriever.reset();
        pickPrivateVideo(clip);
        assertEquals("视频上传失败", toast());
        assertNotNull(find(topPage(), R.id.fl_add));
    }

    /** As a new servicer, in the space editor (加入服务, then the application's card): a private video picked from the album goes up. */
    private void pickPrivateVideo(String clip) {
        signUp(SERVICER, PASSWORD, "阿强", 2);
        as(SERVICER, PASSWORD, "home/save_base_info", "height=175&weight=65");
        login(SERVICER, PASSWORD);
        openServiceApply();
        click(R.id.entertainmentfl);
        assertEquals("service_space_edit", page());
        click(R.id.btn_add_private);
        assertEquals("select_charge_video", page());
        click(R.id.fl_add);
        assertEquals("video_album", page());
        ((RecyclerView) topPage().findViewById(R.id.rv_album)).getChildAt(0).performClick();
        settle();
    }

    /** The servicer's private video is listed with its description; a long press deletes it. */
    @Test
    public void ownPrivateVideoIsDeleted() {
        signUp(SERVICER, PASSWORD, "阿强", 2);
        as(SERVICER, PASSWORD, "home/save_base_info", "height=175&weight=65");
        // A private video without its clip is refused.
        assertEquals("请上传私密视频", as(SERVICER, PASSWORD, "coach/edit", "videos=" + URLEncoder.encode(
                "[{\"type\":3,\"price\":20}]", StandardCharsets.UTF_8)).get("msg").getAsString());
        as(SERVICER, PASSWORD, "coach/edit", "videos=" + URLEncoder.encode(
                "[{\"type\":3,\"price\":20,\"buy_desc\":\"海边日落\",\"video_url\":\"v.mp4\"}]", StandardCharsets.UTF_8));
        login(SERVICER, PASSWORD);
        // The servicer is approved (coach/edit above), and no tap opens the editor then: the application's
        // card does only before approval, and no page key opens the homepages with an edit button
        // (ServiceHomePageFragment, PersonalHomepageFragment; README).
        Navigator.goToServiceSpaceEditFragment(false, null, false);
        settle();
        ((ViewGroup) shown(R.id.ll_videos)).getChildAt(0).performClick();
        settle();
        assertEquals("video_list", page());
        assertEquals("海边日落", text(R.id.tv_desc));

        RecyclerView list = topPage().findViewById(R.id.recycler_view);
        list.getChildAt(0).performLongClick();
        settle();

        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, as(SERVICER, PASSWORD, "coach/add_coach_config", "").getAsJsonArray("videos").size());
    }

    /** A VIP picks a servicer from the pool in a chat and sends the recommendation there. */
    @Test
    public void vipRecommendsServicersInAChat() {
        signUp(SERVICER, PASSWORD, "阿强", 2);
        as(SERVICER, PASSWORD, "skill/add_skill", "sid=201&name=私教课");
        signUp("13800000002", PASSWORD, "小红", 2);
        long me = signUp("13800000001", PASSWORD, "小明", 1);
        server.setVip(me, true);
        login("13800000001", PASSWORD);
        openChatFromHomepage("小红");
        click(R.id.tv_more);
        clickText("服务者");
        assertEquals("servicer_pool", page());

        clickText("阿强");
        click(R.id.beyond_action_bar_right_text);

        assertEquals("chat", page());
        assertEquals("已发送", toast());
        assertEquals("阿强", as("13800000002", PASSWORD, "msg/detail", "chat_uid=" + me).getAsJsonArray("list")
                .get(0).getAsJsonObject().getAsJsonObject("share_info").get("address").getAsString());
    }

    /** The receiver of a VIP's recommendation card picks a servicer from it; the pick goes back. */
    @Test
    public void servicerIsPickedFromARecommendationCard() {
        long coach = signUp(SERVICER, PASSWORD, "阿强", 2);
        long vip = signUp("13800000001", PASSWORD, "小明", 1);
        long friend = signUp("13800000002", PASSWORD, "小红", 2);
        server.setVip(vip, true);
        as("13800000001", PASSWORD, "vip/send_card", "coach_uids=" + coach + "&for_uid=" + friend);
        login("13800000002", PASSWORD);
        tab("消息");
        clickText("小明");
        assertEquals("chat", page());
        clickText("为你推荐1位服务者");
        assertEquals("selected_service", page());

        clickText("阿强");
        click(R.id.beyond_action_bar_right_text);

        assertEquals("已发送", toast());
        assertEquals("我选择了：阿强", as("13800000001", PASSWORD, "msg/detail", "chat_uid=" + friend)
                .getAsJsonArray("list").get(1).getAsJsonObject().get("content").getAsString());
    }

    /** The list of followed servicers, last followed first. */
    @Test
    public void followedServicers() {
        signUp("13800000001", PASSWORD, "小明", 1);
        String[] names = {"阿强", "小美"};
        for (int i = 0; i < names.length; i++) {
            long coach = signUp("1390000000" + i, PASSWORD, names[i], 2);
            as("1390000000" + i, PASSWORD, "skill/add_skill", "sid=201&name=健身课");
            as("13800000001", PASSWORD, "wish/change_wish", "status=1&uid=" + coach);
        }
        login("13800000001", PASSWORD);
        tab("我的");
        clickText("心愿单");
        assertEquals("wish_list", page());
        assertEquals("小美", text(R.id.tv_nickname));
        assertNotNull(find(activity.getWindow().getDecorView(), "阿强"));
    }

    /** The grab list of the servicer's city; grabbing an order signs the servicer up for it. */
    @Test
    public void grabOrders() {
        long customer = customerOrders(1);
        server.setCoach(signUp(SERVICER, PASSWORD, "阿强", 2), true);
        openGrabList();
        assertEquals("上海", text(R.id.grab_city_btn));
        assertEquals("视频0 · 视频 · 20元/人", text(R.id.grab_online_title_txt));

        click(R.id.grab_order_txt);

        assertEquals("报名成功，等待顾客选择", toast());
        assertEquals("已报名", text(R.id.grabbed_order_txt));
        assertEquals("[视频0|20|1|0|[" + (customer + 1) + "]]", OrderStore.speedies(server, customer).toString());
    }

    /** An approved servicer's home switch opens the grab list; after a grab it switches back home. */
    @Test
    public void homeSwitchOpensTheGrabList() {
        customerOrders(1);
        server.setCoach(signUp(SERVICER, PASSWORD, "阿强", 2), true);
        login(SERVICER, PASSWORD);
        String home = page();

        click(R.id.toolbar_right_switch);
        assertEquals("speedy_list", page());
        click(R.id.grab_order_txt);
        assertEquals("报名成功，等待顾客选择", toast());
        click(R.id.toolbar_right_icon);

        assertEquals(home, page());
    }

    /** A servicer may not grab more than three waiting orders at once. */
    @Test
    public void grabbingPastTheLimitIsRefused() {
        long customer = customerOrders(4);
        server.setCoach(signUp(SERVICER, PASSWORD, "阿强", 2), true);
        for (int i = 1; i <= 3; i++) {
            as(SERVICER, PASSWORD, "speedy/grab_order", "speedy_id=" + i);
        }
        openGrabList();

        click(R.id.grab_order_txt);

        assertEquals("报名已达上限", toast());
        assertEquals("同时最多报名3个约会，等顾客选择后再来吧", text(R.id.tv_message));
        assertTrue(OrderStore.speedies(server, customer + 3).get(0).endsWith("|[]"));
    }

    /** One who is not an approved servicer is shown no order to grab and can't grab. */
    @Test
    public void aNonServicerCantGrab() {
        customerOrders(1);
        signUp(SERVICER, PASSWORD, "阿强", 2);
        login(SERVICER, PASSWORD);
        // No tap opens the grab list for one who is not a servicer: the home page shows 加入服务, not the switch.
        Navigator.goToPage("speedy_list");
        settle();
        assertNull(find(activity.getWindow().getDecorView(), R.id.grab_order_txt));
        assertEquals("成为服务者后才能报名约会", as(SERVICER, PASSWORD, "speedy/grab_order", "speedy_id=1").get("msg").getAsString());
    }

    /** A rocket (top placement) is bought from the balance; without balance it is refused. */
    @Test
    public void buyRocketOnlyWithBalance() {
        long uid = signUp(SERVICER, PASSWORD, "阿强", 2);
        server.setCoach(uid, true);
        openGrabList();

        click(R.id.ll_rocket);
        assertEquals("火箭置顶30分钟需要30钻石，确定购买吗？", text(R.id.tv_message));
        click(R.id.tv_right);
        assertEquals("余额不足，购买火箭需要30钻石", toast());
        assertFalse(OrderStore.onTop(server, uid));

        server.setBalance(uid, 40);
        click(R.id.ll_rocket);
        click(R.id.tv_right);
        assertTrue(OrderStore.onTop(server, uid));
        assertEquals(10, OrderStore.balance(server, uid));
    }

    /** An approved servicer's grab list shows the luck activity; tapping it opens its page. */
    @Test
    public void luckActivityOpensItsPage() throws Exception {
        server.setCoach(signUp(SERVICER, PASSWORD, "阿强", 2), true);
        openGrabList();
        assertEquals(View.VISIBLE, shown(R.id.fl_luck_activity_panel).getVisibility());

        click(R.id.fl_luck_activity);

        assertEquals("web", page());
        String url = shadowOf((WebView) topPage().findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/activity/luck", url);
        assertTrue(new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8).contains("幸运抽奖"));
    }

    /**
     * Customers in 上海 who published n video orders (20 yuan, "视频0"...; the app lets servicers
     * grab video orders, offline ones stay behind its offline limit); returns the first one's uid.
     */
    private long customerOrders(int n) {
        long uid = 0;
        for (int i = 0; i < n; i++) {
            String mobile = "1380000000" + i;
            long customer = signUp(mobile, PASSWORD, "顾客" + i, 1);
            uid = i == 0 ? customer : uid;
            as(mobile, PASSWORD, "speedy/add_online_speedy", "category_id=401&price=20&want_to=视频" + i
                    + "&prov_name=上海&city_name=上海");
        }
        return uid;
    }

    /** An applicant with a talent (99, with a video) opens it: apply, space editor, skill list. */
    private void openTalent() {
        signUp(SERVICER, PASSWORD, "阿强", 2);
        as(SERVICER, PASSWORD, "skill/add_skill", "sid=99&name=唱歌&video_url=v.mp4&video_img=v.jpg");
        login(SERVICER, PASSWORD);
        openServiceApply();
        click(R.id.entertainmentfl);
        click(R.id.tv_skills);
        assertEquals("skill_list", page());
        click(R.id.sdv_skill);
        assertEquals("skill_upload", page());
    }

    /** A clip of these seconds in the phone's media store, with a frame to take as its cover; returns its path. */
    private static String videoInMediaStore(int seconds) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "clip.mp4");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.DURATION, seconds * 1000L);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri row = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        String path;
        try (Cursor c = resolver.query(row, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            c.moveToFirst();
            path = c.getString(0);
        }
        new File(path).getParentFile().mkdirs();
        Files.write(new File(path).toPath(), new byte[2048]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000));
        ShadowMediaMetadataRetriever.addFrame(path, 1, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        return path;
    }

    private View topPage() {
        ViewGroup pages = activity.findViewById(R.id.main_page_container);
        return pages.getChildAt(pages.getChildCount() - 1);
    }

    /** The approved servicer logs in; the home page's switch opens the grab list. */
    private void openGrabList() {
        login(SERVICER, PASSWORD);
        click(R.id.toolbar_right_switch);
        assertEquals("speedy_list", page());
    }

    /** From the home page of one not yet a servicer: 加入服务 opens the application. */
    private void openServiceApply() {
        click(R.id.fl_add_service);
        assertEquals("service_apply", page());
    }
}
