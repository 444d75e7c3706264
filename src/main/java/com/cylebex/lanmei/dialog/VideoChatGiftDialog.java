/*
 * Dialog for giving one gift during a video call. It shows the gift's image through Phoenix, its
 * name, and its value inside a price string, together with an anonymous checkbox. The give button
 * closes the dialog and, if a listener was set, reports the checkbox state. Cancel only closes it.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

/**
 * A gift to give during a call: its picture, name and price, and whether to give it anonymously.
 */
public class VideoChatGiftDialog extends Dialog {

    public interface OnGiveGiftListener {
        void onGiveGift(boolean anonymous);
    }

    private OnGiveGiftListener mListener;

    public VideoChatGiftDialog(Context context, VideoGiftInfo gift) {
        super(context, R.style.confirm_dialog);
        setContentView(R.layout.video_chat_gift_dialog);
        Phoenix.with((SimpleDraweeView) findViewById(R.id.sdv_gift)).load(gift.gift_url);
        ((TextView) findViewById(R.id.tv_name)).setText(gift.gift_name);
        ((TextView) findViewById(R.id.tv_price)).setText(context.getString(R.string.dialog_gift_price, gift.gift_value));
        final CheckBox anonymous = findViewById(R.id.cb_anonymous);
        findViewById(R.id.tv_give).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                // The checkbox is read at the moment of the tap, so the choice made while the
                // dialog was open is what gets reported.
                mListener.onGiveGift(anonymous.isChecked());
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnGiveGiftListener(OnGiveGiftListener listener) {
        mListener = listener;
    }
}
