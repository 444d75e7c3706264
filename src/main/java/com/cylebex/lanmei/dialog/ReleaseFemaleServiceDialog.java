package com.cylebex.lanmei.dialog;

import android.content.Context;
import android.view.View;

import com.cylebex.lanmei.R;

/**
 * Tells a woman that she can offer her services; the button runs the given click.
 */
public class ReleaseFemaleServiceDialog extends ConfirmDialog {

    public ReleaseFemaleServiceDialog(Context context, View.OnClickListener listener) {
        super(context);
        setTitle(context.getString(R.string.dialog_female_service_title));
        setMessage(context.getString(R.string.dialog_female_service_message));
        onlyShowOK();
        setOnConfirmListener(dialog -> listener.onClick(findViewById(R.id.tv_left)));
    }
}
