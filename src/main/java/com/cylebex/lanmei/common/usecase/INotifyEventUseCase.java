/*
 * Host callbacks used by NotifyEventUseCase to switch home pages, open the wait-grab page, set its
 * flag, detect video chat and post delayed work.
 */
package com.cylebex.lanmei.common.usecase;

import android.os.Handler;

public interface INotifyEventUseCase {

    /**
     * 接单详情
     *
     * @param isFromVideoChat
     */
    void showWaitGrabPage(boolean isFromVideoChat);

    Handler getHandler();

    boolean currentVideoChatPage();

    void showServerHomePage(boolean isNeedFinish);

    void showCustomerHomePage(boolean isFinish);

    void setWaitGrabOK(int waitGrabOK);
}
