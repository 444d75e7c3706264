package com.cylebex.lanmei.update;

import com.cylebex.lanmei.common.model.UpgradeEntity;

/**
 * Starts the download of a new version.
 */
public interface IUpgrade {

    void startUpgradeActivity(UpgradeEntity upgradeEntity);
}
