/*
 * Creates the third registration fragment and pairs it with the page key returned by getPageName,
 * so routing by that key yields this screen.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.account.register.RegisterThreeFragment;

/**
 * 注册 三 输入验证码 && 设置密码
 */
public class RegisterSetPwdSwitcher extends FragmentSwitcher {
    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The args bundle is handed straight to the fragment factory, which therefore receives
        // whatever the caller supplied.
        return RegisterThreeFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        // The key is "register_three", not a name based on the class, so callers must navigate
        // with exactly this string.
        return "register_three";
    }
}
