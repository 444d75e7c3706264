/*
 * One-row menu for a post. createInstance reads the author and post ids from the given Bundle and
 * compares the author with the uid from AppConfig. It then builds the base menu with a single
 * delete row for one's own post, or a report row otherwise. Picking the row calls the matching
 * listener method with both ids, and cancel does nothing.
 */
package com.cylebex.lanmei.dialog;

import android.os.Bundle;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;
import com.cylebex.lanmei.sharedpref.AppConfig;

/**
 * Menu of a post ("userId", "feedId" longs): delete for one's own post, report for others'.
 */
public class StatusMoreDialogFragment extends WhiteListDialogFragment {

    public interface OnSelectedListener {
        void onStatusDelete(long userId, long feedId);

        void onStatusReport(long userId, long feedId);
    }

    public static StatusMoreDialogFragment createInstance(Bundle bundle, final OnSelectedListener listener) {
        // Missing keys read as 0.
        final long userId = bundle.getLong("userId");
        final long feedId = bundle.getLong("feedId");
        final boolean own = userId == AppConfig.uid.get();
        Bundle args = new Bundle();
        args.putStringArray(EXTRA_LIST, new String[]{BlueberryApp.get().getString(own ? R.string.dialog_delete : R.string.dialog_report)});
        StatusMoreDialogFragment dialog = new StatusMoreDialogFragment();
        dialog.setArguments(args);
        dialog.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClicked(int position) {
                if (own) {
                    listener.onStatusDelete(userId, feedId);
                } else {
                    listener.onStatusReport(userId, feedId);
                }
            }

            @Override
            public void onCancelClicked() {
            }
        });
        return dialog;
    }
}
