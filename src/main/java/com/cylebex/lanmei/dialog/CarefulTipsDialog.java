package com.cylebex.lanmei.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.cylebex.lanmei.R;

import java.util.ArrayList;

/**
 * Safety tips of an order, one per line; one button closes it.
 */
public class CarefulTipsDialog extends ConfirmDialog {

    public CarefulTipsDialog(Context context, ArrayList<String> tips) {
        super(context);
        setTitle(context.getString(R.string.dialog_careful_tips));
        setMessage(tips == null ? "" : TextUtils.join("\n", tips));
        onlyShowOK();
    }
}
