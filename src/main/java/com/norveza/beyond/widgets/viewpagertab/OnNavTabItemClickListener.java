package com.norveza.beyond.widgets.viewpagertab;

import android.view.View;

/**
 * Told when a tab of a NavTabContainer is clicked.
 */
public interface OnNavTabItemClickListener {

    void onNavTabItemClick(View view, int position);
}
