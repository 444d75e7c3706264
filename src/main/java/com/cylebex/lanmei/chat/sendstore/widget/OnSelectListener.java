package com.cylebex.lanmei.chat.sendstore.widget;

import com.cylebex.lanmei.chat.sendstore.model.Sign;

/**
 * A filter panel's choice was made.
 */
public interface OnSelectListener {

    void getValue(Sign sign);
}
