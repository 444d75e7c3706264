/*
 * Maps the page name "video_chat_calling" to a new VideoChatCallingFragment built from the
 * incoming bundle. The uri is not passed on, so call data must travel in the bundle.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.videochat.chat.VideoChatCallingFragment;

public class VideoChatCallingSwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return VideoChatCallingFragment.newInstance(bundle);
    }

    @Override
    public String getPageName() {
        return "video_chat_calling";
    }
}
