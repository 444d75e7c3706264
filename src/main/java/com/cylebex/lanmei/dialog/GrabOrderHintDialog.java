package com.cylebex.lanmei.dialog;

import android.content.Context;

import com.cylebex.lanmei.servicer.model.ShowAlert;

/**
 * The server's notice after a refused grab; one button closes it.
 */
public class GrabOrderHintDialog extends ConfirmDialog {

    public GrabOrderHintDialog(Context context, ShowAlert alert) {
        super(context);
        setTitle(alert.title);
        setMessage(alert.content);
        setLeftTitle(alert.enter_lable);
        onlyShowOK();
    }
}
