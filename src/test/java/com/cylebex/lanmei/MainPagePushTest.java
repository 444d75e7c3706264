/*
 * Registers users on the test server, has one of them act through direct server posts while
 * another is logged into the main activity, and checks what that activity shows in response. The
 * grab test posts an order, opens the waiting page and expects a grab made by another user to
 * appear there with no user action. The lock test pushes the same frame twice: in the foreground
 * it must raise a ConfirmDialog, and once the activity is stopped it must post a notification
 * whose tap opens the web page. The cache test syncs one chat message into the local database,
 * adds a file to the cache directory, and expects the settings page's clear action to empty both.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.dialog.ConfirmDialog;

import org.junit.Test;

import java.io.File;
import java.util.Map;

/** The main page's parts that the push socket and the server's messages drive. */
public class MainPagePushTest extends ChatTestBase {

    /**
     * A format string whose one %s takes the server's base URL, so the jump link points back at
     * the test server; the alert title is what the lock test later uses to pick the notification,
     * and enter is the dialog's button text.
     */
    private static final String LOCK = "{\"push_content\":\"你的约会已被锁定\",\"jump_url\":\"%s/page/user_agreement\","
            + "\"alert_info\":{\"title\":\"约会锁定\",\"content\":\"你的约会已被锁定，请联系客服\",\"enter\":\"知道了\"}}";

    @Test
    public void theWaitingPageShowsAGrabAsItHappens() {
        Phone anna = register("13900000031", "Anna");
        Phone bob = register("13900000032", "Bob");
        // The second user is made a coach before posting the grab below.
        server.setCoach(bob.uid, true);
        anna.post("speedy/add_online_speedy", "category_id", "401", "price", "20", "want_to", "视频", "prov_name", "上海", "city_name", "上海");
        logIn(anna);
        click(R.id.toolbar_right_switch);
        assertEquals("wait_grab", page());

        // Relies on the order posted above being number 1 on a fresh server.
        bob.post("speedy/grab_order", "speedy_id", "1");
        // The grab arrives over the push socket with no user action, so the screen is polled until
        // the count line appears.
        waitFor(() -> screen().contains("1位服务者已报名，选择1位下单"));
        assertTrue(screen().contains("Bob"));
    }

    @Test
    public void aLockPushShowsItsDialogAndInTheBackgroundItsNotificationOpensItsPage() {
        Phone anna = register("13900000031", "Anna");
        logIn(anna);
        // The frame is NOTIFY:, the push type, a 0 field, then the JSON payload.
        String lock = "NOTIFY:system_lock_speedy,0," + String.format(LOCK, server.baseUrl());
        assertTrue(server.pushFrame(anna.uid, lock));
        waitFor(() -> dialog() instanceof ConfirmDialog && dialog().isShowing());
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("你的约会已被锁定，请联系客服"));
        clickText(dialog().getWindow().getDecorView(), "知道了");

        // Pausing and stopping puts the activity in the background, where the same frame has to
        // become a notification instead of a dialog.
        controller.pause().stop();
        assertTrue(server.pushFrame(anna.uid, lock));
        NotificationManager nm = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for at least two notifications; the loop then keeps the last one whose title
        // equals the lock's alert title.
        waitFor(() -> shadowOf(nm).size() > 1);
        Notification n = null;
        for (Notification one : shadowOf(nm).getAllNotifications()) {
            n = "约会锁定".contentEquals(shadowOf(one).getContentTitle()) ? one : n;
        }
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // Delivering the notification's saved intent and resuming plays the part of a tap on it.
        controller.newIntent(tap).start().resume();
        settle();
        assertEquals("web", page());
    }

    @Test
    public void clearingTheCacheEmptiesTheFilesAndTheMessageTables() throws Exception {
        Phone anna = register("13900000032", "Anna");
        Phone bob = register("13900000033", "Bob");
        // A message from the second user gives the first one a chat row to sync after logging in.
        Map<String, Object> sent = bob.post("msg/send", "chat_uid", String.valueOf(anna.uid), "ctime", "1", "type", "0", "content", "Hi");
        assertEquals(1.0, sent.get("ok"));
        logIn(anna);
        // Messages reach the local database after login without any signal, so the count is
        // polled.
        waitFor(() -> DBOpenHelper.get().getChatMessageInfoDao().count() > 0);
        File cached = new File(activity.getCacheDir(), "cached.jpg");
        assertTrue(cached.createNewFile());

        clickRow("我的");
        RecyclerView menu = activity.findViewById(R.id.recycler);
        // The settings row sits at the end of the menu, so the list is scrolled to bind it before
        // it is clicked.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        settle();
        clickRow("设置");
        clickRow("清除缓存");
        clickText(dialog().getWindow().getDecorView(), activity.getString(R.string.confirm));
        assertEquals(0, DBOpenHelper.get().getChatMessageInfoDao().count());
        assertTrue(screen().contains("0MB"));
        assertFalse(cached.exists());
    }
}
