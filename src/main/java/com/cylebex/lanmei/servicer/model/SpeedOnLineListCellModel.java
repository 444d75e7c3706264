package com.cylebex.lanmei.servicer.model;

/**
 * An online (video) order: no store to visit.
 */
public class SpeedOnLineListCellModel extends SpeedListCellModel {

    public SpeedOnLineListCellModel(SpeedInfo data) {
        super(data);
    }
}
