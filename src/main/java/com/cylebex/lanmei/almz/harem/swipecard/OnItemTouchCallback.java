/*
 * Receives a finished card swipe and whether it went left.
 */
package com.cylebex.lanmei.almz.harem.swipecard;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemTouchCallback {
    public void onSwiped(RecyclerView.ViewHolder viewHolder, boolean isLeftSwipe);
}
