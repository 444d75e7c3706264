/*
 * Shows an untitled menu pinned to the bottom of the screen at full width. Its rows come from the
 * string array stored under EXTRA_LIST in the fragment's arguments, and the layout's own tv_cancel
 * view follows them. Create it with createInstance and set the listener before the user can tap.
 * Every tap first dismisses the dialog, then passes the row's index or the cancel event to the
 * listener.
 */
package com.cylebex.lanmei.servicer;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norveza.beyond.dialog.SafeDialogFragment;
import com.cylebex.lanmei.R;

/**
 * Bottom menu: one row per text of EXTRA_LIST, then "Cancel". A tap closes the menu and tells
 * the listener the row's index.
 */
public class WhiteListDialogFragment extends SafeDialogFragment {

    public static final String EXTRA_LIST = "extra_list";

    public interface OnItemClickListener {
        void OnItemClicked(int position);

        void onCancelClicked();
    }

    /**
     * May be null: each click handler checks it, so with no listener a tap only dismisses.
     */
    private OnItemClickListener mListener;

    public static WhiteListDialogFragment createInstance(Bundle args) {
        WhiteListDialogFragment fragment = new WhiteListDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout menu = (LinearLayout) inflater.inflate(R.layout.dialog_white_list, container, false);
        // A missing arguments bundle or a missing array adds no rows, which leaves only the
        // layout's own views.
        String[] items = getArguments() == null ? null : getArguments().getStringArray(EXTRA_LIST);
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                TextView row = (TextView) inflater.inflate(R.layout.item_white_list, menu, false);
                row.setText(items[i]);
                // The lambda needs an effectively final copy of i, and that copy is the index
                // reported: the third row reports 2.
                final int position = i;
                row.setOnClickListener(v -> {
                    dismiss();
                    if (mListener != null) {
                        mListener.OnItemClicked(position);
                    }
                });
                // Adding at index i places each row before the layout's original children, so
                // those children, including the cancel view when it is a direct child, stay below
                // the items in array order.
                menu.addView(row, i);
            }
        }
        menu.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onCancelClicked();
            }
        });
        return menu;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // This runs in onStart, once the dialog and its window exist, to anchor it to the
            // bottom, span the width and fit the height to the rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
