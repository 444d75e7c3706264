/*
 * Edits a free-text statement whose first value arrives in the "DECLAR_STR" argument. The action
 * bar's right button sends the trimmed text through MessageNotifyCenter as method 2018 under
 * "declar_str". It then hides the keyboard and goes back to the previous page, where an observer
 * such as the base-info page picks the text up.
 */
package com.cylebex.lanmei.servicer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.nav.Navigator;

/**
 * Edit the servicer's statement ("DECLAR_STR"). "Done" hands the text back (MessageNotifyCenter
 * method 2018, "declar_str") and closes the page.
 */
public class DeclarFragment extends BasePageFragment {

    private EditText mDeclar;

    public static DeclarFragment newInstance(Bundle args) {
        DeclarFragment fragment = new DeclarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_declar;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.declar_title));
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightText(getString(R.string.declar_done), v -> {
                Bundle result = new Bundle();
                result.putInt("method", 2018);
                // Trimming means leading and trailing spaces never reach the receiver, and an
                // all-blank entry is sent as an empty string.
                result.putString("declar_str", mDeclar.getText().toString().trim());
                MessageNotifyCenter.getInstance().doNotify(result);
                hideSoftKeyboard();
                Navigator.goBack();
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDeclar = view.findViewById(R.id.et_declar);
        // Fills the field only on first creation. After a restore, the EditText's own saved state
        // keeps what the user typed instead of being replaced by the original argument.
        if (savedInstanceState == null && getArguments() != null) {
            mDeclar.setText(getArguments().getString("DECLAR_STR"));
        }
        // Opens the keyboard on the statement field as soon as the page appears.
        showSoftKeyboard(mDeclar);
    }
}
