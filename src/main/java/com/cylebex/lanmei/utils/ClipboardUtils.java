/*
 * Copies non-empty text to the clipboard as plain text and then shows a short toast; a null
 * context or empty text does nothing.
 */
package com.cylebex.lanmei.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Copies text to the system clipboard and tells the user.
 */
public class ClipboardUtils {

    public static void copy(Context context, String text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The toast is shown only when the clipboard service was found.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtils.showToast("已复制");
        }
    }
}
