package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.sharedpref.ReleaseManager;
import com.cylebex.lanmei.utils.MD5Tool;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Shared steps of the dating, servicer and order tests: accounts, login, finding views by text, taps to pages. */
public abstract class DatingTestBase extends AccountSteps {

    /** The publish drafts (ReleaseManager) keep the prefs of an earlier test's app: start without them. */
    @Before
    public void forgetPublishDrafts() throws Exception {
        Field instance = ReleaseManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Registers an account through the stand-in's own endpoints (as the sign-up pages do); returns its uid. */
    protected long signUp(String mobile, String password, String nickname, int sex) {
        post("reg/verification_code", "mobile=" + mobile);
        JsonObject answer = post("reg/i_reg_account", "mobile=" + mobile + "&code=" + server.lastSmsCode(mobile)
                + "&password=" + MD5Tool.getMD5(password) + "&nickname=" + enc(nickname) + "&sex=" + sex
                + "&birthday=1995-05-05&location_city=" + enc("上海"));
        return answer.get("uid").getAsLong();
    }

    /**
     * The customer's order (看电影 "约会", 100 yuan, one person, one hour at 星光影城) published and
     * grabbed by new approved servicers of these names (mobiles 13900000000...).
     */
    protected void publishedAndGrabbed(String mobile, String password, String... servicers) {
        as(mobile, password, "speedy/add_speedy", "category_id=101&price=100&want_to=约会"
                + "&begin_time=2030-01-01+20:00:00&shop_id=11&shop_name=星光影城&addr=南京西路100号&city_name=上海");
        for (int i = 0; i < servicers.length; i++) {
            String servicer = "1390000000" + i;
            server.setCoach(signUp(servicer, password, servicers[i], 2), true);
            as(servicer, password, "speedy/grab_order", "speedy_id=1");
        }
    }

    /** That order grabbed by 阿强 (uid + 1) and paid from a balance of 100, which is then 0; returns its number. */
    protected String paidOrder(String mobile, String password, long uid) {
        publishedAndGrabbed(mobile, password, "阿强");
        server.setBalance(uid, 100);
        return as(mobile, password, "speedy/add_order", "speedy_id=1&coach_uids=" + (uid + 1))
                .get("order_no").getAsString();
    }

    /** From the start: agree, then log in on the login page. */
    protected void login(String mobile, String password) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        click(R.id.btn_login);
        Dialog agreement = dialog();
        click(agreement.getWindow().getDecorView(), R.id.tv_confirm);
        type(R.id.phone_edit_txt, mobile);
        type(R.id.etPwd, password);
        click(R.id.btn_commit);
    }

    /** From the main page: the Me tab, then its row 我的订单. */
    protected void openOrderList() {
        tab("我的");
        clickText("我的订单");
        assertEquals("order_list", page());
    }

    /** From the main page: the order list, then the row of the order with this title. */
    protected void openOrderDetail(String title) {
        openOrderList();
        clickText(title);
        assertEquals("order_detail", page());
    }

    /** From the main page: Discover, whose empty feed suggests users with a button to publish a date. */
    protected void openPublishHome() {
        tab("发现");
        clickText("发布约会");
        assertEquals("publish_home_dating", page());
    }

    /** From the home list, scrolled to the user's row: their homepage, then its chat button. */
    protected void openChatFromHomepage(String nickname) {
        RecyclerView list = (RecyclerView) shown(R.id.recycler_view);
        for (int row = 1; row < list.getAdapter().getItemCount() && find(list, nickname) == null; row++) {
            list.scrollToPosition(row);
            settle();
        }
        clickText(nickname);
        assertEquals("service_space", page());
        click(R.id.ll_chat);
        assertEquals("chat", page());
    }

    /** The shown view with this id, in the latest dialog if it has one, else in the page. */
    protected View shown(int id) {
        Dialog d = dialog();
        View view = d != null && d.isShowing() ? find(d.getWindow().getDecorView(), id) : null;
        view = view != null ? view : find(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    @Override
    protected void click(int id) {
        shown(id).performClick();
        settle();
    }

    @Override
    protected void type(int id, String text) {
        ((TextView) shown(id)).setText(text);
    }

    @Override
    protected String text(int id) {
        return ((TextView) shown(id)).getText().toString();
    }

    /** Taps the positive button of the latest (alert) dialog. */
    protected void ok() {
        dialog().findViewById(android.R.id.button1).performClick();
        settle();
    }

    /** Clicks the shown view (in the page or the latest dialog) whose text is exactly this. */
    protected void clickText(String text) {
        View view = null;
        Dialog d = dialog();
        if (d != null && d.isShowing()) {
            view = find(d.getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = find(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    protected static View find(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected static void dump(View view, String indent) {
        String id = "";
        try {
            id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (Exception ignored) {
        }
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " vis=" + view.getVisibility()
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : ""));
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** Calls the stand-in as this account would from another phone (its own session). */
    protected JsonObject as(String mobile, String password, String route, String body) {
        String cookie = sessions.get(mobile);
        if (cookie == null) {
            HttpURLConnection c = request("login/i_login", "mobile=" + mobile + "&password=" + MD5Tool.getMD5(password), null);
            cookie = c.getHeaderField("Set-Cookie").split(";")[0];
            sessions.put(mobile, cookie);
        }
        return answer(request(route, body, cookie));
    }

    private final Map<String, String> sessions = new HashMap<>();

    private JsonObject post(String route, String body) {
        return answer(request(route, body, null));
    }

    private static JsonObject answer(HttpURLConnection c) {
        try {
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private HttpURLConnection request(String route, String body, String cookie) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + route).openConnection();
            if (cookie != null) {
                c.setRequestProperty("Cookie", cookie);
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            return c;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
