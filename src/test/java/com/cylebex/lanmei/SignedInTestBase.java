package com.cylebex.lanmei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.sharedpref.AppConfig;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps of the feed and web tests: accounts made through the stand-in's HTTP API, logging in through the app. */
public abstract class SignedInTestBase extends AccountSteps {

    /** Registers an account (password "secret1") through the stand-in; returns its session cookie. */
    protected String signUp(String phone, String nickname, int sex) throws Exception {
        post(null, "/reg/verification_code", "mobile", phone);
        String password = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("secret1".getBytes())));
        return post(null, "/reg/i_reg_account", "mobile", phone, "code", server.lastSmsCode(phone), "password", password,
                "nickname", nickname, "sex", String.valueOf(sex), "birthday", "1995-01-02");
    }

    /** Starts the app, agrees and logs in on the login page; returns the uid. */
    protected long logIn(String phone) {
        launch();
        click(R.id.btn_login);
        click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        type(R.id.phone_edit_txt, phone);
        type(R.id.etPwd, "secret1");
        click(R.id.btn_commit);
        long uid = AppConfig.uid.get();
        assertTrue(uid > 0);
        return uid;
    }

    /** From the main page: the home tab, then the user's row in its list opens their homepage. */
    protected void openHomepage(String nickname) {
        closeHomePopUp();
        tab("首页");
        clickText(nickname);
        assertEquals("service_space", page());
    }

    /** From the main page: the Me tab, then its header opens one's own homepage. */
    protected void openOwnHomepage() {
        closeHomePopUp();
        tab("我的");
        click(top(), R.id.rl_user);
        assertEquals("service_space", page());
    }

    /** From the main page: the Me tab, then the row with this title, scrolled to as a user does. */
    protected void meRow(String title) {
        closeHomePopUp();
        tab("我的");
        RecyclerView menu = top().findViewById(R.id.recycler);
        for (int i = 0; find(menu, title) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            settle();
        }
        clickText(title);
    }

    /** POSTs a form as a session (or none); answers the new session cookie if one is set, else the body. */
    protected String post(String session, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(body.build());
        if (session != null) {
            request.header("Cookie", session);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            String cookie = response.header("Set-Cookie");
            return cookie != null ? cookie.split(";")[0] : response.body().string();
        }
    }

    /** GETs a URL with the cookies given, as a web page does. */
    protected static String get(String url, String cookies) throws Exception {
        Request.Builder request = new Request.Builder().url(url);
        if (cookies != null) {
            request.header("Cookie", cookies);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    /** Lets the app work (its background threads too) until done, for at most a few seconds. */
    protected void waitUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            settle();
        }
    }
}
