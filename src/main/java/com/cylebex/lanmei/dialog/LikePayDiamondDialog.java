/*
 * Confirms a paid follow action by showing a tip with an inline icon, a don't-show-again toggle,
 * and confirm and close buttons. Confirm saves the opt-out when it is ticked, dismisses, then
 * hands the StatusInfo given at construction to the listener. Close only dismisses. The check
 * field is shared between the toggle handler and the confirm handler.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbLikePayDiamondDialogBinding;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.status.model.StatusInfo;

/**
 * 页面点击关注弹出
 */
public class LikePayDiamondDialog extends Dialog {

    private VdbLikePayDiamondDialogBinding mDialogBinding;
    private StatusInfo mStatusInfo;
    private OnLikePayDiamondListener mOnLikePayDiamondListener;
    /**
     * Toggled by llCheck and read by confirm to decide whether to store the opt-out.
     */
    private boolean check = false;

    public LikePayDiamondDialog(Context context, StatusInfo statusInfo, OnLikePayDiamondListener listener) {
        super(context, R.style.confirm_dialog);
        mStatusInfo = statusInfo;
        mOnLikePayDiamondListener = listener;

        initView();
    }

    public void initView() {
        mDialogBinding = VdbLikePayDiamondDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        mDialogBinding.llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogBinding != null && mDialogBinding.ivCheck != null) {
                    check = !check;
                    // Swaps between the ticked and unticked drawables to mirror check.
                    mDialogBinding.ivCheck.setImageResource(check ? R.drawable.buzaitishi_gouxuan : R.drawable.buzaitishi);
                }
            }
        });
        mDialogBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("check = " + check);
                if (check) {
                    //置为不再显示
                    AppConfig.showLikePayDiamondDialog.put(false);
                }
                // Dismissal comes before the callback, so the listener runs with the dialog
                // already closed and its binding null; with no listener, confirm just closes.
                dismiss();

                if (mOnLikePayDiamondListener != null) {
                    mOnLikePayDiamondListener.onLikePayDiamondConfirm(mStatusInfo);
                }
            }
        });
        // Close skips the listener and leaves the stored preference unchanged.
        mDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        String tips = AppConfig.mFeedLikeTips.get();
        // Falls back to a built-in tip when none is stored.
        if (TextUtils.isEmpty(tips)) {
            tips = "送[花]即刻引起TA的关注，每次关注消耗60钻石";
        }
        // Shorter tips are shown plain, which also keeps the span's end index 4 within the text.
        if (tips.length() > 5) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(tips);
            ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.dianzan_tianchong, DynamicDrawableSpan.ALIGN_BASELINE);
            // Replaces the characters at indexes 1 to 3 with the icon; in the default tip that is
            // exactly "[花]", with index 0 being "送". A stored tip gets the same three characters
            // covered, whatever they are.
            ssb.setSpan(imageSpan, 1,4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            mDialogBinding.tvMessage.setText(ssb);
        } else {
            mDialogBinding.tvMessage.setText(tips);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }

    public interface OnLikePayDiamondListener {
        void onLikePayDiamondConfirm(StatusInfo statusInfo);
    }
}
