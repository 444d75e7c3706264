/*
 * View side of the wish list screen: besides the list display, it receives the results of
 * unfollowing, of the gift-icon lookup and of sending a gift.
 */
package com.cylebex.lanmei.servicer.wish.view;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.servicer.wish.model.WishGiftRequest;
import com.cylebex.lanmei.servicer.wish.model.WishItem;
import com.cylebex.lanmei.servicer.wish.model.WishList;

public interface WishView extends MvvmBaseView<WishList> {

    void delWishSuccess(WishItem item);

    void getJumpInfo(WishGiftRequest request, String uid, String nickname);

    void sendGiftSuccess(String uid);
}
