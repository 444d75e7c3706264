package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cylebex.lanmei.R;

/**
 * Message with an optional title and two buttons: the left one confirms, the right one cancels
 * (so does back). Without listeners both only close the dialog; a listener closes it itself.
 * The setters return this for chaining.
 */
public class ConfirmDialog extends Dialog {

    private final TextView mTvTitle, mTvMessage, mTvLeft, mTvRight, mTvConfirm, mTvCancel;
    private final View mDivider;

    public ConfirmDialog(Context context) {
        this(context, R.layout.vdb_confirm_dialog, true);
    }

    protected ConfirmDialog(Context context, int layout, boolean confirmOnLeft) {
        super(context, R.style.confirm_dialog);
        setContentView(layout);
        mTvTitle = findViewById(R.id.tv_title);
        mTvMessage = findViewById(R.id.tv_message);
        mTvLeft = findViewById(R.id.tv_left);
        mTvRight = findViewById(R.id.tv_right);
        mDivider = findViewById(R.id.divider_vertical);
        mTvConfirm = confirmOnLeft ? mTvLeft : mTvRight;
        mTvCancel = confirmOnLeft ? mTvRight : mTvLeft;
        mTvConfirm.setOnClickListener(v -> dismiss());
        mTvCancel.setOnClickListener(v -> cancel());
    }

    public ConfirmDialog setTitle(String title) {
        mTvTitle.setText(title);
        mTvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        mTvMessage.setText(message);
        return this;
    }

    public ConfirmDialog setMessageGravity(int gravity) {
        mTvMessage.setGravity(gravity);
        return this;
    }

    /** An empty text keeps the button's own. */
    public ConfirmDialog setLeftTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvLeft.setText(text);
        }
        return this;
    }

    public ConfirmDialog setRightTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            mTvRight.setText(text);
        }
        return this;
    }

    /** Hides the cancel button. */
    public ConfirmDialog onlyShowOK() {
        mTvCancel.setVisibility(View.GONE);
        mDivider.setVisibility(View.GONE);
        return this;
    }

    public ConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        mTvConfirm.setOnClickListener(v -> listener.onConfirm(this));
        return this;
    }

    public ConfirmDialog setOnCancelListener(OnCancelListener listener) {
        super.setOnCancelListener(listener);
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(ConfirmDialog dialog);
    }

    /** Also hears back; it is a DialogInterface.OnCancelListener so lambdas pick this overload. */
    public interface OnCancelListener extends DialogInterface.OnCancelListener {
        void onCancel(ConfirmDialog dialog);

        @Override
        default void onCancel(DialogInterface dialog) {
            onCancel((ConfirmDialog) dialog);
        }
    }
}
