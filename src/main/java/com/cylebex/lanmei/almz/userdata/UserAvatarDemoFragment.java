/*
 * Shows a static help page from lmz_user_avatar_demo_layout and saves or restores no state. When
 * attached to a host, it turns on the action bar with a back button and the title 帮助.
 */
package com.cylebex.lanmei.almz.userdata;

import android.os.Bundle;

import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;

public class UserAvatarDemoFragment extends BaseFragment {

    public static UserAvatarDemoFragment newInstance() {
        return new UserAvatarDemoFragment();
    }
    
    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_user_avatar_demo_layout;
    }

    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void rebindActionBar() {
        // Without a host, the action bar is left as it is.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("帮助");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

}
