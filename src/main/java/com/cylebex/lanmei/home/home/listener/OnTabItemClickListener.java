/*
 * Adds a filter callback that receives the clicked view to the navigation tab click callbacks.
 */
package com.cylebex.lanmei.home.home.listener;

import android.view.View;

import com.norveza.beyond.widgets.viewpagertab.OnNavTabItemClickListener;

public interface OnTabItemClickListener extends OnNavTabItemClickListener {

    void onFiltrate(View view);
}
