package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.nav.Navigator;

import org.junit.Test;

import lanmei.server.OrderStore;

/** Issue 10: orders. */
public class OrderTest extends DatingTestBase {

    private static final String CUSTOMER = "13800000001";
    private static final String PASSWORD = "secret1";

    /** Job 1: the order list with its tabs and filter; finishing, rating and rewarding from a row. */
    @Test
    public void orderListActions() {
        long uid = signUp(CUSTOMER, PASSWORD, "小明", 1);
        String orderNo = paidOrder(CUSTOMER, PASSWORD, uid);
        login(CUSTOMER, PASSWORD);
        Navigator.goToOrderList();
        settle();
        assertEquals("order_list", page());
        assertEquals("进行中", text(R.id.order_status));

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
        AlertDialog rate = (AlertDialog) dialog();
        ((RatingBar) rate.findViewById(R.id.rb_evaluate_score)).setRating(4);
        ((EditText) rate.findViewById(R.id.et_evaluate_comment)).setText("很开心");
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("评价成功", toast());
        assertEquals("3|1.0", OrderStore.order(server, orderNo));

        activity.goBack();
        Navigator.goToOrderList();
        settle();
        assertEquals("已完成", text(R.id.order_status));
        reward();
        assertEquals("余额不足，需支付20元", toast());
        server.setBalance(uid, 20);
        reward();
        assertEquals("打赏成功", toast());
        assertEquals(0, OrderStore.balance(server, uid));
        assertEquals(20, OrderStore.balance(server, uid + 1));
    }

    private void reward() {
        clickText("打赏");
        clickText("¥20");
        assertEquals("即将从您的账户中扣除20元", text(R.id.tv_message));
        click(R.id.tv_right);
    }
}
