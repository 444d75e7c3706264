package com.cylebex.lanmei.servicer.view;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.cylebex.lanmei.servicer.model.SpeedListCellModel;
import com.cylebex.lanmei.utils.SharpCountDownTimer;

/**
 * Row actions of the grab list, plus the shared timer of the locked rows.
 */
public interface OnSpeedListCallback extends OnItemClickListener3<SpeedListCellModel> {

    SharpCountDownTimer getCountDownTimer();
}
