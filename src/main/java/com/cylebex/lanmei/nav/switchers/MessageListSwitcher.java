/*
 * Maps the short page name "msg" to a new MessageListFragment.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.message.MessageListFragment;

public class MessageListSwitcher extends FragmentSwitcher {

    public MessageListSwitcher() {
    }

    @Override
    public String getPageName() {
        return "msg";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Callers must use "msg", not the class name; params is forwarded and the uri left unread.
        return MessageListFragment.newInstance(params);
    }
}
