package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.customer.home.model.CarefullyConfig;
import com.cylebex.lanmei.nav.Navigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import lanmei.server.OrderStore;

/** Dating orders, customer side. */
public class DatingTest extends DatingTestBase {

    private static final String CUSTOMER = "13800000001";
    private static final String PASSWORD = "secret1";

    /** Publish an offline dating order with title, place, time, requirements, anonymity and price. */
    @Test
    public void publishDatingOrder() {
        long uid = customer();
        openPublish("看电影");
        type(R.id.et_theme_title, "周末看电影");
        choosePlace("星光影城");
        chooseTime();
        click(R.id.rl_require);
        click(R.id.tv_demand_female);
        click(R.id.iv_add);
        click(R.id.sb_dating_anonymous);
        click(R.id.tv_confirm);
        assertEquals("女 · 2 · 匿名", text(R.id.tv_require));
        assertEquals("匿名\n发单", text(R.id.tv_publish_dating));
        choosePrice(1);
        assertEquals("周末看电影", text(R.id.et_theme_title));

        click(R.id.tv_publish_dating);

        assertEquals("wait_grab", page());
        assertEquals("周末看电影 · 100元/人", text(R.id.tv_title));
        assertEquals("[周末看电影|100|2|0|[]]", OrderStore.speedies(server, uid).toString());
    }

    /**
     * A picture from the album (cropped, then uploaded) and the coupon the customer holds go
     * with the order; the coupon is taken off what the customer pays when picking a servicer.
     */
    @Test
    public void publishWithPictureAndCoupon() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "date.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AccountTest.Gallery.path = photo.getPath();
        Robolectric.buildContentProvider(AccountTest.Gallery.class).create("media");
        long uid = customer();
        String coupon = OrderStore.giveCoupon(server, uid, 20);
        openPublish("看电影");
        choosePlace("星光影城");
        chooseTime();
        choosePrice(1);
        assertEquals("优惠券抵扣20元", text(R.id.tv_coupon));

        click(R.id.iv_add_images);
        ((RecyclerView) shown(R.id.rv_theme_images)).getChildAt(0).findViewById(R.id.sdv_image).performClick();
        settle();
        clickText(activity.getString(R.string.photo_album_title));
        assertEquals("photo_album", page());
        RecyclerView album = (RecyclerView) shown(R.id.rv_album);
        waitFor(() -> album.getChildCount() > 0);
        album.getChildAt(0).performClick();
        settle();
        assertEquals("crop_rect_image", page());
        waitFor(() -> !dialog().isShowing());
        click(R.id.btn_ok);
        RecyclerView pictures = (RecyclerView) shown(R.id.rv_theme_images);
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        click(R.id.tv_publish_dating);

        assertEquals("wait_grab", page());
        String extras = OrderStore.extras(server, uid).get(0);
        assertTrue(extras, extras.matches("photo/\\d+\\.jpg\\|" + coupon));
        server.setCoach(signUp("13900000000", PASSWORD, "阿强", 2), true);
        as("13900000000", PASSWORD, "speedy/grab_order", "speedy_id=1");
        server.setBalance(uid, 80);
        activity.goBack();
        // Back past the publish pages to the main page, whose home tab's switch leads to the waiting order.
        activity.goBack();
        settle();
        activity.goBack();
        settle();
        assertEquals("discover", page());
        tab("首页");
        click(R.id.toolbar_right_switch);
        clickText("阿强");
        click(R.id.tv_choose);
        assertEquals("order_detail", page());
        assertEquals(0, OrderStore.balance(server, uid));
    }

    /** A video-chat order: a city from the wheel and the price; it then waits to be grabbed. */
    @Test
    public void publishVideoChatOrder() {
        long uid = customer();
        openPublishHome();
        RecyclerView categories = (RecyclerView) shown(R.id.recycler_view);
        categories.scrollToPosition(categories.getAdapter().getItemCount() - 1);
        settle();
        clickText("视频聊天");
        // Rebuilt as on a rotation, the gender list still takes the pick and closes.
        click(R.id.select_gender);
        recreate();
        click(R.id.select_man);
        assertFalse(dialog().isShowing());
        click(R.id.rl_address);
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("北京", text(R.id.tv_address));
        choosePrice(1);

        click(R.id.tv_publish_dating);

        assertEquals("wait_grab", page());
        assertEquals("[视频聊天|20|1|0|[]]", OrderStore.speedies(server, uid).toString());
    }

    /** An order hidden from a servicer the customer knows is not in that servicer's grab list. */
    @Test
    public void publishHiddenFromAServicer() {
        signUp(CUSTOMER, PASSWORD, "小明", 1);
        long coach = signUp("13900000000", PASSWORD, "阿强", 2);
        server.setCoach(coach, true);
        as("13900000000", PASSWORD, "skill/add_skill", "sid=201&name=健身课");
        as(CUSTOMER, PASSWORD, "wish/change_wish", "status=1&uid=" + coach);
        server.setCoach(signUp("13800000002", PASSWORD, "大力", 2), true);
        login(CUSTOMER, PASSWORD);
        openPublish("看电影");
        choosePlace("星光影城");
        chooseTime();
        choosePrice(0);
        click(R.id.rl_visibility);
        click(R.id.tv_left);
        assertEquals("publish_dating_woman_list", page());
        clickText("阿强");
        click(R.id.beyond_action_bar_right_text);

        click(R.id.tv_publish_dating);

        assertEquals("wait_grab", page());
        assertEquals(0, as("13900000000", PASSWORD, "speedy/speedy_list", "").getAsJsonArray("list").size());
        assertEquals(1, as("13800000002", PASSWORD, "speedy/speedy_list", "").getAsJsonArray("list").size());
    }

    /** Publishing without a time shakes the time row and publishes nothing. */
    @Test
    public void publishingWithoutTimeIsRefused() {
        long uid = customer();
        openPublish("看电影");
        choosePlace("星光影城");
        choosePrice(0);

        shown(R.id.tv_publish_dating).performClick();

        assertNotNull("the time row shakes", shown(R.id.rl_time).getAnimation());
        settle();
        assertEquals("publish_dating", page());
        assertTrue(OrderStore.speedies(server, uid).isEmpty());
    }

    /**
     * The publish home lists recent orders and the hot categories; a recent order opens the
     * form filled in as it was; the category pickers change the theme and add categories.
     */
    @Test
    public void publishHomeAndCategories() {
        customer();
        as(CUSTOMER, PASSWORD, "speedy/add_speedy", "category_id=201&price=120&begin_time=2030-01-01+10:00:00"
                + "&shop_id=13&shop_name=静安健身房&addr=愚园路88号&city_name=上海&want_to=一起练腿");
        as(CUSTOMER, PASSWORD, "speedy/cancel_speedy", "");
        openPublishHome();
        assertEquals("最近", text(R.id.tv_group));
        clickText("健身");
        assertEquals("publish_dating", page());
        assertEquals("一起练腿", text(R.id.et_theme_title));
        assertEquals("静安健身房", text(R.id.tv_address));
        assertEquals("每人120元", text(R.id.tv_price));

        click(R.id.rl_category);
        assertEquals("video_chat_publish_category", page());
        clickText("王者荣耀");
        assertEquals("publish_dating", page());
        assertEquals("王者荣耀", text(R.id.tv_category));

        // No code opens the two category pages (README): only a server action could name them.
        Navigator.goToPage("new_dating_category");
        settle();
        assertEquals("热门", text(R.id.tv_group));
        clickText("喝一杯");
        assertEquals("publish_dating", page());
        assertEquals("喝一杯", text(R.id.tv_theme));

        Navigator.goToPage("dating_category");
        settle();
        clickText("健身");
        assertEquals("publish_dating", page());
        assertEquals("健身", text(R.id.tv_theme));
    }

    /** A curated date is ordered with time, requirements and price, then waits to be grabbed. */
    @Test
    public void publishCarefullyPlannedDate() {
        long uid = customer();
        CarefullyConfig config = new CarefullyConfig();
        config.carefullyId = "c1";
        config.title = "浪漫电影夜";
        config.price_list = new ArrayList<>(Arrays.asList("100", "200"));
        Bundle params = new Bundle();
        params.putParcelable("carefully_config", config);
        activity.openPage("publish_carefully_dating", null, params);
        settle();
        chooseTime();
        click(R.id.rl_require);
        click(R.id.tv_demand_male);
        click(R.id.tv_confirm);
        assertEquals("男", text(R.id.tv_require));
        choosePrice(1);

        click(R.id.tv_submit);

        assertEquals("wait_grab", page());
        assertEquals("浪漫电影夜 · 200元/人", text(R.id.tv_title));
        assertEquals("[浪漫电影夜|200|1|0|[]]", OrderStore.speedies(server, uid).toString());
    }

    /**
     * The place list of the user's city with the stores used before, a sort filter, another
     * city from the wheel and a search; the chosen store goes back to the publish page.
     */
    @Test
    public void pickDatingPlace() {
        customer();
        as(CUSTOMER, PASSWORD, "speedy/add_speedy", "category_id=201&price=60&begin_time=2030-01-01+10:00:00"
                + "&shop_id=13&shop_name=静安健身房&addr=愚园路88号&city_name=上海");
        as(CUSTOMER, PASSWORD, "speedy/cancel_speedy", "");
        openPublish("看电影");
        click(R.id.rl_address);
        assertEquals("上海", text(R.id.tv_city));
        assertEquals("星光影城", text(R.id.tv_store_name));

        clickText("排序");
        clickText("评分最高");
        assertEquals("静安健身房", text(R.id.tv_store_name));
        assertNotNull(find(activity.getWindow().getDecorView(), "评分最高"));

        click(R.id.tv_city);
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("北京", text(R.id.tv_city));
        assertEquals("三里屯影院", text(R.id.tv_store_name));

        click(R.id.fl_search);
        assertEquals("store_history", page());
        type(R.id.et_search, "酒吧");
        click(R.id.tv_search);
        clickText("后海酒吧");
        assertEquals("store_detail", page());
        assertEquals("010-5550202", text(R.id.tv_store_phone));
        click(R.id.tv_store_confirm);
        assertEquals("publish_dating", page());
        assertEquals("后海酒吧", text(R.id.tv_address));

        click(R.id.rl_address);
        clickText("静安健身房");
        assertEquals("publish_dating", page());
        assertEquals("静安健身房", text(R.id.tv_address));
    }

    /**
     * The publish page of a sport shows its top coaches; "more" opens the list, which the
     * filter narrows to women; booking one opens the order page for that coach.
     */
    @Test
    public void topCoachesOfCategory() {
        String[] names = {"阿强", "小美", "大力", "小芳"};
        for (int i = 0; i < names.length; i++) {
            String mobile = "1390000000" + i;
            signUp(mobile, PASSWORD, names[i], i % 2 == 0 ? 1 : 2);
            as(mobile, PASSWORD, "skill/add_skill", "sid=201&name=" + names[i] + "的健身课");
        }
        customer();
        openPublish("健身");
        click(R.id.gaoshou_morell);
        assertEquals("professional_list", page());
        assertEquals(4, ((RecyclerView) shown(R.id.recycler_view)).getAdapter().getItemCount());

        click(R.id.beyond_action_bar_right_image);
        // Rebuilt as on a rotation, the filter still narrows the list.
        recreate();
        click(R.id.select_woman);
        click(R.id.sure);
        assertEquals(2, ((RecyclerView) shown(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("小美", text(R.id.tv_name));

        click(R.id.tv_publish);
        assertEquals("order_next", page());
    }

    /**
     * The customer sees who grabbed the order, picks one and pays from the balance only when it
     * covers the price.
     */
    @Test
    public void waitForGrabsThenPickAndPay() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        publishedAndGrabbed(CUSTOMER, PASSWORD, "阿强", "大力");
        login(CUSTOMER, PASSWORD);
        // Back in the app, the home page's switch leads to the waiting order.
        click(R.id.toolbar_right_switch);
        assertEquals("2位服务者已报名，选择1位下单", text(R.id.tv_tips));
        server.setBalance(uid, 50);
        clickText("大力");

        click(R.id.tv_choose);
        assertEquals("余额不足，需支付100元", toast());
        assertEquals("wait_grab", page());
        assertEquals(50, OrderStore.balance(server, uid));

        server.setBalance(uid, 150);
        click(R.id.tv_choose);
        assertEquals("order_detail", page());
        assertEquals(50, OrderStore.balance(server, uid));
        assertEquals("[约会|100|1|1|[100002, 100003]]", OrderStore.speedies(server, uid).toString());
    }

    /** Cancelling the waiting order. */
    @Test
    public void cancelWaitingOrder() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        publishedAndGrabbed(CUSTOMER, PASSWORD, "阿强");
        login(CUSTOMER, PASSWORD);
        click(R.id.toolbar_right_switch);
        click(R.id.tv_cancel_order);
        assertEquals("已有1位服务者报名，确定取消吗？", text(R.id.tv_message));
        click(R.id.tv_left);
        assertEquals("home", page());
        assertEquals("[约会|100|1|2|[100002]]", OrderStore.speedies(server, uid).toString());
    }

    /**
     * Another customer's space shows their profile; searching a servicer by id finds them
     * and follows them; an unknown id shows the empty page.
     */
    @Test
    public void customerSpaceAndFollowSearchedServicer() {
        long other = signUp("13700000002", PASSWORD, "小红", 2);
        long coach = signUp("13900000000", PASSWORD, "阿强", 1);
        as("13900000000", PASSWORD, "skill/add_skill", "sid=201&name=健身课");
        long uid = customer();

        // 小红 is no servicer: the title of her chat opens her customer space.
        openChatFromHomepage("小红");
        click(R.id.beyond_action_bar_title);
        assertEquals("cus_space", page());
        assertEquals("小红", text(R.id.tv_name));
        assertEquals("UID：" + other, text(R.id.tv_uid));
        assertEquals("信用100", text(R.id.tv_credit));
        // Not a VIP, named once.
        View space = activity.getWindow().getDecorView();
        assertNull(find(space, R.id.uvv_vip));
        assertNull(find(space, R.id.uvv_vip_hide));
        assertNull(find(space, R.id.tv_hide_name));
        activity.goBack();

        // Only WishFragment opens the search, and nothing opens WishFragment (README).
        Navigator.goToServicerWishSearch();
        settle();
        search(String.valueOf(other));
        assertEquals("没有找到这位服务者", text(R.id.emptyText));
        search(String.valueOf(coach));
        assertEquals("阿强", text(R.id.tv_name));
        assertEquals("关注", text(R.id.tv_wish));
        click(R.id.tv_wish);
        assertEquals("已关注", text(R.id.tv_wish));
        assertEquals(Arrays.asList(coach), OrderStore.follows(server, uid));
    }

    /** Renewing a paid order from its detail by extra hours for a price, paid from the balance. */
    @Test
    public void renewOrder() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        login(CUSTOMER, PASSWORD);
        openOrderDetail("看电影");
        // Both pages keep their order when the activity is rebuilt, as on a rotation.
        recreate();
        clickText("续单");
        assertEquals("order_longer", page());
        recreate();
        click(R.id.rl_time);
        shadowOf((AlertDialog) dialog()).clickOnItem(1);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("延长1.5小时", text(R.id.tv_time));
        click(R.id.rl_price);
        shadowOf((AlertDialog) dialog()).clickOnItem(0);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        click(R.id.tv_publish_dating);
        assertEquals("余额不足，需支付50元", toast());
        assertEquals("order_longer", page());

        server.setBalance(uid, 60);
        click(R.id.tv_publish_dating);
        assertEquals("续单成功", toast());
        assertEquals("1|2.5", OrderStore.order(server, orderNo));
        assertEquals(10, OrderStore.balance(server, uid));
        // Back on the order's detail, which shows the new duration.
        assertEquals("order_detail", page());
        assertEquals("2030-01-01 20:00:00 · 2.5小时", text(R.id.tv_detail_time));
    }

    /** Settles until done holds: the album and the crop work off the main thread, in real time. */
    private void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue("still " + page() + " / " + toast(), done.getAsBoolean());
    }

    private void search(String uid) {
        EditText search = (EditText) shown(R.id.et_search);
        search.setText(uid);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** The customer 小明 logged in, with another user (小丽) whom Discover suggests beside its publish button. */
    private long customer() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        signUp("13700000009", PASSWORD, "小丽", 2);
        login(CUSTOMER, PASSWORD);
        return uid;
    }

    private void openPublish(String category) {
        openPublishHome();
        clickText(category);
        assertEquals("publish_dating", page());
    }

    private void choosePlace(String store) {
        click(R.id.rl_address);
        assertEquals("where_to_go", page());
        clickText(store);
        click(R.id.tv_store_confirm);
        assertEquals(store, text(R.id.tv_address));
    }

    private void chooseTime() {
        click(R.id.rl_time);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void choosePrice(int index) {
        click(R.id.rl_price);
        shadowOf((AlertDialog) dialog()).clickOnItem(index);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }
}
