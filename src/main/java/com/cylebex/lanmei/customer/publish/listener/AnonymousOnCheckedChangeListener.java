/*
 * A callback with one method, given the switch view and its new checked state.
 */
package com.cylebex.lanmei.customer.publish.listener;

import com.norveza.beyond.widgets.SwitchButton;

/**
 * The "publish anonymously" switch changed.
 */
public interface AnonymousOnCheckedChangeListener {

    void onAnonymousCheckedChanged(SwitchButton buttonView, boolean isChecked);
}
