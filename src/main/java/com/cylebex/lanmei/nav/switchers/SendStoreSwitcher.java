/*
 * Creates the shop detail list fragment for the page "send_store"; generateInstance builds it and
 * getPageName supplies the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.chat.sendstore.ShopDetailEntityListFragment;

public class SendStoreSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // The fragment is built without arguments, so neither the uri nor the params bundle
        // affects this page.
        return ShopDetailEntityListFragment.newInstance();
    }

    @Override
    public String getPageName() {
        return "send_store";
    }
}
