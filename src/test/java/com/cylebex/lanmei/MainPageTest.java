package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.cylebex.lanmei.common.UserManager;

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
        assertEquals(View.GONE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        activity.onBackPressed();
        settle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_tab_bar).getVisibility());
        tab("首页");
        assertEquals("home", page());
    }

    @Test
    public void theHomeListShowsTheStandInsUsersAndATapOpensTheirPage() {
        launch();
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
        controller.pause().stop().destroy();
        launch();
        assertEquals("splash", page());
    }

    /** Opens the home filter, picks the city in the city list and confirms. */
    private void filterCity(String city) {
        click(top(), R.id.fl_filtrate);
        click(top(), R.id.rl_city_container);
        assertEquals("city_list", page());
        clickText(city);
        assertEquals(city, text(R.id.tv_city));
        click(top(), R.id.tv_confirm);
    }
}
