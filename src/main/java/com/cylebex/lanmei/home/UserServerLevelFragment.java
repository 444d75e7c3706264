/*
 * newInstance configures this WebFragment subclass from one bundle: the "url", "title" and
 * "from_page_code" values go to inherited fields, and the bundle becomes the arguments.
 */
package com.cylebex.lanmei.home;

import android.os.Bundle;

import com.cylebex.lanmei.web.WebFragment;

public class UserServerLevelFragment extends WebFragment {

    public static UserServerLevelFragment newInstance(Bundle bundle) {
        UserServerLevelFragment fragment = new UserServerLevelFragment();
        fragment.mBundle = bundle;
        fragment.mUrl = bundle.getString("url");
        fragment.mTitle = bundle.getString("title");
        fragment.requestCode = bundle.getInt("from_page_code");
        fragment.setArguments(bundle);
        return fragment;
    }
}
