/*
 * Resolves the "chat" page to a new ChatFragment on each generateInstance call, passing the params
 * bundle through and leaving the uri unread.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.chat.ChatFragment;

public class ChatSwitcher extends FragmentSwitcher {

    public ChatSwitcher() {
    }

    @Override
    public String getPageName() {
        return "chat";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        return ChatFragment.newInstance(params);
    }
}
