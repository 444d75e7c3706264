/*
 * Creates the face preview fragment for the page "user_face_preview"; generateInstance builds it
 * and getPageName supplies the key.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.servicer.UserFacePreviewFragment;

public class UserFacePreviewSwitcher extends FragmentSwitcher {

    @Override
    public @NonNull
    Fragment generateInstance(Uri uri, Bundle args) {
        // The args bundle is passed unchanged, so the image or data to preview must be placed in
        // it.
        return UserFacePreviewFragment.newInstance(args);
    }

    @Override
    public String getPageName() {
        return "user_face_preview";
    }
}
