/*
 * Callbacks for the positive and negative buttons of DefaultDialogTool's alert.
 */
package com.cylebex.lanmei.web.listener;

public interface IDialogListener {

    void onPositiveClick();

    void onNegativeClick();
}
