package com.norveza.beyond.model;

import android.os.Bundle;

import com.norveza.beyond.host.PageTabHost;

/**
 * Describes one pager tab: its type and title, the page holding it, extra parameters, the data
 * source the tab shows (built by the pager adapter when null) and the tab's saved state.
 */
public class TabData<T> {

    public int type;
    public String title;
    public PageTabHost host;
    public Bundle param;
    public T dataSource;
    public Bundle instanceState;
}
