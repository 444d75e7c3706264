/*
 * Builds the loading dialog in steps. The Builder stores an optional message, then create() makes
 * the dialog, drops its title, sets the layout and a transparent window background, and fills in
 * the message.
 */
package com.norveza.beyond.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norveza.beyond.R;

/**
 * Modal spinner with an optional message: {@code new LoadingDialog.Builder(ctx).setMessage(text).create()}.
 * The back key closes it; a touch outside does not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context mContext;
        private String mMessage;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setMessage(String message) {
            mMessage = message;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(mContext);
            // Android requires window features to be requested before setContentView adds content,
            // so this call must stay first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.beyond_loading_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background removes the default dialog frame, so only the layout's
                // own content is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            TextView message = dialog.findViewById(R.id.beyond_loading_message);
            // A null or empty message leaves the text view as the layout defines it.
            if (!TextUtils.isEmpty(mMessage)) {
                message.setText(mMessage);
                message.setVisibility(View.VISIBLE);
            }
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
