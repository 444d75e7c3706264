/*
 * Loads the me-page MeBlock and pushes it to the attached MeView. It keeps the last block in
 * memory and a Gson JSON copy in AppConfig.meConfig as an offline cache. loadData returns the
 * memory copy when there is one, and otherwise fetches with loading, content and error states.
 * loadData2 always fetches with no loading state and falls back to the cache on failure.
 * loadLocalData reads only the cache, and clearData drops the memory copy so that the next
 * loadData goes to the network.
 */
package com.cylebex.lanmei.me;

import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.cylebex.lanmei.me.model.MeBlock;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;

public class MeViewModel extends MvvmBaseViewModel<MeBlock, MeView> {

    /**
     * Replaced on every successful response, even a null one.
     */
    private MeBlock mMeBlock;

    public void loadData() {
        // The short-circuit skips showLoading and showContent, so the view gets only setData.
        if (mMeBlock != null) {
            if (isViewAttached()) {
                getView().setData(mMeBlock);
            }
            return;
        }

        if (isViewAttached()) {
            getView().showLoading(false);
        }

        Apis.getMenuConfig(new ResponseListener <MeBlock>() {
            @Override
            public void onResponse(MeBlock meBlock) {
                mMeBlock = meBlock;

                if (isViewAttached()) {
                    getView().setData(meBlock);
                    getView().showContent();
                }

                // A null response is not cached. A serialization failure is printed and leaves the
                // old cache in place.
                if (meBlock != null) {
                    try {
                        String meConfigJson  = new Gson().toJson(meBlock);
                        AppConfig.meConfig.put(meConfigJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showError(error);
                }
            }
        });
    }

    public void loadData2() {
        Apis.getMenuConfig(new ResponseListener <MeBlock>() {
            @Override
            public void onResponse(MeBlock meBlock) {
                mMeBlock = meBlock;
                if (isViewAttached()) {
                    getView().setData(meBlock);
                }
                if (meBlock != null) {
                    try {
                        String meConfigJson  = new Gson().toJson(meBlock);
                        AppConfig.meConfig.put(meConfigJson);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // On failure the cached JSON is shown instead, and no error state reaches the
                // view.
                loadLocalData();
            }
        });
    }

    public void loadLocalData() {
        try {
            String jsonStr = AppConfig.meConfig.get();
            // An empty cache does nothing, leaving the view as it was. Malformed JSON is caught
            // below. The parsed block is not stored in mMeBlock, so a later loadData still goes to
            // the network.
            if (!TextUtils.isEmpty(jsonStr)) {
                MeBlock meBlock = new Gson().fromJson(jsonStr, MeBlock.class);
                if (isViewAttached()) {
                    getView().setData(meBlock);
                    getView().showContent();
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    public void clearData() {
        if (mMeBlock != null) {
            mMeBlock = null;
        }
    }
}
