package com.cylebex.lanmei.dialog;

import android.content.Context;

import com.cylebex.lanmei.customer.model.CancelAlert;

/**
 * Tells why publishing is blocked for now; one button closes it.
 */
public class ConfinePublishDialog extends ConfirmDialog {

    public ConfinePublishDialog(Context context, CancelAlert alert) {
        super(context);
        setTitle(alert.title);
        setMessage(alert.content);
        setLeftTitle(alert.enterLabel);
        onlyShowOK();
    }
}
