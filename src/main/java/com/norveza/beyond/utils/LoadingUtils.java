/*
 * Keeps at most one loading dialog in a static field shared by all callers, so two overlapping
 * shows leave only the second one on screen.
 */
package com.norveza.beyond.utils;

import android.app.Activity;
import android.content.Context;

import com.norveza.beyond.dialog.LoadingDialog;

/**
 * One app-wide loading dialog: {@link #show(Context, String)} replaces any shown one,
 * {@link #cancel()} closes it.
 */
public final class LoadingUtils {

    /**
     * Null whenever no dialog is held; the held dialog keeps its context until cancel runs.
     */
    private static LoadingDialog sDialog;

    private LoadingUtils() {
    }

    public static void show(Context context, String message) {
        cancel();
        // A finishing activity should not show a new window, so nothing is built and sDialog stays
        // null after the cancel above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sDialog = new LoadingDialog.Builder(context).setMessage(message).create();
        sDialog.show();
    }

    public static void cancel() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            // Cleared even when the dialog was already dismissed elsewhere, so the next show
            // starts fresh.
            sDialog = null;
        }
    }
}
