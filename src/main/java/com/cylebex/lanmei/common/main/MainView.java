/*
 * Declares the callbacks MainViewModel uses to hand the main screen its loaded info for login,
 * register or refresh, load failures, a cancelled wait, banner text and the release configuration.
 */
package com.cylebex.lanmei.common.main;

import com.norveza.beyond.mvvm.MvvmView;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.customer.model.ReleaseConfig;

public interface MainView extends MvvmView<MainInfo> {

    void onMenuIndexSuccess(MainInfo mainInfo, int type);

    void onMenuIndexError(Exception ex);

    void onUpdateData(MainInfo mainInfo);

    void cancelWaitGrab();

    void showBannerTips(String text);

    void onReleaseConfig(ReleaseConfig releaseConfig);
}
