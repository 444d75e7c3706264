package com.norveza.beyond.view;

/**
 * Page showing a web view; told when a load finished or failed.
 */
public interface IWebView {

    void onRefreshComplete();

    void errorLoad();
}
