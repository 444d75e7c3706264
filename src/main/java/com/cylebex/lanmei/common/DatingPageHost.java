package com.cylebex.lanmei.common;

import com.norveza.beyond.host.PageFragmentHost;
import com.cylebex.lanmei.common.model.MainInfo;

/**
 * The app's page host (MainActivity) as its pages see it: the framework host plus the loaded
 * main config, the wait-grab (speedy dating waiting to be taken) mode and the app's root pages.
 */
public interface DatingPageHost extends PageFragmentHost {

    /**
     * The config loaded after login, or null before it.
     */
    MainInfo getMainConfig();

    /**
     * true while a published speedy dating waits to be grabbed (the wait-grab page is the home).
     */
    boolean isWaitGrabPage();

    /**
     * Opens the wait-grab page; finish closes the page on top first.
     */
    void showWaitGrabPage(boolean finish);

    void showCustomerHomePage(boolean finish);

    void showServerHomePage(boolean finish);

    /**
     * Back to the splash page with nothing else on the stack.
     */
    void showSplashPage();
}
