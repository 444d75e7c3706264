/*
 * Drives the settings screen. logout calls the remote logout API and forwards either success or
 * the error's message to the view. clearCache wipes the image disk cache, the app's files and
 * three local tables, then asks the view to redraw its cache row. Each view callback is guarded by
 * isViewAttached, since the screen may be gone by the time a response arrives.
 */
package com.cylebex.lanmei.me.setting.viewmodel;

import androidx.fragment.app.FragmentActivity;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.viewmodel.BaseListViewModel;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.me.setting.SettingListFragment;
import com.cylebex.lanmei.me.setting.model.SettingRequest;
import com.cylebex.lanmei.me.setting.view.SettingView;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.utils.FileUtils;

public class SettingViewModel extends BaseListViewModel<SettingRequest, SettingView> {
    @Override
    public boolean needsToRefresh() {
        return false;
    }

    @Override
    public boolean needsClearState() {
        return false;
    }

    public void logout() {
        Apis.logout(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().onLogoutSuccess();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showBannerTips(error.getMessage());
                }
            }
        });
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        Phoenix.clearDiskCaches();
        if (isViewAttached()) {
            // The cast requires the attached view to be a SettingListFragment. getActivity can
            // return null once the fragment is detached; file clearing is then skipped, but the
            // database tables are still cleared.
            FragmentActivity activity = ((SettingListFragment) getView()).getActivity();
            if (activity != null) {
                FileUtils.clearAll(activity);
            }
        }
        DBOpenHelper.get().getChatMessageInfoDao().deleteAll();
        DBOpenHelper.get().getMessageInfoDao().deleteAll();
        DBOpenHelper.get().getSkillDetailsDao().deleteAll();
        if (isViewAttached()) {
            getView().refreshSettingCacheItem();
        }
    }
}
