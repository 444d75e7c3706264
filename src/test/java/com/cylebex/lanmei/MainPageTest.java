/*
 * Drives the main activity through AccountSteps helpers (launch, signUp, logIn, logOut, tab,
 * clickText) against the test server, on a 1600dp-tall screen so the home list shows several users
 * at once. The tests check the tab bar's visibility per page, the pages opened by each row of the
 * me tab, the home list and its city filter, logout surviving a restart, and the pop-up shown
 * after login. They also cover the highlight guide that leads into the new-user guide, the welcome
 * pages taking real touches, a forced upgrade dialog, and an install reported once per process.
 * Each page is identified by the string page() returns. The private helpers at the end send
 * touches through the window, look for the guide layer and run the city filter.
 */
package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.dialog.CommonShareDialog;
import com.cylebex.lanmei.dialog.HomeDialog;
import com.cylebex.lanmei.dialog.NewUserGuideDialog;
import com.cylebex.lanmei.guide.highlight.GuideLayer;
import com.cylebex.lanmei.statistics.InstallUtil;
import com.cylebex.lanmei.utils.DeviceUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** On a tall screen, where the home list shows a few users at once. */
@Config(qualifiers = "h1600dp")
public class MainPageTest extends AccountSteps {

    @Test
    public void loggingInLandsOnTheMainPageWhoseTabsShowHomeAndMeAndMeOpensSettings() {
        launch();
        signUp("13900000001", "secret1", "Anna", true);
        logOut();
        logIn("13900000001", "secret1");

        assertEquals("home", page());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        View tabs = activity.findViewById(R.id.main_tab_list);
        assertNotNull(find(tabs, "首页"));
        assertNotNull(find(tabs, "消息"));
        tab("我的");
        assertEquals("me", page());
        assertEquals("Anna", text(R.id.tv_username));
        clickText("设置");
        assertEquals("setting", page());
        // Sub-pages such as settings hide the tab bar; after going back it has to show again.
        assertEquals(View.GONE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        activity.onBackPressed();
        // settle lets the back transition finish before the bar is checked.
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        tab("首页");
        assertEquals("home", page());
    }

    @Test
    public void eachRowOfMeOpensItsPage() {
        // The user is created straight on the server and marked as a coach, which is why 申请认证
        // below has to answer with a toast instead of opening a page.
        server.setCoach(server.addUser("13900000001", "secret1", "Anna", 2, "1995-05-06"), true);
        launch();
        logIn("13900000001", "secret1");
        tab("我的");
        // Each pair is a row's label and the page it must open; the label also serves as the
        // assertion message.
        String[][] rows = {{"我的订单", "order_list"}, {"心愿单", "wish_list"}, {"接单设置", "order_receiving_setting"},
                {"服务成长", "service_grow"}, {"会员俱乐部", "vip_club"}, {"钱包", "wallet"}, {"意见反馈", "feedback"},
                {"常见问题", "common_question"}, {"邀请好友注册", "register_share"}, {"在线客服", "chat"}, {"设置", "setting"}};
        for (String[] row : rows) {
            clickText(row[0]);
            assertEquals(row[0], row[1], page());
            // Going back after each row returns to the me tab, so the next label is on screen
            // again.
            activity.onBackPressed();
            settle();
        }
        clickText("申请认证");
        assertEquals("你已经是服务者了", toast());
        clickText("分享给好友");
        assertTrue(dialog() instanceof CommonShareDialog && dialog().isShowing());
    }

    @Test
    public void theHomeListShowsTheStandInsUsersAndATapOpensTheirPage() {
        launch();
        // The two users signed up with true must show in the home list and the one signed up with
        // false must not.
        signUp("13900000002", "secret1", "Anna", true);
        logOut();
        signUp("13900000003", "secret1", "Dora", true);
        logOut();
        signUp("13900000004", "secret1", "Ben", false);

        assertNotNull(find(top(), "Anna"));
        assertNotNull(find(top(), "Dora"));
        assertNull(find(top(), "Ben"));
        clickText("Anna");
        assertEquals("service_space", page());
    }

    @Test
    public void theCityFilterChangesTheList() {
        launch();
        signUp("13900000005", "secret1", "Anna", true);
        logOut();
        signUp("13900000006", "secret1", "Ben", false);
        // The first user is listed before filtering, drops out under 北京 and comes back under 上海,
        // so the list is reloaded for each chosen city.
        assertNotNull(find(top(), "Anna"));

        filterCity("北京");
        assertNull(find(top(), "Anna"));
        filterCity("上海");
        assertNotNull(find(top(), "Anna"));
    }

    @Test
    public void logoutInSettingsReturnsToSplashAlsoOnTheNextStart() {
        launch();
        signUp("13900000007", "secret1", "Anna", true);
        logOut();

        assertEquals("splash", page());
        assertFalse(UserManager.get().isLogin());
        // Destroying and relaunching proves the logout was stored, not only held in memory.
        controller.pause().stop().destroy();
        launch();
        assertEquals("splash", page());
    }

    @Test
    public void theHomePopUpOfTheMainConfigShowsTheNewestMemberOnceAndOpensTheirPage() {
        launch();
        signUp("13900000011", "secret1", "Anna", true);
        logOut();
        signUp("13900000012", "secret1", "Ben", false);
        logOut();
        logIn("13900000012", "secret1");

        // Logging in as the user who is not listed brings up the main config's HomeDialog.
        Dialog layer = dialog();
        assertTrue(layer instanceof HomeDialog && layer.isShowing());
        // Tapping its background closes it and opens the newest member's page.
        click(layer.getWindow().getDecorView(), R.id.sdv_bg);
        assertFalse(layer.isShowing());
        assertEquals("service_space", page());
        assertNotNull(find(top(), "Anna"));
        activity.onBackPressed();
        settle();
        // After going back the latest dialog is still the same instance, so no second pop-up was
        // shown.
        assertEquals(layer, dialog());
    }

    @Test
    public void theHomeGuideEndsInTheNewUserGuideShownOnce() {
        launch();
        signUp("13900000013", "secret1", "Anna", true);
        // The strip shows both tabs, then 筛选 and 加入服务 at their texts' width, with the guide's
        // highlights (the buttons' masks) on their texts.
        View strip = (View) top().findViewById(R.id.pager_tab_container).getParent();
        // getGlobalVisibleRect returns true only when the view is at least partly on screen.
        assertTrue(find(strip, "推荐").getGlobalVisibleRect(new Rect()) && find(strip, "新人").getGlobalVisibleRect(new Rect()));
        int[][] buttons = {{R.id.fl_filtrate, R.id.v_grab_city_mask}, {R.id.fl_add_service, R.id.v_add_service_mask}};
        for (int[] button : buttons) {
            View frame = strip.findViewById(button[0]);
            // Each button must be shown, end inside the strip and take less than a third of its
            // width.
            assertTrue(frame.isShown() && frame.getRight() <= strip.getWidth() && frame.getWidth() < strip.getWidth() / 3);
            // The mask spans the frame's content width; for example, a 120px frame with 16px
            // padding on each side needs an 88px mask.
            assertEquals(frame.getWidth() - frame.getPaddingLeft() - frame.getPaddingRight(), strip.findViewById(button[1]).getWidth());
        }
        // At most three taps advance the guide, stopping as soon as its layer is gone; the
        // new-user dialog must follow.
        for (int i = 0; i < 3 && guide() != null; i++) {
            guide().performClick();
            settle();
        }
        Dialog newUser = dialog();
        assertTrue(newUser instanceof NewUserGuideDialog && newUser.isShowing());
        click(newUser.getWindow().getDecorView(), R.id.tv_know);
        assertFalse(newUser.isShowing());

        // Logging in again must show no guide, so the guide runs once per user.
        logOut();
        logIn("13900000013", "secret1");
        assertEquals("home", page());
        assertNull(guide());
    }

    @Test
    public void aNewUsersWelcomeAndMatchTestTakeTheirTapsWithNoHomeGuideOverThem() {
        launch();
        agreeAndTap(R.id.btn_register);
        enterPhoneAndCode("13900000014");
        pwd("secret1");
        click(top(), R.id.btn_commit);
        profile("Anna", true);
        click(top(), R.id.btn_commit);
        assertEquals("register_guide", page());
        assertEquals(View.GONE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        // The welcome texts fade in and out before the start button shows.
        for (int i = 0; i < 30 && !top().findViewById(R.id.tv_start).isShown(); i++) {
            // Each pass moves the main looper's clock one second, up to 30, so the fade animations
            // can finish; the loop stops once the start button shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Real touch events are used so that any layer over the page would take them instead of
        // the button.
        tapThroughWindow(top().findViewById(R.id.tv_start));
        assertEquals("register_match_test", page());
        View answer = ((ViewGroup) top().findViewById(R.id.ll_options)).getChildAt(0);
        tapThroughWindow(answer);
        assertTrue(answer.isSelected());
        // No guide layer was added over the registration pages.
        assertNull(guide());
    }

    @Test
    public void aNewerVersionAsksForAForcedUpgradeThatOpensTheMarket() {
        // The server reports version 2 as the latest and marks the upgrade as forced.
        server.setLatestVersion(2, true);
        launch();

        AlertDialog upgrade = (AlertDialog) dialog();
        assertTrue(upgrade.isShowing());
        // A forced upgrade must not be dismissable.
        assertFalse(shadowOf(upgrade).isCancelable());
        assertEquals("新版本 2 已发布，请更新后使用", shadowOf(upgrade).getMessage().toString());
        upgrade.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        // The positive button has to start an activity whose data ends with this app's package
        // query.
        assertTrue(market.getDataString().endsWith("pkgname=com.cylebex.lanmei"));
    }

    @Test
    public void theFirstStartReportsTheInstallOnce() throws Exception {
        // A new process: InstallUtil, made once per process, has not decided anything yet.
        Field helper = InstallUtil.class.getDeclaredField("mHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        launch();
        assertEquals(1, server.installs(DeviceUtils.getDeviceId()));
        controller.pause().stop().destroy();
        // A second launch in the same process must not report the install again.
        launch();
        assertEquals(1, server.installs(DeviceUtils.getDeviceId()));
    }

    /** Taps the middle of the view through the window, as a finger does. */
    private void tapThroughWindow(View v) {
        // getLocationInWindow gives window coordinates, which is what the decor view's dispatch
        // expects; a 200x80 view at (100, 400) is tapped at (200, 440).
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a tap; the last argument is a meta
        // state of 0.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** The new-user highlight guide over the window, or null. */
    private View guide() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Only direct children of the decor view are checked, since the guide layer is expected to
        // be attached there.
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof GuideLayer) {
                return decor.getChildAt(i);
            }
        }
        return null;
    }

    /** Opens the home filter, picks the city in the city list and confirms. */
    private void filterCity(String city) {
        // The filter panel's city row opens the city list page; picking a city comes back with
        // that name in tv_city, and confirm applies it.
        click(top(), R.id.fl_filtrate);
        click(top(), R.id.rl_city_container);
        assertEquals("city_list", page());
        clickText(city);
        assertEquals(city, text(R.id.tv_city));
        click(top(), R.id.tv_confirm);
    }
}
