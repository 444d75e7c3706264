/*
 * Draws the wheel as a vertical list of text rows, one per LuckyWheelInfo, with the highlighted
 * row acting as the pointer. The host drives the dialog through setStatusWaiting, startCountDown,
 * resetStatus, setStartClickable and setWallet. Each of these stores its value in a field before
 * touching views, and initView applies the stored values, so calls may come before or after the
 * view exists. A main-thread Handler steps the highlight. onDestroyView cancels it and drops the
 * view references, so later calls skip all view work.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.LuckyWheelGameCallback;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.push.model.PushVideoChatLuckyWheelInvite;
import com.cylebex.lanmei.videochat.model.LuckyWheelInfo;

import java.util.ArrayList;

/**
 * The lucky wheel: its segments, "Start" (posts LuckyWheelGameCallback 1 to invite the other
 * side), then the spin to the segment the server chose (posts LuckyWheelGameCallback 2 when it
 * stops). The caller also sees the diamonds left and can recharge.
 */
public class LuckyWheelDialog extends AbstractFragmentDialog {

    /**
     * Shortest time between two highlight steps, in milliseconds; a spin whose seconds are too few
     * for its steps is slowed to this pace.
     */
    private static final int STEP_MS = 80;

    /**
     * Bound to the main looper, so every step touches views on the UI thread. It carries only spin
     * steps, so removing all its callbacks stops a spin.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ArrayList<LuckyWheelInfo> mItems;
    /**
     * Kept apart from the view, so a value set before initView is applied when the button is
     * created.
     */
    private boolean mStartClickable = true;
    private boolean mWaiting;
    private String mDiamonds;
    private LinearLayout mItemViews;
    private TextView mStatus;
    private TextView mStart;
    private TextView mWallet;

    /**
     * hasRequested makes the status line start with the waiting text instead of the idle one.
     */
    public static LuckyWheelDialog getInstance(String rechargeUrl, String coachUid, String callVideoId, String diamondAccount,
                                               ArrayList<LuckyWheelInfo> items, boolean isCustomer, boolean hasRequested) {
        LuckyWheelDialog dialog = new LuckyWheelDialog();
        Bundle args = new Bundle();
        args.putString("recharge_url", rechargeUrl);
        args.putBoolean("is_customer", isCustomer);
        dialog.setArguments(args);
        dialog.mItems = items;
        dialog.mWaiting = hasRequested;
        dialog.mDiamonds = diamondAccount;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_lucky_wheel_dialog;
    }

    @Override
    protected void initView(View v) {
        final Bundle args = requireArguments();
        mItemViews = v.findViewById(R.id.ll_wheel_items);
        mStatus = v.findViewById(R.id.tv_wheel_status);
        mStart = v.findViewById(R.id.tv_wheel_start);
        mWallet = v.findViewById(R.id.tv_wheel_wallet);
        if (mItems != null) {
            for (LuckyWheelInfo item : mItems) {
                TextView text = new TextView(getContext());
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, 12, 0, 12);
                text.setTextColor(0xFFFFFFFF);
                // The row label falls back from text to the gift's name to the action string, in
                // that order; an empty text counts as absent.
                text.setText(!TextUtils.isEmpty(item.text) ? item.text : item.gift_info != null ? item.gift_info.gift_name : item.action);
                mItemViews.addView(text);
            }
        }
        // Only the paying side sees the balance row; a tap on it opens the recharge page.
        mWallet.setVisibility(args.getBoolean("is_customer") ? View.VISIBLE : View.GONE);
        mWallet.setOnClickListener(view -> Navigator.goToWebFragment(args.getString("recharge_url")));
        // The flag guard drops repeat taps until the host calls setStartClickable(true) again.
        mStart.setOnClickListener(view -> {
            if (mStartClickable) {
                setStartClickable(false);
                RxBus.get().post(new LuckyWheelGameCallback(1));
            }
        });
        // Applies a clickable state stored before the view existed, for example by an earlier
        // setStartClickable(false).
        setStartClickable(mStartClickable);
        mStatus.setText(mWaiting ? R.string.videochat_wheel_waiting : R.string.videochat_wheel_idle);
        setWallet(mDiamonds);
    }

    public void setWallet(String diamonds) {
        mDiamonds = diamonds;
        if (mWallet != null) {
            mWallet.setText(getString(R.string.videochat_wallet, diamonds == null ? "0" : diamonds));
        }
    }

    /**
     * A disabled button is drawn at 40% opacity.
     */
    public void setStartClickable(boolean clickable) {
        mStartClickable = clickable;
        if (mStart != null) {
            mStart.setEnabled(clickable);
            mStart.setAlpha(clickable ? 1f : 0.4f);
        }
    }

    public void setStatusWaiting() {
        mWaiting = true;
        if (mStatus != null) {
            mStatus.setText(R.string.videochat_wheel_waiting);
        }
    }

    /**
     * Cancels any spin in progress and clears every highlight, since index -1 matches no row.
     */
    public void resetStatus() {
        mWaiting = false;
        mHandler.removeCallbacksAndMessages(null);
        highlight(-1);
        if (mStatus != null) {
            mStatus.setText(R.string.videochat_wheel_idle);
        }
    }

    /** Spins for the invite's turns and seconds and stops on its turn_id. */
    public void startCountDown(PushVideoChatLuckyWheelInvite invite) {
        // With no rows there is nothing to spin, and the modulo below would divide by zero.
        if (mItemViews == null || mItemViews.getChildCount() == 0) {
            return;
        }
        mWaiting = false;
        mStatus.setText(R.string.videochat_wheel_spinning);
        int count = mItemViews.getChildCount();
        // Whole turns (at least one) plus the offset to turn_id, brought into 0..count-1 even for
        // a negative id. Example: 6 rows, 3 turns, turn_id 8 gives 3*6 + 8%6 = 20 steps; turn_id
        // -1 gives (-1+6)%6 = 5, so 23.
        final int steps = Math.max(invite.turns, 1) * count + (invite.turn_id % count + count) % count;
        // Spreads invite.second over the steps, but never faster than STEP_MS. Example: 20 steps
        // in 3 s gives 3000/20 = 150 ms. In 1 s it would be 50 ms, which is raised to 80, so the
        // spin then takes longer than asked.
        final long step = Math.max(STEP_MS, invite.second * 1000L / Math.max(steps, 1));
        mHandler.removeCallbacksAndMessages(null);
        mHandler.post(new Runnable() {
            private int mDone;

            @Override
            public void run() {
                // The first run lights row 0. After steps increments the last run lights steps %
                // count, which is the turn_id row: 20 % 6 = 2 = 8 % 6.
                highlight(mDone % mItemViews.getChildCount());
                if (mDone++ < steps) {
                    mHandler.postDelayed(this, step);
                } else {
                    mStatus.setText(R.string.videochat_wheel_done);
                    // Posted once, after the final row is lit, to tell the host the spin has
                    // stopped.
                    RxBus.get().post(new LuckyWheelGameCallback(2));
                }
            }
        });
    }

    private void highlight(int index) {
        if (mItemViews == null) {
            return;
        }
        for (int i = 0; i < mItemViews.getChildCount(); i++) {
            mItemViews.getChildAt(i).setBackgroundColor(i == index ? 0xFF37A9F1 : 0);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the spin so its runnable cannot reach views being destroyed, and nulls the
        // references so the setters skip view work afterwards.
        mHandler.removeCallbacksAndMessages(null);
        mItemViews = null;
        mStatus = null;
        mStart = null;
        mWallet = null;
        super.onDestroyView();
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams lp, Window window) {
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0f;
        lp.windowAnimations = R.style.PopupAnimation;
    }
}
