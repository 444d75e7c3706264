/*
 * Drives the app's order screens end to end under Robolectric. Each test first registers accounts
 * and prepares orders through the base class's server calls (signUp, paidOrder, as), then logs in
 * and taps through pages, checking page keys, view texts and toasts. Server-side effects are read
 * back through OrderStore: its order strings and balances confirm that a tap changed the server
 * state, or, in the refused cases, that the state stayed as it was. The private helpers create
 * servicers, run the reward dialog and fetch the web page the app last loaded.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.nav.Navigator;

import org.junit.Test;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import lanmei.server.OrderStore;

/** Orders. */
public class OrderTest extends DatingTestBase {

    /**
     * Mobile number of the customer account; signUp, login and the server calls all address the
     * customer by it.
     */
    private static final String CUSTOMER = "13800000001";
    private static final String PASSWORD = "secret1";

    /** The order list with its tabs and filter; finishing, rating and rewarding from a row. */
    @Test
    public void orderListActions() {
        // signUp returns the new uid; the reward checks later treat uid + 1 as the other side of
        // the order.
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        login(CUSTOMER, PASSWORD);
        openOrderList();
        assertEquals("order_list", page());
        assertEquals("进行中", text(R.id.order_status));

        // The filter keeps only rows of the chosen category. 视频 matches nothing here, so the
        // adapter is empty, while 吃喝玩乐 brings the 看电影 order back.
        click(R.id.tv_filtrate);
        clickText("视频");
        click(R.id.tv_confirm);
        assertEquals(0, ((RecyclerView) shown(R.id.recycler_view)).getAdapter().getItemCount());
        click(R.id.tv_filtrate);
        clickText("吃喝玩乐");
        click(R.id.tv_confirm);
        assertEquals("看电影", text(R.id.order_list_title));

        clickText("完成");
        click(R.id.tv_left);
        // finishing moves the first field of the order string to 2 (as orderDetail shows), and
        // rating it here moves that field to 3.
        Dialog rate = dialog();
        ((RatingBar) rate.findViewById(R.id.rb_evaluate_score)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_evaluate_comment)).setText("很开心");
        ok();
        assertEquals("评价成功", toast());
        assertEquals("3|1.0", OrderStore.order(server, orderNo));

        // Going back and reopening the list reloads the rows, so the status now reads 已完成 rather
        // than the one cached before the rating.
        activity.goBack();
        openOrderList();
        assertEquals("已完成", text(R.id.order_status));
        // The first attempt runs with no balance and must be refused. After 20 is credited, the
        // second attempt takes the full 20 from the customer and credits the same 20 to the
        // account with the next uid.
        reward();
        assertEquals("余额不足，需支付20元", toast());
        server.setBalance(uid, 20);
        reward();
        assertEquals("打赏成功", toast());
        assertEquals(0, OrderStore.balance(server, uid));
        assertEquals(20, OrderStore.balance(server, uid + 1));
    }

    /** The date's store shows the photos of posts published there and the ratings of its dates. */
    @Test
    public void storePhotosAndReviewsPages() throws Exception {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        // The order is finished, rated and posted about directly on the server, so the store pages
        // already have a photo and a review when the app opens them.
        as(CUSTOMER, PASSWORD, "speedy/order_finish", "order_no=" + orderNo);
        as(CUSTOMER, PASSWORD, "comment/comment_coach_add", "order_no=" + orderNo + "&type=1&score=5&content=电影很好看");
        as(CUSTOMER, PASSWORD, "feed/add_feed", "content=看电影&img=photo/1.jpg&address=星光影城");
        login(CUSTOMER, PASSWORD);
        openOrderList();
        click(R.id.addr_rl);

        click(R.id.tv_store_name);
        // The feed's relative image path photo/1.jpg must appear on the photo page as an absolute
        // URL under the server's base URL.
        assertTrue(webPage("/shop/shop_photo?shop_id=11").contains("<img src=\"" + server.baseUrl() + "/photo/1.jpg\""));
        activity.goBack();
        // settle() lets the back navigation finish before the next click looks for the comment
        // button.
        settle();
        click(R.id.tv_store_comment);
        assertTrue(webPage("/shop/shop_review?shop_id=11").contains("5分 电影很好看<br><small>小明</small>"));
    }

    /** A row opens the date's store and calls the servicer; a rated order is deleted by a long press. */
    @Test
    public void orderRowStoreCallAndDelete() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        login(CUSTOMER, PASSWORD);
        openOrderList();
        click(R.id.addr_rl);
        assertEquals("store_detail", page());
        assertEquals("021-5550101", text(R.id.tv_store_phone));
        activity.goBack();
        settle();
        clickText("联系TA");
        click(R.id.tv_left);
        assertEquals("正在为你接通，请留意来电", toast());
        // The call request is recorded on the order as calls 1, and the order's first field stays
        // at 1 because it is still unfinished.
        assertEquals("1|1.0|calls 1", OrderStore.order(server, orderNo));

        // Finished and rated on the server, the order reaches the state in which the long press
        // offers deletion.
        as(CUSTOMER, PASSWORD, "speedy/order_finish", "order_no=" + orderNo);
        as(CUSTOMER, PASSWORD, "comment/comment_coach_add", "order_no=" + orderNo + "&type=1&score=5");
        activity.goBack();
        openOrderList();
        RecyclerView list = (RecyclerView) shown(R.id.recycler_view);
        View row = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_DOWN is dispatched and no ACTION_UP follows, so the press stays held. The
        // delete dialog appearing afterwards is what shows the long press was recognized.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getX() + 10, row.getY() + 10, 0));
        settle();
        assertEquals("确定", ((TextView) dialog().findViewById(R.id.tv_left)).getText().toString());
        assertEquals("取消", ((TextView) dialog().findViewById(R.id.tv_right)).getText().toString());
        // In this dialog tv_left is 确定, which confirms; the reward dialog confirms with tv_right
        // instead.
        click(R.id.tv_left);
        assertEquals("订单已删除", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        // Deletion only appends deleted to the order string: the status and call count stay, even
        // though the row leaves the list.
        assertEquals("3|1.0|calls 1|deleted", OrderStore.order(server, orderNo));
    }

    /** The detail of a paid order with its buttons; finishing it from there. */
    @Test
    public void orderDetail() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        login(CUSTOMER, PASSWORD);
        openOrderDetail("看电影");
        assertEquals("阿强", text(R.id.tv_detail_name));
        assertEquals("进行中", text(R.id.tv_detail_status));
        assertEquals("2030-01-01 20:00:00 · 1小时", text(R.id.tv_detail_time));
        assertEquals("100元", text(R.id.tv_detail_price));

        clickText("完成");
        click(R.id.tv_left);
        assertEquals("2|1.0", OrderStore.order(server, orderNo));
        assertEquals("待评价", text(R.id.tv_detail_status));
        // Once the order is finished, the detail offers a 评价 button found by its text.
        assertNotNull(find(activity.getWindow().getDecorView(), "评价"));
    }

    /** A video-chat order opens the video-chat detail from the list; chat opens the servicer's chat. */
    @Test
    public void videoChatOrderDetail() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        // The customer publishes a 20-yuan online order; the servicer signed up next, and so
        // holding uid + 1, is approved and grabs it. A balance of exactly 20 then lets add_order
        // pick that servicer.
        as(CUSTOMER, PASSWORD, "speedy/add_online_speedy", "category_id=401&price=20&prov_name=上海");
        server.setCoach(signUp("13900000000", PASSWORD, "阿强", 2), true);
        as("13900000000", PASSWORD, "speedy/grab_order", "speedy_id=1");
        server.setBalance(uid, 20);
        as(CUSTOMER, PASSWORD, "speedy/add_order", "speedy_id=1&coach_uids=" + (uid + 1));
        login(CUSTOMER, PASSWORD);
        openOrderDetail("视频聊天");
        assertEquals("阿强", text(R.id.tv_name));
        assertEquals("60分钟", text(R.id.tv_chat_time));
        assertEquals("20", text(R.id.tv_count_price));

        click(R.id.tv_chat);
        assertEquals("chat", page());
    }

    /** Error path: a finished order can't be paid again (extended), whatever the balance. */
    @Test
    public void finishedOrderCannotBePaidAgain() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        as(CUSTOMER, PASSWORD, "speedy/order_finish", "order_no=" + orderNo);
        server.setBalance(uid, 500);
        login(CUSTOMER, PASSWORD);
        // No tap opens the renewal of a finished order: its detail shows only 评价, no 续单.
        Bundle params = new Bundle();
        params.putString("order_no", orderNo);
        // The renewal page is opened directly by order number, since its normal entry is absent
        // for a finished order.
        Navigator.goToOrderLonger(params);
        settle();
        // Time and price are each chosen in a dialog confirmed with ok(), so that the submit
        // reaches the server's check.
        click(R.id.rl_time);
        ok();
        click(R.id.rl_price);
        ok();

        click(R.id.tv_publish_dating);

        assertEquals("订单已完成，无法续单", toast());
        assertEquals("order_longer", page());
        // The refusal must leave the balance of 500 and the order string 2|1.0 unchanged.
        assertEquals(500, OrderStore.balance(server, uid));
        assertEquals("2|1.0", OrderStore.order(server, orderNo));
    }

    /**
     * Confirming an entrusted order: the chosen servicers are paid from the balance only
     * when it covers them; a servicer can be left out.
     */
    @Test
    public void confirmAndPayEntrustedOrder() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        long[] coaches = coaches("阿强", "小美");
        signUp("13700000000", PASSWORD, "助理", 2);
        // The assistant account creates the entrusted order for the customer, listing both
        // servicers, and the response's order_no is read.
        String no = as("13700000000", PASSWORD, "vip/create_entrust_order", "coach_uids=" + coaches[0] + ","
                + coaches[1] + "&for_uid=" + uid).get("order_no").getAsString();
        login(CUSTOMER, PASSWORD);
        // Only a chat card (entrust_order) opens order_verify, and the stand-in sends none.
        Navigator.goToOrderVerify(no);
        settle();
        assertEquals("order_verify", page());
        assertEquals("健身", text(R.id.tv_verify_category));

        click(R.id.order_verify_pay);
        // Both servicers at 60 each make 120; with an empty balance the payment is refused.
        assertEquals("余额不足，需支付120元", toast());

        server.setBalance(uid, 100);
        // Tapping 小美 deselects her, so only 60 is due: a balance of 100 leaves 40. The entrust
        // record still lists both uids, now with true as its last field.
        clickText("小美");
        click(R.id.order_verify_pay);
        assertEquals("支付成功", toast());
        assertEquals(40, OrderStore.balance(server, uid));
        assertEquals("[" + no + "|60|[" + coaches[0] + ", " + coaches[1] + "]|true]", OrderStore.entrusts(server, uid).toString());
        assertEquals("[委托约会|60|1|1|[]]", OrderStore.speedies(server, uid).toString());
    }

    /** Delegating an order: the servicers and the total are shown, agreeing sends it to the user. */
    @Test
    public void delegateOrder() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        long[] coaches = coaches("阿强", "小美");
        signUp("13700000000", PASSWORD, "助理", 2);
        login("13700000000", PASSWORD);
        Bundle params = new Bundle();
        params.putString("coach_uids", coaches[0] + "," + coaches[1]);
        params.putString("for_uid", String.valueOf(uid));
        // The page is opened by its key with the servicer uids and the receiving uid as arguments.
        activity.openPage("order_delegate", null, params);
        settle();
        assertEquals("阿强, 小美", text(R.id.tv_delegate_users));

        click(R.id.tv_delegate_confirm);

        assertEquals("委托订单已发给对方确认", toast());
        // The entrust is stored under WT1 with false as its last field, whereas the paid one in
        // confirmAndPayEntrustedOrder ends in true.
        assertEquals("[WT1|60|[" + coaches[0] + ", " + coaches[1] + "]|false]", OrderStore.entrusts(server, uid).toString());
    }

    /** Ordering the servicer of a rated order again, from its detail, paid from the balance. */
    @Test
    public void orderAgain() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        as(CUSTOMER, PASSWORD, "speedy/order_finish", "order_no=" + orderNo);
        as(CUSTOMER, PASSWORD, "comment/comment_coach_add", "order_no=" + orderNo + "&type=1&score=5");
        login(CUSTOMER, PASSWORD);
        openOrderDetail("看电影");
        clickText("再来一单");
        assertEquals("order_next", page());
        assertEquals("阿强", text(R.id.tv_name));
        assertEquals("看电影", text(R.id.tv_category));
        click(R.id.rl_time);
        ok();
        click(R.id.rl_price);
        ok();

        click(R.id.tv_submit);
        // The reorder costs 50. It is refused at 0 and succeeds when the balance is exactly 50,
        // which leaves 0.
        assertEquals("余额不足，需支付50元", toast());
        server.setBalance(uid, 50);
        click(R.id.tv_submit);
        assertEquals("下单成功", toast());
        assertEquals("order_detail", page());
        assertEquals(0, OrderStore.balance(server, uid));
        // Index 1 is the customer's second published order, the one created by this reorder.
        assertEquals("看电影|50|1|1|[]", OrderStore.speedies(server, uid).get(1));
    }

    /** New servicers of these names, each with a 健身 skill (60 yuan); their uids. */
    private long[] coaches(String... names) {
        // uids keeps the order of names, and the i-th servicer gets the mobile 1390000000 followed
        // by i.
        long[] uids = new long[names.length];
        for (int i = 0; i < names.length; i++) {
            uids[i] = signUp("1390000000" + i, PASSWORD, names[i], 2);
            // Each servicer adds skill 201, which puts them under 健身 at 60 yuan.
            as("1390000000" + i, PASSWORD, "skill/add_skill", "sid=201&name=健身课");
        }
        return uids;
    }

    private void reward() {
        clickText("打赏");
        clickText("¥20");
        // The confirmation text names the 20 to be deducted before tv_right confirms it.
        assertEquals("即将从您的账户中扣除20元", text(R.id.tv_message));
        click(R.id.tv_right);
    }

    /** The web page on top, at the stand-in's path; returns what the stand-in serves there. */
    private String webPage(String path) throws Exception {
        assertEquals("web", page());
        // The Robolectric shadow gives the URL the WebView last loaded. It must equal the server
        // base plus the path, and is then fetched over HTTP and decoded as UTF-8.
        String url = shadowOf((WebView) shown(R.id.web_view)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + path, url);
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
