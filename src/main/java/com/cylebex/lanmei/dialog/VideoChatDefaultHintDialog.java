/*
 * Shows a fixed hint layout in a dialog that ignores outside touches. It closes only when the
 * tv_publish_mask view is tapped, and it takes no data and reports no result.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.cylebex.lanmei.R;

public class VideoChatDefaultHintDialog extends Dialog {

    public VideoChatDefaultHintDialog(Context context) {
        super(context, R.style.confirm_dialog);

        setContentView(R.layout.video_chat_default_hint_dialog);
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_publish_mask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
