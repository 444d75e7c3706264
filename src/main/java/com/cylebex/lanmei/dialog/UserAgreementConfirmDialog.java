/*
 * Shows an agreement-confirmation dialog with confirm, cancel, privacy-agreement and
 * service-agreement buttons, built from a view binding in the constructor. Each button click goes
 * to the matching method of one OnConfirmListener, which gets the dialog and decides whether to
 * close it. With no listener set, every button just dismisses. The setters return the dialog for
 * chaining and do nothing once the dialog has been dismissed, because dismiss clears the binding.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbUserAgreementConfirmDialogBinding;

public class UserAgreementConfirmDialog extends Dialog {

    /**
     * Holds a value from construction until dismiss, which sets it to null. The title setters
     * check it before touching any view.
     */
    protected VdbUserAgreementConfirmDialogBinding mDialogBinding;

    /**
     * The click handlers read this field when a click happens, so a listener set after
     * construction still gets every click.
     */
    private OnConfirmListener mOnConfirmListener;

    public UserAgreementConfirmDialog(Context context) {
        super(context, R.style.confirm_dialog);

        // Views and click handlers are wired before the constructor returns, so the chained
        // setters can be called as soon as the dialog exists.
        initView();
    }

    public void initView() {
        mDialogBinding = VdbUserAgreementConfirmDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);

        mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, it owns dismissal: the dialog stays open unless the
                // listener calls dismiss on the dialog it is handed.
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onConfirm(UserAgreementConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        mDialogBinding.tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onPrivacyAgreement(UserAgreementConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        mDialogBinding.tvServiceAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onServiceAgreement(UserAgreementConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        mDialogBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnConfirmListener != null) {
                    mOnConfirmListener.onCancel(UserAgreementConfirmDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    public UserAgreementConfirmDialog setLeftTitle(String title) {
        // Once the dialog has been dismissed the binding is null, so relabelling is skipped
        // instead of failing.
        if (mDialogBinding != null && mDialogBinding.tvCancel != null) {
            mDialogBinding.tvCancel.setText(title);
        }

        return this;
    }

    public UserAgreementConfirmDialog setRightTitle(String title) {
        if (mDialogBinding != null && mDialogBinding.tvConfirm != null) {
            mDialogBinding.tvConfirm.setText(title);
        }

        return this;
    }

    public UserAgreementConfirmDialog setOnConfirmListener(OnConfirmListener listener) {
        this.mOnConfirmListener = listener;

        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Clearing the binding turns any later setter call into a no-op rather than an update to
        // the views of a closed dialog.
        mDialogBinding = null;
    }

    /**
     * Each callback receives the dialog itself, so one handler can serve several dialogs and
     * dismiss the one that fired.
     */
    public interface OnConfirmListener {

        void onConfirm(UserAgreementConfirmDialog dialog);

        void onPrivacyAgreement(UserAgreementConfirmDialog dialog);

        void onServiceAgreement(UserAgreementConfirmDialog dialog);

        void onCancel(UserAgreementConfirmDialog dialog);
    }
}
