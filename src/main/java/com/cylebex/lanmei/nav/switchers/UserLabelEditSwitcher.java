/*
 * Creates the user label edit fragment for the page "user_label_edit"; generateInstance builds it
 * and getPageName returns the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.userdata.UserLabelEditFragment;

public class UserLabelEditSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The args bundle is forwarded unchanged and is the only argument source for the label
        // editor.
        return UserLabelEditFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "user_label_edit";
    }
}
