package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.cylebex.lanmei.nav.Navigator;

import org.junit.Test;
import org.robolectric.annotation.Config;

import lanmei.server.OrderStore;

/** Issue 9: the servicer side. */
@Config(shadows = ShadowGifInfoHandle.class, instrumentedPackages = "pl.droidsonroids.gif")
public class ServicerTest extends DatingTestBase {

    private static final String PASSWORD = "secret1";
    private static final String SERVICER = "13900000009";

    /**
     * Job 1: joining as a servicer: the application is refused until the base info is filled in
     * (height, weight, statement), then approved.
     */
    @Test
    public void joinAsServicer() {
        long uid = signUp(SERVICER, PASSWORD, "阿强", 2);
        login(SERVICER, PASSWORD);
        Navigator.goToServiceApplyFragment();
        settle();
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
        Navigator.goToServiceApplyFragment();
        settle();
        assertEquals("已成为服务者", text(R.id.agreement_entertainment));
        assertEquals("我的成长", text(R.id.beyond_action_bar_right_text));
    }

    /** Job 2: after signing up for an order the servicer says hi: the chat opens with the greeting. */
    @Test
    public void sayHiAfterGrabbing() {
        customerOrders(1);
        signUp(SERVICER, PASSWORD, "阿强", 2);
        as(SERVICER, PASSWORD, "speedy/grab_order", "speedy_id=1");
        openGrabList();

        click(R.id.sayhi);

        assertEquals("chat", page());
        assertNotNull(find(activity.getWindow().getDecorView(), "你好，我报名了你的约会，期待见面"));
    }

    /** Job 6: the list of followed servicers, last followed first. */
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
        Navigator.goToWishList();
        settle();
        assertEquals("wish_list", page());
        assertEquals("小美", text(R.id.tv_nickname));
        assertNotNull(find(activity.getWindow().getDecorView(), "阿强"));
    }

    /** Job 2: the grab list of the servicer's city; grabbing an order signs the servicer up for it. */
    @Test
    public void grabOrders() {
        long customer = customerOrders(1);
        signUp(SERVICER, PASSWORD, "阿强", 2);
        openGrabList();
        assertEquals("上海", text(R.id.grab_city_btn));
        assertEquals("视频0 · 视频 · 20元/人", text(R.id.grab_online_title_txt));

        click(R.id.grab_order_txt);

        assertEquals("报名成功，等待顾客选择", toast());
        assertEquals("已报名", text(R.id.grabbed_order_txt));
        assertEquals("[视频0|20|1|0|[" + (customer + 1) + "]]", OrderStore.speedies(server, customer).toString());
    }

    /** Job 2, error path: a servicer may not grab more than three waiting orders at once. */
    @Test
    public void grabbingPastTheLimitIsRefused() {
        long customer = customerOrders(4);
        signUp(SERVICER, PASSWORD, "阿强", 2);
        for (int i = 1; i <= 3; i++) {
            as(SERVICER, PASSWORD, "speedy/grab_order", "speedy_id=" + i);
        }
        openGrabList();

        click(R.id.grab_order_txt);

        assertEquals("报名已达上限", toast());
        assertEquals("同时最多报名3个约会，等顾客选择后再来吧", text(R.id.tv_message));
        assertTrue(OrderStore.speedies(server, customer + 3).get(0).endsWith("|[]"));
    }

    /** Job 2: a rocket (top placement) is bought from the balance; without balance it is refused. */
    @Test
    public void buyRocketOnlyWithBalance() {
        long uid = signUp(SERVICER, PASSWORD, "阿强", 2);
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

    private void openGrabList() {
        login(SERVICER, PASSWORD);
        Navigator.goToPage("speedy_list");
        settle();
        assertEquals("speedy_list", page());
    }
}
