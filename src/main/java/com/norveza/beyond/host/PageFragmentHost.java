package com.norveza.beyond.host;

import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

/**
 * The activity that shows the page fragments. Every framework fragment gets it in onAttach
 * (field mPageFragmentHost) and sets up the shared action bar, tab bar and status bar through it
 * in rebindActionBar().
 */
public interface PageFragmentHost {

    void toggleActionBar(boolean visible);

    void setActionBarTitle(String title);

    void setTitleOnClickListener(View.OnClickListener listener);

    void displayActionBarBack(boolean visible);

    void displayActionBarRightText(String text, View.OnClickListener listener);

    void displayActionBarRightText(String text, @ColorRes int textColor, View.OnClickListener listener);

    void displayActionBarRightIcon(@DrawableRes int icon, View.OnClickListener listener);

    void displayActionBarRightIconWithPadding(@DrawableRes int icon, int paddingDp, View.OnClickListener listener);

    void displayActionBarRightIconText(String text, @DrawableRes int icon, View.OnClickListener listener);

    void toggleTabBar(boolean visible);

    /**
     * true: transparent status bar with light text over the page; false: white bar, dark text.
     */
    void translucentStatusBar(boolean transparent);

    void showFullscreen();

    void clearFullscreen();

    /**
     * Page name of the fragment on top (the name its switcher reports), e.g. "video_chat_calling".
     */
    String getCurrentPage();
}
