/*
 * newInstance copies the bundle's "url", "title" and "from_page_code" entries into the inherited
 * WebFragment fields and stores the same bundle as arguments.
 */
package com.cylebex.lanmei.home;

import android.os.Bundle;

import com.cylebex.lanmei.web.WebFragment;

public class WalletFragment extends WebFragment {

    public static WalletFragment newInstance(Bundle bundle) {
        WalletFragment fragment = new WalletFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        fragment.setArguments(bundle);
        return fragment;
    }
}
