/*
 * Shows a full-screen share page with a close button and two option rows. The action bar is
 * hidden, and once the activity exists the status bar is made translucent with light-mode icons.
 * The host's translucent status bar is switched off again when the view is destroyed. Close goes
 * back one page; the two rows have click listeners with empty bodies.
 */
package com.cylebex.lanmei.almz;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.norveza.beyond.statusbar.StatusBarCompat;
import com.norveza.beyond.statusbar.StatusBarFontColorUtils;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;

public class ShareAppFragment extends BaseFragment {

    private FrameLayout fl_close;
    private LinearLayout ll_wechat;
    private LinearLayout ll_wechat_f;

    public ShareAppFragment() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_share_app_layout;
    }

    public static ShareAppFragment newInstance(Bundle bundle) {
        ShareAppFragment fragment = new ShareAppFragment();

        return fragment;
    }

    @Override
    public void rebindActionBar() {
        // Hides the host's action bar so the layout fills the page.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    /**
     * No state is kept across recreation.
     */
    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fl_close = view.findViewById(R.id.fl_close);
        ll_wechat = view.findViewById(R.id.ll_wechat);
        ll_wechat_f = view.findViewById(R.id.ll_wechat_f);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Status bar styling needs the activity, so it waits for this callback; the views found in
        // onViewCreated are ready by now.
        if (getActivity() != null) {
            StatusBarCompat.translucentStatusBar(getActivity());
            StatusBarFontColorUtils.statusBarLightMode(getActivity(), true);
        }

        fl_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goBack();
            }
        });
        ll_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ll_wechat_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Asks the host to leave translucent status-bar mode before the view is torn down.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        super.onDestroyView();
    }


}
