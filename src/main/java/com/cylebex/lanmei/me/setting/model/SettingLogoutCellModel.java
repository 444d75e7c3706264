/*
 * Wraps a `SettingInfo` as a row from the logout group, so the fragment can tell it apart by type.
 */
package com.cylebex.lanmei.me.setting.model;

import com.norveza.beyond.model.CellModel;

public class SettingLogoutCellModel extends CellModel<SettingInfo> {

    public SettingLogoutCellModel(SettingInfo data) {
        super(data);
    }
}
