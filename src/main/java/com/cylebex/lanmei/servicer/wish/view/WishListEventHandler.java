/*
 * Callbacks a wish card fires when its delete icon or avatar is tapped.
 */
package com.cylebex.lanmei.servicer.wish.view;

import com.cylebex.lanmei.servicer.wish.model.WishItem;

public interface WishListEventHandler {

    void onDeleteClick(WishItem item);

    void onPlayClick(WishItem item);
}
