/*
 * Dialog listing tip amounts. setRewardList builds one inflated TextView row per reward. A tap on
 * a row closes the dialog and passes that reward to the listener's onCancel. The cancel view only
 * closes the dialog and calls no listener.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.order.model.RewardInfo;

import java.util.List;

/**
 * Amounts to tip after an order; a tap closes the dialog and hands the chosen one on (to confirm
 * the payment).
 */
public class RewardRedEnvelopeDialog extends Dialog {

    public interface OnCancelListener {
        void onCancel(RewardInfo rewardInfo);
    }

    private final OnCancelListener mListener;
    private final LinearLayout mLlRewards;

    public RewardRedEnvelopeDialog(Context context, OnCancelListener listener) {
        super(context, R.style.confirm_dialog);
        mListener = listener;
        setContentView(R.layout.reward_red_envelope_dialog);
        mLlRewards = findViewById(R.id.ll_rewards);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setRewardList(List<RewardInfo> rewards) {
        // Earlier rows are cleared so a second call replaces the list instead of appending; the
        // list must not be null.
        mLlRewards.removeAllViews();
        for (final RewardInfo reward : rewards) {
            // Inflated with the container for its layout params but not attached, so addView below
            // adds the rows in list order.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.reward_item, mLlRewards, false);
            item.setText(getContext().getString(R.string.dialog_reward_price, reward.price));
            item.setOnClickListener(v -> {
                dismiss();
                mListener.onCancel(reward);
            });
            mLlRewards.addView(item);
        }
    }
}
