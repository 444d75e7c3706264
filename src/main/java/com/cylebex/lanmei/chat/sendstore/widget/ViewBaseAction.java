package com.cylebex.lanmei.chat.sendstore.widget;

import com.cylebex.lanmei.chat.sendstore.model.Sign;

/**
 * A filter panel: shows a choice, and is told when it hides.
 */
public interface ViewBaseAction {

    void hide();

    void show(Sign sign);
}
