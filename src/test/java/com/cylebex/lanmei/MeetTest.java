package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylebex.lanmei.dialog.LikeGirlLimitDialog;
import com.cylebex.lanmei.dialog.LikeGirlVipLimitDialog;
import com.cylebex.lanmei.nav.Navigator;

import org.junit.Test;

/** Meeting people: swipe cards, likes, homepages, the profile editor, becoming a provider. */
public class MeetTest extends AppTestBase {

    @Test
    public void swipeCardsLikePassAndUndo() {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        long bob = user("13900000001", "Bob", 1);
        long carl = user("13900000002", "Carl", 1);
        user("13900000003", "Dan", 1);
        open("meet");
        assertEquals("10/10", text(R.id.tv_look_count));
        assertEquals("Bob", topCard());

        click(R.id.iv_love_mask);
        assertEquals("Carl", topCard());
        assertEquals("9/10", text(R.id.tv_look_count));
        click(R.id.iv_dis_love_mask);
        assertEquals("Dan", topCard());

        // Undo brings the passed card back; a second undo is over a non-VIP's daily limit.
        click(R.id.iv_recall_mask);
        assertEquals("Carl", topCard());
        click(R.id.iv_dis_love_mask);
        click(R.id.iv_recall_mask);
        assertTrue(dialog() instanceof LikeGirlLimitDialog && dialog().isShowing());
        assertEquals("Dan", topCard());
        explore();
    }

    @Test
    public void dailyQuotaShowsTheLimitDialog() {
        user("13800000001", "Alice", 2);
        logIn("13800000001");
        for (int i = 0; i < 11; i++) {
            user("139000000" + (10 + i), "Man" + i, 1);
        }
        open("meet");
        for (int i = 0; i < 10; i++) {
            click(R.id.iv_love_mask);
        }
        assertEquals("0/10", text(R.id.tv_look_count));
        assertEquals("Man10", topCard());
        click(R.id.iv_love_mask);
        Dialog limit = dialog();
        assertTrue(limit instanceof LikeGirlVipLimitDialog && limit.isShowing());
        assertEquals("VIP会员特权", ((TextView) limit.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Man10", topCard());
    }

    // ------------------------------------------------------------------ steps

    private long user(String phone, String name, int sex) {
        return server.addUser(phone, "secret1", name, sex, "1995-05-05");
    }

    /** Starts the app and logs in through the login page; the main page shows. */
    private void logIn(String phone) {
        launch();
        click(R.id.btn_login);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        type(R.id.phone_edit_txt, phone);
        type(R.id.etPwd, "secret1");
        click(R.id.btn_commit);
    }

    private void open(String page) {
        Navigator.goToPage(page);
        settle();
    }

    /** The nickname on the card on top (the first one the card stack lays out last). */
    private String topCard() {
        ViewGroup rv = activity.findViewById(R.id.rv);
        View top = rv.getChildAt(rv.getChildCount() - 1);
        return ((TextView) top.findViewById(R.id.tv_nickname)).getText().toString();
    }

    void explore() {
        dump(activity.getWindow().getDecorView(), "");
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? safeName(v) : "";
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static String safeName(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "?"; } }
}
