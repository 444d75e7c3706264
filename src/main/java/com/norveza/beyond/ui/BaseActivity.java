/*
 * Base activity that registers itself with the RxBus singleton from onCreate until onDestroy and
 * gives every screen a white status bar with dark text unless setStatusBar is overridden. It also
 * holds text at the default font scale whatever the system setting is. It offers an AutoDispose
 * scope that ends at ON_DESTROY and a helper that shows a centered short toast.
 */
package com.norveza.beyond.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.statusbar.StatusBarCompat;
import com.norveza.beyond.statusbar.StatusBarFontColorUtils;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate and is paired with the unregister in onDestroy,
        // which runs before super.onDestroy.
        RxBus.get().register(this);

        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // The configuration is changed in place: a system font scale of 1.3 is rewritten to 1.0,
        // so sp sizes render as at default scale. The check skips updateConfiguration when the
        // scale is already 1.0.
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f; // 默认大小
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * A new provider is built on each call; subscriptions bound to it are disposed when the
     * activity reaches ON_DESTROY.
     */
    public final AndroidLifecycleScopeProvider lifecycleScopeProvider() {
        return AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);
    }

    protected void setStatusBar() {
        // 默认都设置为白色状态栏以及深色文字
        translucentStatusBar(this, false);
    }

    /**
     * 开启/关闭透明状态栏模式（全屏模式）
     *
     * @param transparentMode true打开透明状态栏模式，false关闭透明状态栏模式
     */
    protected void translucentStatusBar(Activity activity, boolean transparentMode) {
        // Any exception from the status bar helpers is printed and swallowed, so the activity
        // still starts with whatever status bar the device gave it.
        try {
            if (transparentMode) {
                StatusBarCompat.translucentStatusBar(activity);
            } else {
                StatusBarCompat.setStatusBarColor(activity, Color.rgb(0xff, 0xff, 0xff));
            }
            // Dark status bar text is turned on only for the opaque white bar; transparent mode
            // turns it off.
            StatusBarFontColorUtils.statusBarLightMode(activity, !transparentMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showBannerTips(String message) {
        // A null or empty message shows nothing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
