package com.norveza.beyond.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment whose show and dismiss also work after the host saved its state (they then
 * commit allowing state loss instead of throwing).
 */
public class SafeDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public void dismiss() {
        if (!isAdded()) {
            return;
        }
        if (getParentFragmentManager().isStateSaved()) {
            dismissAllowingStateLoss();
        } else {
            super.dismiss();
        }
    }
}
