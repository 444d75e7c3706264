/*
 * Builds an AlertDialog from the given texts and shows it at once. Its positive and negative
 * buttons forward to an IDialogListener, and the dialog comes back to the caller already visible.
 */
package com.cylebex.lanmei.web.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

import com.cylebex.lanmei.web.listener.IDialogListener;

/**
 * Shows a plain alert: message (as HTML when html), positive and negative buttons, and an
 * optional title and neutral (close) button.
 */
public class DefaultDialogTool {

    public static AlertDialog createWebDlg(Context context, String message, String positive, String negative,
                                           String title, String neutral, boolean cancelable, boolean html,
                                           final IDialogListener listener) {
        // The listener is only called from the positive and negative button handlers, so it must
        // be non-null whenever either of those buttons can be tapped. The neutral button has no
        // handler of its own.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(html ? Html.fromHtml(message) : message)
                .setPositiveButton(positive, (d, which) -> listener.onPositiveClick())
                .setNegativeButton(negative, (d, which) -> listener.onNegativeClick())
                .setNeutralButton(neutral, null)
                .setCancelable(cancelable)
                .create();
        // The dialog is shown here, so callers get it already on screen and need not call show()
        // again.
        dialog.show();
        return dialog;
    }
}
