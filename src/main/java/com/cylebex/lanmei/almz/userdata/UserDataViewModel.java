/*
 * Loads and caches two things for the user data screen: the edit configuration and the current
 * user's home-page block. Each getter first hands any cached value straight to an attached view
 * without a request. Otherwise it calls the API, stores the response in a field, and forwards it
 * if a view is still attached; on failure it shows the error message as a banner. Once a response
 * is stored, later calls with an attached view reuse it instead of sending another request.
 */
package com.cylebex.lanmei.almz.userdata;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.almz.homepage.model.LMZHomeBlock;
import com.cylebex.lanmei.almz.userdata.model.UserDataConfig;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;

public class  UserDataViewModel extends MvvmBaseViewModel<LMZHomeBlock, IUserDataView> {
    
    private LMZHomeBlock mLMZHomeBlock;
    private UserDataConfig mUserDataConfig;

    public void getUserEditConfig() {
        // A cache hit is used only when a view is attached. With no view, the request is sent
        // anyway and the result is only stored.
        if (mUserDataConfig != null && isViewAttached()) {
            getView().onUserEditConfig(mUserDataConfig);
            return;
        }

        Apis.getUserEditConfig(new ResponseListener<UserDataConfig>() {
            @Override
            public void onResponse(UserDataConfig response) {
                // The response is stored even if the view has detached, so the next call with an
                // attached view is served from cache.
                mUserDataConfig = response;
                if (isViewAttached()) {
                    getView().onUserEditConfig(mUserDataConfig);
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

    public void getUserInfo() {
        if (mLMZHomeBlock != null && isViewAttached()) {
            getView().setData(mLMZHomeBlock);
            return;
        }

        // 区别所要获取的界面
        String type = "home"; // 主页上半部分
        // The id comes from the logged-in uid in AppConfig, turned into text; for example 12345L
        // becomes "12345".
        Apis.getLmzServiceSpaceInfo(String.valueOf(AppConfig.uid.get().longValue()), type,
                new ResponseListener<LMZHomeBlock>() {
                    @Override
                    public void onResponse(LMZHomeBlock response) {
                        mLMZHomeBlock = response;
                        if (isViewAttached()) {
                            getView().setData(mLMZHomeBlock);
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

}
