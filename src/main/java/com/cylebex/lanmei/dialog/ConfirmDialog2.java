/*
 * ConfirmDialog on its own layout, with confirm on the right and cancel on the left. Its listener
 * interfaces bridge to the base ones through a cast, so a lambda receives a ConfirmDialog2. That
 * cast holds only when the listener is set on a ConfirmDialog2.
 */
package com.cylebex.lanmei.dialog;

import android.content.Context;

import com.cylebex.lanmei.R;

/**
 * ConfirmDialog with the buttons the other way round: left cancels, right confirms.
 */
public class ConfirmDialog2 extends ConfirmDialog {

    public ConfirmDialog2(Context context) {
        super(context, R.layout.vdb_confirm_dialog2, false);
    }

    public interface OnConfirmListener extends ConfirmDialog.OnConfirmListener {
        void onConfirm(ConfirmDialog2 dialog);

        @Override
        default void onConfirm(ConfirmDialog dialog) {
            onConfirm((ConfirmDialog2) dialog);
        }
    }

    public interface OnCancelListener extends ConfirmDialog.OnCancelListener {
        void onCancel(ConfirmDialog2 dialog);

        @Override
        default void onCancel(ConfirmDialog dialog) {
            onCancel((ConfirmDialog2) dialog);
        }
    }
}
