/*
 * Shows a wheel-game invitation that cannot be cancelled by the user and counts down once per
 * second from the invite's time minus time2, never below zero. The constructor stores the flags
 * and the invite, builds the view, then wires the countdown, texts and buttons in setData. When
 * the count runs out, the listener's onCancel fires and the dialog closes. The two buttons instead
 * call onConfirm with giveBack true or false. The listener is optional and may be set after
 * construction, since each callback reads the field only when it fires.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Chronometer;

import com.norveza.beyond.rxview.RxView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbLuckyWheelGameInvitesDialogBinding;
import com.cylebex.lanmei.push.model.PushVideoChatLuckyWheelInvite;
import com.cylebex.lanmei.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * 转盘游戏邀请弹框
 */
public class LuckyWheelGameInvitesDialog extends Dialog {

    private LuckyWheelGameInvitesDialog.OnClickListener mOnClickListener;

    private VdbLuckyWheelGameInvitesDialogBinding mDialogBinding;

    /**
     * The starting 15 is replaced in setData before the chronometer starts, so it is never shown.
     */
    private int countDown=15;

    /**
     * Passed back in onConfirm and, for an invite that is not custom, picks between the agree
     * layout and the recharge layout.
     */
    private boolean hasBalance;

    private boolean mCustomInvite;

    private PushVideoChatLuckyWheelInvite mPushVideoChatLuckyWheelInvite;

    public LuckyWheelGameInvitesDialog(Context context, boolean hasBalance, boolean isCustomInvite,
                                       PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        super(context, R.style.confirm_dialog);
        this.hasBalance = hasBalance;
        this.mCustomInvite = isCustomInvite;
        this.mPushVideoChatLuckyWheelInvite = pushVideoChatLuckyWheelInvite;
        initView();
        setData();
    }

    public void initView() {
        mDialogBinding = VdbLuckyWheelGameInvitesDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        // Back and outside taps are disabled, so the dialog closes only through the two buttons,
        // the timeout, or a direct dismiss call.
        setCancelable(false);
    }

    /**
     * Replaces the invite and runs the full setup again, recomputing the countdown and rebinding
     * the texts and click handlers.
     */
    public void setData(PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite) {
        this.mPushVideoChatLuckyWheelInvite = pushVideoChatLuckyWheelInvite;
        setData();
    }

    private void setData() {
        countDown = mPushVideoChatLuckyWheelInvite.time - mPushVideoChatLuckyWheelInvite.time2;
        // For example, time 15 and time2 3 give 12. A time2 larger than time clamps to 0, so the
        // first tick already times out.
        if(countDown < 0)countDown = 0;
        //加载弹框图片
        Phoenix.with(mDialogBinding.ivIcon).load(R.drawable.shipinliaotian_tankuang);
        mDialogBinding.chronometer.setFormat("SS");
        mDialogBinding.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Each tick shows the current value and then decrements it. Starting from 12, the
                // ticks show 12 down to 1, and the thirteenth tick sees 0 and ends the invite.
                if (countDown >= 1) {
                    chronometer.setText(String.valueOf(countDown));
                    countDown--;
                } else {
                    mDialogBinding.chronometer.stop();
                    // The message quotes the invite's full time, not the count that was left.
                    ToastUtils.showToast(mPushVideoChatLuckyWheelInvite.time + " 秒内未作出选择自动放弃");
                    if (mOnClickListener != null) {
                        mOnClickListener.onCancel();
                    }
                    dismiss();
                }
            }
        });


        if (mCustomInvite) {
            mDialogBinding.tvTips.setVisibility(View.GONE);
            mDialogBinding.tvTitle.setText("对方邀请你进行转盘游戏");
            mDialogBinding.chronometer.start();
            mDialogBinding.tvConfirm.setText("同意");
            mDialogBinding.tvCancel.setText("下次吧");
        } else {
            mDialogBinding.tvTitle.setText("对方邀请你进行转盘游戏");
            mDialogBinding.tvCancel.setText("下次吧");
            // Without balance, the tips line shows the invite's text and the confirm button is
            // relabelled for recharging. The countdown runs in either case.
            if (hasBalance) {
                mDialogBinding.tvTips.setVisibility(View.GONE);
                mDialogBinding.chronometer.start();
                mDialogBinding.tvConfirm.setText("同意");
            } else {
                mDialogBinding.tvTips.setVisibility(View.VISIBLE);
                mDialogBinding.tvTips.setText(mPushVideoChatLuckyWheelInvite.text);
                mDialogBinding.chronometer.start();
                mDialogBinding.tvConfirm.setText("充值");
            }
        }

        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnClickListener != null) {
                    // giveBack true means accept, and hasBalance lets the listener choose between
                    // entering the game and recharging.
                    mOnClickListener.onConfirm(hasBalance, true);
                }
                dismiss();
            }
        });

        RxView.clicks(mDialogBinding.tvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (mOnClickListener != null) {
                    // Declining reports through onConfirm with giveBack false, not through
                    // onCancel, which only the timeout calls.
                    mOnClickListener.onConfirm(hasBalance, false);
                }
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Because of the null check, a second dismiss, such as the timeout following a button
        // press, skips stopping the chronometer again.
        if (mDialogBinding != null) {
            mDialogBinding.chronometer.stop();
            mDialogBinding = null;
        }
    }

    public void setOnClickListener(LuckyWheelGameInvitesDialog.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface OnClickListener {

        void onCancel();

        /**
         * @param hasBalance 有没有余额
         * @param giveBack   false表示取消，true表示同意进入游戏
         */
        void onConfirm(boolean hasBalance, boolean giveBack);
    }


}
