/*
 * Declares callbacks a host implements for the wait-grab page, banner tips, grab status and
 * current page.
 */
package com.cylebex.lanmei.common.usecase;

public interface ICallbackUseCase {

    void closeWaitGrabPage();

    void showWaitGrabPage(boolean finish);

    void showBannerTips(String content);

    void setWaitGrabOK(int waitGrabOK);

    void restGrabStatus();

    String getCurrentPage();

}
