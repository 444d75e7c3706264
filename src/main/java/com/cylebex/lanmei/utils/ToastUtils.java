/*
 * Shows a short toast with the application context, posting it to the main thread when called from
 * another thread; an empty message or a missing application context shows nothing.
 */
package com.cylebex.lanmei.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cylebex.lanmei.BlueberryApp;

/**
 * Short toasts from any thread. An empty message shows nothing.
 */
public class ToastUtils {

    public static void showToast(final String message) {
        if (TextUtils.isEmpty(message) || BlueberryApp.get() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BlueberryApp.get(), message, Toast.LENGTH_SHORT).show();
        } else {
            // Off the main thread the toast is handed to the main looper, since a toast needs a
            // looper thread to be shown.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(BlueberryApp.get(), message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
