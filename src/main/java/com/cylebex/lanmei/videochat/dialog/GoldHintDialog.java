/*
 * Low-balance warning during a call. The push's countdown and recharge page, plus a vertical
 * offset, go into the arguments. The text formats the countdown into a string resource, and the
 * single button closes the card and then opens the recharge page.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.push.model.PushVideoCallTimerInfo;

/**
 * "Diamonds running out" card at the given screen height, with a recharge button.
 */
public class GoldHintDialog extends AbstractFragmentDialog {

    /**
     * info must not be null; recharge_url and countdown are copied into the Bundle, so the card
     * can be rebuilt from its arguments.
     */
    public static GoldHintDialog getInstance(PushVideoCallTimerInfo info, int y) {
        GoldHintDialog dialog = new GoldHintDialog();
        Bundle args = new Bundle();
        args.putString("recharge_url", info.recharge_url);
        args.putInt("countdown", info.countdown);
        args.putInt("y", y);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_chat_hint_dialog;
    }

    @Override
    protected void initView(View v) {
        final Bundle args = requireArguments();
        ((TextView) v.findViewById(R.id.tv_hint_text)).setText(getString(R.string.videochat_gold_hint, args.getInt("countdown")));
        TextView action = v.findViewById(R.id.tv_hint_action);
        action.setText(R.string.videochat_recharge);
        action.setOnClickListener(view -> {
            // Closes the card before navigating, using the state-loss variant so the tap works
            // even after state is saved.
            dismissAllowingStateLoss();
            Navigator.goToWebFragment(args.getString("recharge_url"));
        });
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams lp, Window window) {
        lp.gravity = Gravity.TOP;
        // Offset in pixels below the top edge, as given to getInstance.
        lp.y = requireArguments().getInt("y");
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0f;
    }
}
