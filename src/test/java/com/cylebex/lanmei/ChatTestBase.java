package com.cylebex.lanmei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylebex.lanmei.utils.MD5Tool;
import com.google.gson.Gson;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Two users on the stand-in: the app is one phone; the other user's phone is its HTTP API, driven
 * by {@link Phone}. Services the app starts are run here as the system would run them, and the
 * network is up (the sticky connectivity broadcast the push service waits for).
 */
@Config(shadows = {ChatTestBase.PlainOrderedBroadcasts.class, ShadowGifInfoHandle.class}, instrumentedPackages = "pl.droidsonroids.gif")
public abstract class ChatTestBase extends AppTestBase {

    /**
     * Robolectric hands every broadcast to the one instance of a manifest receiver it made, and
     * sets an ordered broadcast's pending result on that instance when it is sent, not when it is
     * delivered: two pushes sent back to back from the socket's thread both finish the second's
     * result ("Broadcast already finished"). A device makes a receiver for each broadcast. The
     * app's ordered broadcast (JkyPushService) has one receiver and no result receiver, so here it
     * goes as a plain one, whose result is set on delivery.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class PlainOrderedBroadcasts extends ShadowContextImpl {
        @Implementation
        @Override
        protected void sendOrderedBroadcast(Intent intent, String receiverPermission) {
            sendBroadcast(intent, receiverPermission);
        }
    }

    protected static final String PASSWORD = "secret1";

    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<Socket> sockets = new ArrayList<>();
    /** Actions of the service intents run so far. */
    protected final List<String> serviceActions = new ArrayList<>();

    /** A user's phone talking to the stand-in's HTTP API with its own session. */
    protected class Phone {
        final OkHttpClient http = new OkHttpClient();
        final String mobile;
        long uid;
        String cookie = "";
        final BlockingQueue<String> pushes = new LinkedBlockingQueue<>();

        Phone(String mobile) {
            this.mobile = mobile;
        }

        /** Connects this phone's push socket as config/base tells, and logs in on it. */
        @SuppressWarnings("unchecked")
        void connectPush() throws IOException {
            Map<String, Object> socket = (Map<String, Object>) post("config/base").get("socket");
            Socket s = new Socket((String) socket.get("host"), ((Number) socket.get("port")).intValue());
            sockets.add(s);
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            byte[] login = ((String) socket.get("loginString")).getBytes(StandardCharsets.UTF_8);
            out.writeShort(login.length);
            out.write(login);
            DataInputStream in = new DataInputStream(s.getInputStream());
            Thread reader = new Thread(() -> {
                try {
                    while (true) {
                        byte[] frame = new byte[in.readUnsignedShort()];
                        in.readFully(frame);
                        pushes.add(new String(frame, StandardCharsets.UTF_8));
                    }
                } catch (IOException e) {
                    // closed
                }
            });
            reader.setDaemon(true);
            reader.start();
            awaitPush("LOGIN_OK");
        }

        /** The next push frame starting with prefix (others are skipped), within 5 s. */
        String awaitPush(String prefix) {
            try {
                for (String f = pushes.poll(5, TimeUnit.SECONDS); f != null; f = pushes.poll(5, TimeUnit.SECONDS)) {
                    if (f.startsWith(prefix)) {
                        return f;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            throw new AssertionError("no push " + prefix);
        }

        /** The JSON of the next "NOTIFY:type,from,json" push of that type. */
        @SuppressWarnings("unchecked")
        Map<String, Object> awaitNotify(String type) {
            String f = awaitPush("NOTIFY:" + type + ",");
            return new Gson().fromJson(f.substring(f.indexOf(',', f.indexOf(',') + 1) + 1), Map.class);
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> post(String path, String... keysAndValues) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.add(keysAndValues[i], keysAndValues[i + 1]);
            }
            Request request = new Request.Builder().url(server.baseUrl() + "/" + path)
                    .header("Cookie", cookie).post(form.build()).build();
            try (Response response = http.newCall(request).execute()) {
                String set = response.header("Set-Cookie");
                if (set != null) {
                    cookie = set.split(";")[0];
                }
                return new Gson().fromJson(response.body().string(), Map.class);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Registers an account through the API (and stays logged in on that phone). */
    protected Phone register(String mobile, String nickname) {
        Phone p = new Phone(mobile);
        p.post("reg/verification_code", "mobile", mobile);
        Map<String, Object> r = p.post("reg/i_reg_account", "mobile", mobile, "code", server.lastSmsCode(mobile),
                "password", MD5Tool.getMD5(PASSWORD), "nickname", nickname, "sex", "2", "birthday", "1995-05-05");
        p.uid = ((Number) r.get("uid")).longValue();
        return p;
    }

    /** Starts the app and logs in as the user through the login page, up to the push socket's login. */
    protected void logIn(Phone user) {
        if (activity == null) {
            Application app = RuntimeEnvironment.getApplication();
            app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            launch();
        }
        click(R.id.btn_login);
        if (dialog() != null && dialog().isShowing()) {
            click(dialog().getWindow().getDecorView(), R.id.tv_confirm);
        }
        type(R.id.phone_edit_txt, user.mobile);
        type(R.id.etPwd, PASSWORD);
        int logins = count("com.cylebex.lanmei.message.push.service.LOGIN_SUCCESS");
        click(R.id.btn_commit);
        waitFor(() -> count("com.cylebex.lanmei.message.push.service.LOGIN_SUCCESS") > logins);
    }

    private int count(String action) {
        int n = 0;
        for (String a : serviceActions) {
            n += a.equals(action) ? 1 : 0;
        }
        return n;
    }

    /** Settles the app and runs the services it started. */
    @Override
    protected void settle() {
        boolean ran = true;
        while (ran) {
            super.settle();
            ran = runServices();
        }
    }

    /** Settles until the condition holds (push frames arrive on the socket's own thread). */
    protected void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private boolean runServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean ran = false;
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            ran = true;
            try {
                Class<? extends Service> cls = (Class) Class.forName(intent.getComponent().getClassName());
                ServiceController<? extends Service> c = services.get(cls);
                if (c == null) {
                    c = Robolectric.buildService(cls, intent).create();
                    services.put(cls, c);
                }
                serviceActions.add(String.valueOf(intent.getAction()));
                c.withIntent(intent).startCommand(0, 1);
                if (shadowOf(c.get()).isStoppedBySelf()) {
                    c.destroy();
                    services.remove(cls);
                }
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        return ran;
    }

    @After
    public void stopServices() {
        for (ServiceController<? extends Service> c : services.values()) {
            c.destroy();
        }
        for (Socket s : sockets) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The text views shown under root, in order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        if (root.getVisibility() == View.VISIBLE) {
            if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
                out.add(((TextView) root).getText().toString());
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) root).getChildAt(i)));
                }
            }
        }
        return out;
    }

    /** Taps the list row showing the text, as a finger on it would. */
    protected void clickRow(String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v == null) {
            throw new AssertionError("no row " + text);
        }
        v.performClick();
        settle();
    }

    /** Taps the view under root that shows the text. */
    protected void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text);
        }
        v.performClick();
        settle();
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    protected List<String> screen() {
        return texts(activity.getWindow().getDecorView());
    }
}
