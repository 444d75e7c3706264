/*
 * Creates the user field edit fragment for the page "user_field_edit", pairing generateInstance
 * with the key from getPageName.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.userdata.UserFieldEditFragment;

public class UserFieldEditSwitcher  extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle params) {
        // Only params reaches the fragment, so the field to edit must be described in that bundle.
        return UserFieldEditFragment.newInstance(params);
    }

    @Override
    public String getPageName() {
        return "user_field_edit";
    }
}
