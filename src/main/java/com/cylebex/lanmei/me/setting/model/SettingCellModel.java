/*
 * Wraps a `SettingInfo` as an ordinary settings list row.
 */
package com.cylebex.lanmei.me.setting.model;

import com.norveza.beyond.model.CellModel;

public class SettingCellModel extends CellModel<SettingInfo> {

    public SettingCellModel(SettingInfo data) {
        super(data);
    }
}
