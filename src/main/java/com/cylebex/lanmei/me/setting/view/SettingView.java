/*
 * Callbacks the settings screen implements: logout finished, cache row needs redrawing, or the
 * login page should open.
 */
package com.cylebex.lanmei.me.setting.view;

import com.norveza.beyond.view.BaseListView;
import com.cylebex.lanmei.me.setting.model.SettingRequest;

public interface SettingView extends BaseListView<SettingRequest> {
    void onLogoutSuccess();

    void refreshSettingCacheItem();

    void showLoginPage();
}
