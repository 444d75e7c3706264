/*
 * Builds the settings list from a network call. It names the menu endpoint, starts the request
 * through `Apis.getSettingList`, then turns the response's two lists into row models. Ordinary
 * entries come first and logout entries after. The cache entry's description is filled in locally
 * with the current disk cache size.
 */
package com.cylebex.lanmei.me.setting.model;

import android.net.Uri;
import android.text.TextUtils;

import com.norveza.beyond.model.BaseListRequest;
import com.norveza.beyond.model.IModel;
import com.norveza.beyond.model.IRequest;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingRequest extends BaseListRequest<SettingListInfo, IModel> {

    private static final String TAG = "SettingRequest";

    @Override
    public String getUrl() {
        // Joins the service base with the "menu/setting" path segment. `buildUpon` adds no query,
        // so the result is just the joined URI string.
        return Uri.withAppendedPath(Uri.parse("https://mapi.service.example"), "menu/setting").buildUpon().toString();
    }

    @Override
    protected IRequest makeRequest(String loadMoreUrl) {
        // Passes the URL chosen by the base class with an empty second argument and this object as
        // the callback target.
        return Apis.getSettingList(loadMoreUrl, "", this);
    }

    @Override
    protected List<IModel> getItemsFromResponse(SettingListInfo response) {
        // The list order sets the screen order: every `setting` entry in server order, then every
        // `logout` entry.
        List<SettingInfo> infoList = response.setting;
        List<IModel> models = new ArrayList<>();

        for (SettingInfo info : infoList) {
            // For the "cache" entry the server's `des` is replaced with the main disk cache size,
            // formatted by `FileUtils.getFileSize`. The row therefore shows the size at load time,
            // until the fragment sets it to "0MB" after a clear.
            if (TextUtils.equals(info.id, "cache")) {
                long cacheSize = Phoenix.getMainDiskStorageCacheSize();
                info.des = FileUtils.getFileSize(cacheSize);
            }
            models.add(new SettingCellModel(info));
        }

        List<SettingInfo> logoutInfoList = response.logout;
        // Logout entries get their own row class, so `onItemClick` and `refreshSettingCacheItem`
        // can tell them apart.
        for (SettingInfo info : logoutInfoList) {
            models.add(new SettingLogoutCellModel(info));
        }
        return models;
    }
}
