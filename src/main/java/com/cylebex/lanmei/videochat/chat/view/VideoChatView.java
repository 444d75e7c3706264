/*
 * Callbacks the view model calls with each server reply, one success and one failure method per
 * request.
 */
package com.cylebex.lanmei.videochat.chat.view;

import android.os.Bundle;

import com.norveza.beyond.mvvm.MvvmBaseView;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.order.model.UserComment;
import com.cylebex.lanmei.videochat.model.CallVideoInfo;

/**
 * A video call page (caller or called side) as its view model sees it.
 */
public interface VideoChatView extends MvvmBaseView<Bundle> {

    void onCallVideoSuccess(CallVideoInfo info);

    /**
     * Gets the network error, or the server's msg wrapped in an Exception when the reply is not a
     * success.
     */
    void onCallVideoFail(Exception e);

    void onSendHeartSuccess();

    void onSendHeartFail(Exception e);

    void onEndVideoChatSuccess(BaseInfo response);

    void onEndVideoChatFail(Exception e);

    void onGetUserCommentSuccess(UserComment userComment);

    void onGetUserCommentFail(Exception e);
}
