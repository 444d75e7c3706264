/*
 * Maps the page name "video_chat_publish_category" to a new VCCategoryListFragment built from the
 * incoming bundle. The page name and the class name differ, so look it up by the string.
 */
package com.cylebex.lanmei.nav.switchers;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norveza.beyond.router.FragmentSwitcher;
import com.cylebex.lanmei.customer.VCCategoryListFragment;

public class VideoChatCategorySwitcher extends FragmentSwitcher {
    @Override
    public Fragment generateInstance(Uri uri, Bundle bundle) {
        return VCCategoryListFragment.newInstance(bundle);
    }

    @Override
    public String getPageName() {
        return "video_chat_publish_category";
    }
}
