/*
 * Builds a two-button message dialog. The constructor inflates a view binding, and chained setters
 * then fill in the title, message, message gravity, button labels and click handlers before the
 * dialog is shown. Confirm and cancel clicks go to separate one-method listeners; a null listener
 * makes its button simply dismiss. onlyShowOK hides the cancel button and its divider to give a
 * single-button layout. Dismissing clears the binding, and after that every setter quietly does
 * nothing.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbVideochatFirstfreeDialogBinding;

public class VideoChatFirstFreeDialog extends Dialog {

    /**
     * Set in initView and cleared in dismiss. Every setter checks it for null first, so calls made
     * after dismissal have no effect.
     */
    private VdbVideochatFirstfreeDialogBinding mDialogBinding;

    public VideoChatFirstFreeDialog(Context context) {
        super(context, R.style.confirm_dialog);

        initView();
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstfreeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    /**
     * Hides the vertical divider along with the cancel button, so the confirm button stands alone
     * without a stray separator line.
     */
    public VideoChatFirstFreeDialog onlyShowOK() {
        if (mDialogBinding != null) {
            if (mDialogBinding.dividerVertical != null) {
                mDialogBinding.dividerVertical.setVisibility(View.GONE);
            }

            if (mDialogBinding.tvCancel != null) {
                mDialogBinding.tvCancel.setVisibility(View.GONE);
            }
        }

        return this;
    }

    public VideoChatFirstFreeDialog setTitle(String title) {
        if (mDialogBinding != null) {
            // A null or empty title leaves the title view as the layout defines it. A non-empty
            // title is written and also forced visible, so the layout may keep the view hidden by
            // default.
            if (mDialogBinding.tvTitle != null && !TextUtils.isEmpty(title)) {
                mDialogBinding.tvTitle.setText(title);
                mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
            }
        }

        return this;
    }

    public VideoChatFirstFreeDialog setMessage(String message) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setText(message);
        }

        return this;
    }

    public VideoChatFirstFreeDialog setMessageGravity(int gravity) {
        if (mDialogBinding != null && mDialogBinding.tvMessage != null) {
            mDialogBinding.tvMessage.setGravity(gravity);
        }

        return this;
    }

    public VideoChatFirstFreeDialog setLeftTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(title);
        }

        return this;
    }

    public VideoChatFirstFreeDialog setRightTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(title);
        }

        return this;
    }

    /**
     * The listener is captured inside a new click handler, so calling this again replaces the
     * earlier handler. Passing null gives a button that only dismisses.
     */
    public VideoChatFirstFreeDialog setOnCancelListener(OnCancelListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The listener decides whether to close; the dialog stays open unless it
                        // calls dismiss.
                        listener.onCancel(VideoChatFirstFreeDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        return this;
    }

    /**
     * Works like setOnCancelListener but for the confirm button. Calling it again replaces the
     * earlier handler.
     */
    public VideoChatFirstFreeDialog setOnConfirmListener(OnConfirmListener listener) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onConfirm(VideoChatFirstFreeDialog.this);
                    } else {
                        dismiss();
                    }
                }
            });
        }

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // With the binding gone, later calls to the chained setters fall through their null checks
        // and change nothing.
        mDialogBinding = null;
    }

    public interface OnCancelListener {

        void onCancel(VideoChatFirstFreeDialog dialog);
    }

    public interface OnConfirmListener {

        void onConfirm(VideoChatFirstFreeDialog dialog);
    }
}
