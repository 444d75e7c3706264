package com.cylebex.lanmei.dialog;

import android.content.Context;

import com.cylebex.lanmei.R;

/**
 * ConfirmDialog for a notice about custom (reviewed) content: title in the accent colour.
 */
public class CustomThemeDialog extends ConfirmDialog {

    public CustomThemeDialog(Context context) {
        super(context, R.layout.vdb_custom_theme_dialog, true);
    }

    public interface OnConfirmListener extends ConfirmDialog.OnConfirmListener {
        void onConfirm(CustomThemeDialog dialog);

        @Override
        default void onConfirm(ConfirmDialog dialog) {
            onConfirm((CustomThemeDialog) dialog);
        }
    }
}
