package com.norveza.beyond.host;

import androidx.fragment.app.FragmentManager;

/**
 * The page (a view pager fragment) that holds tabs; each tab reaches it through TabData.host.
 */
public interface PageTabHost {

    FragmentManager getChildFragmentManager();

    boolean isWaitGrabPage();

    void showWaitGrabPage(boolean show);
}
