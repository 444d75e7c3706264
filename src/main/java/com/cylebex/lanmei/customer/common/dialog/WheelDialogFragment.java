/*
 * Shows a list of strings as a single-choice alert dialog, with each row drawn as prefix + value +
 * suffix. The factory methods only fill the fields. onCreateDialog builds the rows and clamps the
 * start position. A row tap moves mPosition, and OK reads that position. The Cancel button only
 * notifies the OnSelectedListener.
 */
package com.cylebex.lanmei.customer.common.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.cylebex.lanmei.R;
import com.norveza.beyond.dialog.SafeDialogFragment;
import com.cylebex.lanmei.customer.common.model.SelectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one value of a list, each shown as prefix + value + suffix; OK reports it to the
 * OnSelectedListener (the value) and the OnChooseListener (position and value).
 */
public class WheelDialogFragment extends SafeDialogFragment {

    public interface OnSelectedListener {

        void onItemSelected(Object item);

        /**
         * Called only from the Cancel button.
         */
        void onCanceled();
    }

    public interface OnChooseListener {

        void onItemSelected(SelectionEntity entity);
    }

    /**
     * Never null, because the factory keeps this empty default when it is given a null list.
     */
    private List<String> mList = new ArrayList<>();
    private String mPrefix = "";
    private String mSuffix = "";
    /**
     * Index into mList: set by the factory, reset in onCreateDialog when out of range, and moved
     * by each row tap.
     */
    private int mPosition;
    private OnSelectedListener mOnSelectedListener;
    private OnChooseListener mOnChooseListener;

    /**
     * Opens at the given value (or the first one).
     */
    public static WheelDialogFragment createInstance(List<String> list, String unit, String selected) {
        // indexOf gives -1 for a missing value, and max turns that into 0; e.g. list [a, b, c]
        // with selected "d" opens at 0, and a null list also opens at 0.
        return createInstance(list, "", unit, list != null ? Math.max(0, list.indexOf(selected)) : 0, false);
    }

    public static WheelDialogFragment createInstance(List<String> list, String unit, int position) {
        return createInstance(list, "", unit, position, false);
    }

    /**
     * cyclic: the list wraps around (a plain list here, so it has no effect).
     */
    public static WheelDialogFragment createInstance(List<String> list, String prefix, String suffix, int position,
                                                     boolean cyclic) {
        WheelDialogFragment fragment = new WheelDialogFragment();
        if (list != null) {
            fragment.mList = list;
        }
        fragment.mPrefix = prefix != null ? prefix : "";
        fragment.mSuffix = suffix != null ? suffix : "";
        // Not range-checked here; onCreateDialog does that.
        fragment.mPosition = position;
        return fragment;
    }

    public void setonSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    public void setChooseListener(OnChooseListener listener) {
        mOnChooseListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] items = new String[mList.size()];
        for (int i = 0; i < items.length; i++) {
            // Only the shown text is decorated: with suffix "km", the row shows "5km", but OK
            // reports "5".
            items[i] = mPrefix + mList.get(i) + mSuffix;
        }
        // Also catches an empty list, where any position is out of range and becomes 0.
        if (mPosition < 0 || mPosition >= items.length) {
            mPosition = 0;
        }
        return new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(items, mPosition, (dialog, which) -> mPosition = which)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // An empty list has no valid row, so OK reports nothing instead of reading
                    // index 0.
                    if (mList.isEmpty()) {
                        return;
                    }
                    // This is the last row tapped, or the start position if no row was tapped.
                    String value = mList.get(mPosition);
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.onItemSelected(value);
                    }
                    if (mOnChooseListener != null) {
                        mOnChooseListener.onItemSelected(new SelectionEntity(mPosition, value));
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.onCanceled();
                    }
                })
                .create();
    }
}
