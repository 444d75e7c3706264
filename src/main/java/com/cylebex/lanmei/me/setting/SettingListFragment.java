/*
 * Shows the settings menu as a list whose rows come from `SettingRequest`, with pull-to-refresh
 * turned off. A tap on a row reads its `SettingInfo`. Type 1 opens the entry's `action` as a web
 * page titled with the entry's title. Type 2 either opens a confirmation dialog for the "cache"
 * and "logout" actions or navigates to the action as a page. Confirming calls into
 * `SettingViewModel`, which reports back through the `SettingView` callbacks
 * `refreshSettingCacheItem`, `onLogoutSuccess` and `showBannerTips`.
 */
package com.cylebex.lanmei.me.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BaseListFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.LogoutCallback;
import com.cylebex.lanmei.common.DatingPageHost;
import com.cylebex.lanmei.me.setting.model.SettingCellModel;
import com.cylebex.lanmei.me.setting.model.SettingInfo;
import com.cylebex.lanmei.me.setting.model.SettingLogoutCellModel;
import com.cylebex.lanmei.me.setting.model.SettingRequest;
import com.cylebex.lanmei.me.setting.view.SettingView;
import com.cylebex.lanmei.me.setting.viewmodel.SettingViewModel;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.WhiteListDialogFragment;

import java.util.List;

public class SettingListFragment
        extends BaseListFragment<SettingRequest, SettingView, SettingViewModel>
        implements SettingView, OnItemClickListener {

    private static final String TAG = "SettingListFragment";
    /**
     * Holds the most recently shown confirmation dialog; both menu methods overwrite it.
     */
    private WhiteListDialogFragment mDialogFragment;

    /**
     * These values are compared against `SettingInfo.type` from the server; any other type makes a
     * tap do nothing.
     */
    public static final int TO_NET = 1;
    public static final int TO_CLIENT = 2;

    public static SettingListFragment newInstance() {
        return new SettingListFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("设置");
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    protected SettingRequest getList() {
        return new SettingRequest();
    }

    @Override
    protected SettingViewModel createViewModel() {
        return new SettingViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setBackground(R.color.app_background_color);
    }

    @Override
    protected void setOnItemClickListeners() {
        super.setOnItemClickListeners();
        // Routes every adapter row tap to `onItemClick` below.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setRefreshEnabled() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {

        // Both row classes wrap a `SettingInfo`; any other item, or a row holding null data,
        // leaves this null and the tap is ignored.
        SettingInfo settingInfo = null;
        if (item instanceof SettingLogoutCellModel) {
            settingInfo = ((SettingLogoutCellModel) item).getData();
        } else if (item instanceof SettingCellModel) {
            settingInfo = ((SettingCellModel) item).getData();
        }

        if (settingInfo == null) {
            return;
        }

        if (settingInfo.type == TO_NET) {
            MLog.i(TAG, "打开网页");
            Bundle bundle = new Bundle();
            bundle.putString("title", settingInfo.title);
            Navigator.goToWebFragment(settingInfo.action, bundle);
        } else if (settingInfo.type == TO_CLIENT) {
            MLog.i(TAG, "打开特定客户端页面.");

            // `TextUtils.equals` handles a null action, which falls through to
            // `Navigator.goToPage`.
            if (TextUtils.equals(settingInfo.action, "cache")) {
                showClearCacheMenu();
            } else if (TextUtils.equals(settingInfo.action, "logout")) {
                showLogoutMenu();
            } else {
                Navigator.goToPage(settingInfo.action);
            }
        }
    }

    public void showClearCacheMenu() {
        // The dialog is given a one-entry list holding the localized confirm text, so index 0 is
        // the only selectable item.
        Bundle bundle = new Bundle();
        final String[] strings = new String[1];
        strings[0] = getContext().getResources().getString(R.string.confirm);
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);
        mDialogFragment = WhiteListDialogFragment.createInstance(bundle);
        mDialogFragment.show(getChildFragmentManager(), "tag");
        mDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int index) {
                // Re-reads the confirm string and compares it with the tapped entry, so only that
                // entry clears the cache; cancel does nothing.
                if (TextUtils.equals(strings[index], getContext().getResources().getString(R.string.confirm))) {
                    viewModel.clearCache();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * Builds the same one-entry confirm dialog as the cache menu, but acts on position rather than
     * text.
     */
    public void showLogoutMenu() {
        Bundle bundle = new Bundle();
        final String[] strings = new String[1];
        strings[0] = getContext().getResources().getString(R.string.confirm);
        bundle.putStringArray(WhiteListDialogFragment.EXTRA_LIST, strings);

        mDialogFragment = WhiteListDialogFragment.createInstance(bundle);
        mDialogFragment.show(getChildFragmentManager(), "tag");
        mDialogFragment.setOnItemClickListener(new WhiteListDialogFragment.OnItemClickListener() {
            @Override
            public void OnItemClicked(int index) {
                MLog.i("index = " + index);
                // Index 0 is the confirm entry. A progress dialog opens before `logout`, and
                // `onLogoutSuccess` or `showBannerTips` dismisses it.
                if (index == 0) {
                    showProgressDialog("正在登出...");
                    viewModel.logout();
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    @Override
    public void refreshSettingCacheItem() {
        List<IModel> models = mList.getItems();

        for (IModel iModel : models) {
            // Only `SettingCellModel` rows are checked; logout rows never carry the cache entry,
            // as `SettingRequest` builds them.
            if (iModel instanceof SettingCellModel) {
                SettingCellModel settingCellModel = (SettingCellModel) iModel;
                SettingInfo info = settingCellModel.getData();
                if (TextUtils.equals(info.id, "cache")) {
                    info.des = "0MB";
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onLogoutSuccess() {
        dismissProgressDialog();
        RxBus.get().post(new LogoutCallback());
        DatingPageHost datingPageHost = (DatingPageHost) mPageFragmentHost;
        if (datingPageHost != null) {
            datingPageHost.showSplashPage();
        }
    }

    @Override
    public void showLoginPage() {
    }

    @Override
    public void showBannerTips(String message) {
        super.showBannerTips(message);
        dismissProgressDialog();
    }
}
