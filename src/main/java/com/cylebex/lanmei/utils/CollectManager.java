package com.cylebex.lanmei.utils;

import android.net.Uri;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.common.model.AjaxResultBlock;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.okhttp.OKPostRequest;
import com.cylebex.lanmei.status.model.LikeInfo;

import java.util.HashMap;

/**
 * Follow ("wish") a servicer and like a feed post; the results go out on RxBus for the pages
 * showing them.
 */
public class CollectManager {

    /** RxBus code of a follow change, carrying the new WishButton. */
    private static final int CODE_COLLECT = 1075;
    /** RxBus code of a like, carrying the server's LikeInfo. */
    private static final int CODE_LIKE = 1090;

    /**
     * Sends the follow button press for user uid: status is the button's current status (1 =
     * not followed yet), from names the page. The new button state is posted on code 1075; a
     * refusal or error is shown as a toast.
     */
    public static void collect(String uid, int status, String from) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("status", String.valueOf(status));
        if (from != null) {
            params.put("from", from);
        }
        String url = Uri.withAppendedPath(Uri.parse("https://mapi.dating.example"), "wish/change_wish").toString();
        new OKPostRequest<>(url, params, new ResponseListener<AjaxResultBlock>() {
            @Override
            public void onResponse(AjaxResultBlock response) {
                if (response.ok == 1 && response.wish_btn != null) {
                    RxBus.get().post(CODE_COLLECT, response.wish_btn);
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }
        }, AjaxResultBlock.class).hasHandleResponse().enqueue();
    }

    /** Likes the feed post; the server's answer is posted on code 1090, a refusal shown as a toast. */
    public static void like(long feedId) {
        Apis.addFeedLike(feedId, new ResponseListener<LikeInfo>() {
            @Override
            public void onResponse(LikeInfo response) {
                if (response.ok == 1) {
                    RxBus.get().post(CODE_LIKE, response);
                } else {
                    ToastUtils.showToast(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                ToastUtils.showToast(error.getMessage());
            }
        });
    }
}
