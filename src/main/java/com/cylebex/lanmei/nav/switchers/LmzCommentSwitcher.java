/*
 * Maps the page name "video_chat_comment" to CommentFragment, so the route name does not match the
 * class name.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.almz.comment.CommentFragment;

public class LmzCommentSwitcher extends FragmentSwitcher {
    @Override
    public String getPageName() {
        return "video_chat_comment";
    }

    @Override
    public Fragment generateInstance(Uri uri, Bundle params) {
        // Built from params; the uri is not read.
        return CommentFragment.newInstance(params);
    }
}
