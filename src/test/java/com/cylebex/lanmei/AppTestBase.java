package com.cylebex.lanmei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import com.cylebex.lanmei.dialog.HomeDialog;
import com.cylebex.lanmei.network.okhttp.OKGo;

import lanmei.server.ApiServer;

/** Starts the API stand-in on a free loopback port and drives MainActivity as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ApiServer server;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startServer() throws Exception {
        // Frames run as the clock passes, not at once when asked for: an endless animation (the
        // home page's news ticker) would otherwise keep the main looper from ever being idle.
        ShadowChoreographer.setPaused(true);
        server = ApiServer.start(0);
        System.setProperty("LANMEI_API_BASE", server.baseUrl());
    }

    @After
    public void stopServer() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
        return activity;
    }

    /** Rebuilds the activity from its saved state, as a rotation does. */
    protected void recreate() {
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state).destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup(state);
        activity = controller.get();
        settle();
    }

    /** Runs the main looper until the HTTP calls to the stand-in are answered and delivered. */
    protected void settle() {
        okhttp3.Dispatcher dispatcher = OKGo.get().newBuilder().build().dispatcher();
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        for (int i = 0; i < 400 && quiet < 3 && System.currentTimeMillis() < end; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            quiet = dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String page() {
        return activity.getCurrentPage();
    }

    protected void click(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    protected void click(int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Closes the home page's pop-up of the newest member where it shows over the main page. */
    protected void closeHomePopUp() {
        for (Dialog shown : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (shown instanceof HomeDialog && shown.isShowing()) {
                click(shown.getWindow().getDecorView(), R.id.iv_close);
            }
        }
    }
}
