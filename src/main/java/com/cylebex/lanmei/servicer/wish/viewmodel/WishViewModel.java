/*
 * Runs the wish list screen's server calls through Apis and hands each result to the attached
 * WishView. The calls load the list, unfollow, look up where a gift tap leads, and send a gift.
 * Every callback first checks isViewAttached, so replies arriving after the view detached are
 * dropped. A refused request shows a banner with the server's msg, and a failed one goes to
 * showErrorMessage.
 */
package com.cylebex.lanmei.servicer.wish.viewmodel;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.chat.model.SendMessageEvent;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.wish.model.WishButtonInfo;
import com.cylebex.lanmei.servicer.wish.model.WishGiftRequest;
import com.cylebex.lanmei.servicer.wish.model.WishItem;
import com.cylebex.lanmei.servicer.wish.model.WishList;
import com.cylebex.lanmei.servicer.wish.view.WishView;
import com.cylebex.lanmei.utils.TimeHelper;

import java.util.HashMap;

public class WishViewModel extends MvvmBaseViewModel<WishList, WishView> {

    public void loadData(final boolean refresh) {
        Apis.getWishList(new ResponseListener<WishList>() {
            @Override
            public void onResponse(WishList response) {
                // The check makes a reply that arrives after the screen detached change nothing.
                if (isViewAttached()) {
                    getView().showContent();
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    // A refresh failure goes to showErrorMessage while a first-load failure goes
                    // to showError, so the two cases can be shown differently.
                    if (refresh) {
                        getView().showErrorMessage(error);
                    } else {
                        getView().showError(error);
                    }
                }
            }
        });
    }

    /**
     * Unfollows the servicer of the item.
     */
    public void changeWish(final WishItem item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", item.coach_uid);
        // Status is always "0", so this call can only unfollow, never follow.
        params.put("status", "0");
        Apis.changeWish(params, new ResponseListener<WishButtonInfo>() {
            @Override
            public void onResponse(WishButtonInfo response) {
                if (!isViewAttached()) {
                    return;
                }
                // ok == 1 marks success; the same item is handed back so the view can act on the
                // entry it asked about.
                if (response.ok == 1) {
                    getView().delWishSuccess(item);
                } else {
                    getView().showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * Asks whether a tap on the gift icon opens the chat or the gift picker.
     */
    public void getWishGiftJump(final String uid, final String nickname) {
        Apis.getWishGift(uid, new ResponseListener<WishGiftRequest>() {
            @Override
            public void onResponse(WishGiftRequest response) {
                if (!isViewAttached()) {
                    return;
                }
                // A reply without a type counts as a refusal, and its msg is shown. Otherwise the
                // uid and nickname of the request go along, so the view knows whose chat or gift
                // picker to open.
                if (response.type != null) {
                    getView().getJumpInfo(response, uid, nickname);
                } else {
                    getView().showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    public void sendGift(String giftId, final String uid) {
        // The gift id and receiver are sent with the source tag "wish" and the current time as a
        // string. Only uid is kept for the success callback, so it can say who received the gift.
        Apis.postGiftSend(giftId, uid, "wish", String.valueOf(TimeHelper.getCurrentTime()), new ResponseListener<SendMessageEvent>() {
            @Override
            public void onResponse(SendMessageEvent response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.ok == 1) {
                    getView().sendGiftSuccess(uid);
                } else {
                    getView().showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }
}
