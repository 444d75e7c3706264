/*
 * Shows a static help page. The fragment only supplies its layout resource and sets up the host's
 * action bar, and it saves and restores no state.
 */
package com.cylebex.lanmei.almz.userdata;

import android.os.Bundle;

import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;

public class UserImagePhotoDemoFragment extends BaseFragment {

    public static UserImagePhotoDemoFragment newInstance() {
        return new UserImagePhotoDemoFragment();
    }

    /**
     * Does nothing when no page host is attached; otherwise it shows the action bar with a back
     * button and a fixed title.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("帮助");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_user_image_photo_demo_layout;
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    protected void recordState(Bundle outState) {

    }
}
