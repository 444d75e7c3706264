package com.cylebex.lanmei.dialog;

import android.os.Bundle;

import com.cylebex.lanmei.servicer.WhiteListDialogFragment;

/**
 * The bottom menu of WhiteListDialogFragment (rows from EXTRA_LIST, then cancel).
 */
public class WhiteListDialog extends WhiteListDialogFragment {

    public static WhiteListDialog createInstance(Bundle args) {
        WhiteListDialog dialog = new WhiteListDialog();
        dialog.setArguments(args);
        return dialog;
    }
}
