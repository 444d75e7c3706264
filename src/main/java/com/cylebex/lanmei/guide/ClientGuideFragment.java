package com.cylebex.lanmei.guide;

import android.app.Dialog;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.guide.highlight.GuideLayer;

/**
 * One-time guide over the screen pointing at a place (its screen position and size, e.g. the
 * publish button) with a hint above it; a tap closes it.
 */
public class ClientGuideFragment extends SafeDialogFragment {

    public ClientGuideFragment() {
    }

    /** The place is kept in the arguments, so a guide recreated by the system has it too. */
    public ClientGuideFragment(int[] position, int width, int height) {
        Bundle args = new Bundle();
        args.putIntArray("position", position);
        args.putInt("width", width);
        args.putInt("height", height);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int[] position = requireArguments().getIntArray("position");
        int width = requireArguments().getInt("width");
        int height = requireArguments().getInt("height");
        Dialog dialog = new Dialog(requireContext(), R.style.fullScreenDialog);
        GuideLayer layer = new GuideLayer(requireContext());
        layer.addHole(new RectF(position[0], position[1], position[0] + width, position[1] + height), true);
        TextView hint = new TextView(requireContext());
        hint.setText(R.string.guide_client_hint);
        hint.setTextColor(0xFFFFFFFF);
        hint.setTextSize(16);
        hint.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Math.max(0, position[1] - 3 * height);
        layer.addView(hint, params);
        layer.setOnClickListener(v -> dismiss());
        dialog.setContentView(layer);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        return dialog;
    }
}
