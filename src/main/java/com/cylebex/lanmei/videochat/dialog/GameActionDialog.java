/*
 * Hint card for a lucky-wheel invite. getInstance stores the invite's action text and a vertical
 * offset in the arguments. The card shows that text with an OK button that only dismisses, placed
 * that offset below the top edge without dimming.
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
import com.cylebex.lanmei.push.model.PushVideoChatLuckyWheelInvite;

/**
 * Result of a lucky-wheel game (what the wheel chose), shown at the given screen height.
 */
public class GameActionDialog extends AbstractFragmentDialog {

    /**
     * invite must not be null; only its action_text is kept.
     */
    public static GameActionDialog getInstance(PushVideoChatLuckyWheelInvite invite, int y) {
        GameActionDialog dialog = new GameActionDialog();
        Bundle args = new Bundle();
        args.putString("text", invite.action_text);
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
        ((TextView) v.findViewById(R.id.tv_hint_text)).setText(requireArguments().getString("text"));
        TextView action = v.findViewById(R.id.tv_hint_action);
        action.setText(R.string.videochat_ok);
        // The state-loss variant lets the tap close the card even after the host's state has been
        // saved.
        action.setOnClickListener(view -> dismissAllowingStateLoss());
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams lp, Window window) {
        lp.gravity = Gravity.TOP;
        // With TOP gravity, y is an offset in pixels downward from the top of the screen.
        lp.y = requireArguments().getInt("y");
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0f;
    }
}
