/*
 * Shows a greeting-message input dialog with a live character counter and confirm/cancel buttons
 * that report to a caller-supplied listener. The constructor builds the view and attaches the text
 * watcher. Callers then chain setTitle, setLeftTitle, setRightTitle and setOnClickListener, each
 * of which returns the dialog. Both button handlers end in dismiss, which also drops the binding
 * and resets the count, so setters called after dismissal find a null binding and do nothing.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbHiMessageDialogBinding;
import com.cylebex.lanmei.utils.ToastUtils;

/**
 * @Desc 弹窗 - 打招呼输入信息弹窗
 */
public class HiMessageDialog extends Dialog {

    /**
     * Null after dismiss; each setter checks it before touching views.
     */
    protected VdbHiMessageDialogBinding mDialogBinding;
    /**
     * Current length of the message text, refreshed on every edit and reset to 0 on dismiss.
     */
    private int totalCount;

    public HiMessageDialog(Context context) {
        super(context, R.style.confirm_dialog);
        initView();
    }

    public void initView() {
        mDialogBinding = VdbHiMessageDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);

        // The counter is only written here when the field starts empty; otherwise it keeps
        // whatever the layout supplies until the first edit.
        totalCount = mDialogBinding.etMessage.getText().toString().length();
        if (totalCount == 0) {
            mDialogBinding.countText.setText("0/30");
        }
        mDialogBinding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                totalCount = s.length();
                // Shows the length against 30, so typing "hello" gives "5/30"; this code does not
                // itself cap the input.
                mDialogBinding.countText.setText(totalCount + "/30");
                // Flushes pending data-binding work so the counter updates immediately.
                mDialogBinding.executePendingBindings();
            }
        });
    }

    public HiMessageDialog setTitle(String title) {
        if (this.mDialogBinding != null && this.mDialogBinding.tvTitle != null) {
            // A null or empty title leaves the title view's text and visibility as the layout set
            // them.
            if (!TextUtils.isEmpty(title)) {
                this.mDialogBinding.tvTitle.setText(title);
                this.mDialogBinding.tvTitle.setVisibility(View.VISIBLE);
            }
        }
        return this;
    }

    public HiMessageDialog setLeftTitle(String title) {
        if (this.mDialogBinding != null && this.mDialogBinding.tvCancel != null) {
            this.mDialogBinding.tvCancel.setText(title);
        }
        return this;
    }

    public HiMessageDialog setRightTitle(String title) {
        if (this.mDialogBinding != null && this.mDialogBinding.tvConfirm != null) {
            this.mDialogBinding.tvConfirm.setText(title);
        }
        return this;
    }

    public HiMessageDialog setOnClickListener(final OnClickListener listener) {
        if (this.mDialogBinding != null && this.mDialogBinding.tvConfirm != null) {
            this.mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null listener the confirm button does nothing, not even dismiss.
                    if (listener != null) {
                        String message = HiMessageDialog.this.mDialogBinding.etMessage.getText().toString();
                        // Empty input shows a prompt toast and keeps the dialog open.
                        if (TextUtils.isEmpty(message)) {
                            ToastUtils.showToast("请输入打招呼的信息");
                            return;
                        }
                        listener.onConfirm(HiMessageDialog.this, message);
                        dismiss();
                    }
                }
            });
        }

        if (this.mDialogBinding != null && this.mDialogBinding.tvCancel != null) {
            this.mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCancel(HiMessageDialog.this);
                    }
                    // Cancel dismisses whether or not a listener was given.
                    dismiss();
                }
            });
        }
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
        totalCount = 0;
    }

    /**
     * The dialog's own callback type, separate from the View.OnClickListener used on the buttons;
     * onConfirm only ever receives non-empty text.
     */
    public interface OnClickListener {

        void onConfirm(HiMessageDialog dialog, String message);

        void onCancel(HiMessageDialog dialog);
    }
}
