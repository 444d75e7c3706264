package com.cylebex.lanmei.dialog;

import android.content.Context;

import com.cylebex.lanmei.R;

/**
 * Tells a servicer that offline orders can't be grabbed for now.
 */
public class GrabOrderConfirmDialog extends ConfirmDialog {

    public GrabOrderConfirmDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.dialog_grab_offline_limit));
        onlyShowOK();
    }
}
