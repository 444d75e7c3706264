package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.home.SystemMessageFragment;

public class SystemMessageSwitcher extends FragmentSwitcher {

    /**
     * Both the uri and params are forwarded, so message data may arrive in either form.
     */
    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        return SystemMessageFragment.newInstance(uri, params);
    }

    @Override
    public String getPageName() {
        return "system_message";
    }
}
