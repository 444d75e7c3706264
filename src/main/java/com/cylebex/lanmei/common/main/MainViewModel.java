/*
 * Loads the main screen's account and global configuration through chained requests, merges them
 * into mMainInfo, saves the result app-wide and to preferences, and reports it to the attached
 * MainView. loadData's auth response builds a fresh MainInfo and triggers the global config
 * request, whose response fills more fields and starts the release-config, offline-sync and, when
 * needed, city-list requests plus the push service. The release-config response saves the merged
 * info and picks the view callback from the type given to loadData. Auth, global config or
 * release-config failures replay the last saved copy instead. clearAll wipes session state, caches
 * and local message tables.
 */
package com.cylebex.lanmei.common.main;

import android.content.Intent;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.facebook.fresco.helper.Phoenix;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.chat.utils.ServiceUtils;
import com.cylebex.lanmei.citypicker.CityManager;
import com.cylebex.lanmei.common.DBOpenHelper;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.common.model.AMapConfig;
import com.cylebex.lanmei.common.model.CityConfig;
import com.cylebex.lanmei.common.model.MainConfig;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.MenuInfo;
import com.cylebex.lanmei.common.model.MixedConfig;
import com.cylebex.lanmei.common.model.UserInfo;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.message.utils.ChatMessageHelper;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKGo;
import com.cylebex.lanmei.push.JkyPushService;
import com.cylebex.lanmei.servicer.model.Agreement;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.Constants;
import com.cylebex.lanmei.utils.DiskCacheUtils;
import com.cylebex.lanmei.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MainViewModel extends MvvmBaseViewModel<MainInfo, MainView> {

    /**
     * Type codes passed to loadData and kept in mType. handleResponse maps LOGIN and REGISTER to
     * onMenuIndexSuccess and REFRESH to onUpdateData. Any other value only saves the data and
     * calls no view method.
     */
    public static final int LOGIN = 1;
    public static final int REGISTER = 2;
    public static final int REFRESH = 3;

    /**
     * Info being assembled by the current load, later replaced by whatever updateMainConfig last
     * saved. It is null before the first auth response and after clearAll. prefetchIcons
     * dereferences it directly, so it must be set before that call.
     */
    private MainInfo mMainInfo;
    private int mType;
    /**
     * Global config whose is_need_update triggered the current city fetch. getCityConfig reads it
     * when the city list arrives.
     */
    private MixedConfig mCityUpdateConfig;

    public MainViewModel() {
        super();
    }

    /**
     * Fetches in a chain: auth, then global config, then the release config and a view callback,
     * and the offline message sync. A failure of a step falls back to the cached main info.
     */
    public void loadData(int type) {
        // Stored before the request because the view callback is chosen only at the end of the
        // chain, in handleResponse.
        mType = type;

        Apis.getAuth(new ResponseListener<MainConfig>() {
            @Override
            public void onResponse(MainConfig mainConfig) {
                // Each auth response starts a new MainInfo, so values from an earlier load survive
                // only in updateMainConfig's saved copy and are not merged here.
                mMainInfo = new MainInfo();
                mMainInfo.myinfo = mainConfig.myinfo;

                // A missing user or a uid of 0 or below leaves the stored uid unchanged.
                if (null != mainConfig.myinfo &&
                        mainConfig.myinfo.uid > 0) {
                    AppConfig.uid.put(mainConfig.myinfo.uid);
                }

                mMainInfo.msgUnread = mainConfig.msgUnread;
                mMainInfo.notificationUnread = mainConfig.notificationUnread;
                mMainInfo.pushDetailHidden = mainConfig.pushDetailHidden;
                mMainInfo.orderNew = mainConfig.orderNew;
                mMainInfo.speeding = mainConfig.speeding;
                mMainInfo.applyCoachStatus = mainConfig.applyCoachStatus;
                mMainInfo.unpaid = mainConfig.unpaid;
                mMainInfo.is_permanent = mainConfig.is_permanent;
                mMainInfo.is_grab_order = mainConfig.is_grab_order;
                mMainInfo.is_vip_assistant = mainConfig.is_vip_assistant;
                mMainInfo.vip_assistant_info = mainConfig.vip_assistant_info;
                mMainInfo.job_choose = mainConfig.job_choose;
                mMainInfo.coach_score_new = mainConfig.coach_score_new;
                mMainInfo.is_review = mainConfig.is_review;
                mMainInfo.up_config = mainConfig.up_config;
                // face_photo is copied only when the upload config carries one; otherwise it keeps
                // the MainInfo default.
                if (mainConfig.up_config != null && mainConfig.up_config.face_photo != null) {
                    mMainInfo.face_photo = mainConfig.up_config.face_photo;
                }
                mMainInfo.homepage_layer = mainConfig.homepage_layer;
                mMainInfo.reg_wel_info = mainConfig.reg_wel_info;
                mMainInfo.menuBottom = mainConfig.menuBottom;

                // 是否可以审核
                AppConfig.hasReview.put(mainConfig.is_review);

                // The global config is requested only after auth succeeds; an auth failure goes
                // straight to the cache fallback.
                loadConfig();
            }

            @Override
            public void onErrorResponse(Exception e) {
                handleErrorResponse(e);
            }
        });
    }

    private void loadConfig() {
        Apis.getGlobalConfig(new ResponseListener<MixedConfig>() {
            @Override
            public void onResponse(MixedConfig config) {
                // If clearAll ran while this request was in flight, mMainInfo is null and the
                // whole response is ignored.
                if (mMainInfo != null) {
                    mMainInfo.config = config;
                    mMainInfo.domainWhiteList = config.domain_white_list;
                    mMainInfo.agora_token = config.agora_token;
                    mMainInfo.httpInterval = config.http_interval;
                    mMainInfo.green_notice_url = config.green_notice_url;
                    mMainInfo.feed_report_reason = config.feed_report_reason;
                    mMainInfo.feed_refresh_time = config.feed_refresh_time;
                    mMainInfo.coach_notice = config.coach_notice;
                    mMainInfo.gift_package = config.gift_package;
                    mMainInfo.rand_coach_info = config.rand_coach_info;
                    mMainInfo.feed_like_tips = config.feed_like_tips;
                    mMainInfo.comment_config = config.comment_config;
                    // Upload configs are copied only when present, so a null from the server does
                    // not replace the MainInfo default.
                    if (config.up_photo_config != null) {
                        mMainInfo.up_photo_config = config.up_photo_config;
                    }
                    if (config.up_video_config != null) {
                        mMainInfo.up_video_config = config.up_video_config;
                    }
                    if (!TextUtils.isEmpty(config.feed_like_tips)) {
                        AppConfig.mFeedLikeTips.put(config.feed_like_tips);
                    }

                    // 判断是否需要更新城市数据，如果更新更新本地数据
                    if (config.is_need_update > AppConfig.isNeedUpdateCityData.get()) {
                        mCityUpdateConfig = config;
                        getCityConfig();
                    } else {
                        MLog.i("==================暂无可更新的城市数据=================");
                    }

                    // This request and the sync below are sent without waiting on each other, so
                    // their responses can arrive in either order. The release-config response is
                    // the one that saves the info and notifies the view.
                    getUserSpeedyConfig();

                    // The push socket of the logged-in user: the service connects and logs in.
                    if (config.socket != null) {
                        // The socket config travels as an intent extra under the config action,
                        // and the intent is handed to JkyPushService with the application context.
                        Intent intent = new Intent(BlueberryApp.get(), JkyPushService.class);
                        intent.setAction(Constants.SOCKET_CONFIG_ACTION);
                        intent.putExtra("socket_config", config.socket);
                        ServiceUtils.startServiceSafely(BlueberryApp.get(), intent);
                    }

                    // 同步离线消息
                    syncMessage();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                MLog.e("---------onErrorResponse-------------------");
                handleErrorResponse(e);
            }
        });
    }

    /**
     * 同步离线消息
     */
    private void syncMessage() {
        // The stored last sync time is sent as the cursor, and each response with a non-empty
        // last_sync_mtime moves it forward.
        Apis.syncMessage(AppConfig.lastSyncMTime.get(), new ResponseListener<MainInfo>() {
            @Override
            public void onResponse(MainInfo info) {
                // Unread, new-order and wish counts overwrite the auth values only while mMainInfo
                // exists.
                if (mMainInfo != null) {
                    mMainInfo.msgUnread = info.msgUnread;
                    mMainInfo.orderNew = info.orderNew;
                    mMainInfo.sync_msg_data = info.sync_msg_data;
                    mMainInfo.wish_new = info.wish_new;
                    // The raw list goes to the chat helper unchanged; a null or empty list skips
                    // the background work.
                    final ArrayList chatMessageInfos = info.sync_msg_data;
                    if (null != chatMessageInfos && chatMessageInfos.size() > 0) {
                        MLog.i("menu/index--->有离线消息");
                        // The offline sync runs on the RxJava io scheduler, keeping its database
                        // work off the calling thread. Its result is only logged and the view is
                        // not told.
                        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                ChatMessageHelper.syncOfflineMessage(chatMessageInfos);
                                emitter.onNext("离线消息同步完成");
                                emitter.onComplete();
                            }
                        }).subscribeOn(Schedulers.io())
                                .subscribe(new Consumer<Object>() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        MLog.i("离线消息同步完成");
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        MLog.e("offline message sync failed: " + throwable);
                                    }
                                });
                    } else {
                        MLog.i("menu/index--->没有离线消息");
                    }
                }

                // Runs outside the mMainInfo check, so the sync cursor advances even when clearAll
                // has already nulled the info.
                if (!TextUtils.isEmpty(info.last_sync_mtime)) {
                    MLog.i("last_sync_mtime = " + info.last_sync_mtime);
                    AppConfig.lastSyncMTime.put(info.last_sync_mtime);
                }

            }

            @Override
            public void onErrorResponse(Exception e) {
                // nothing
            }
        });

    }

    /**
     * 获取城市列表
     */
    private void getCityConfig() {
        // Errors are ignored. The update counter is saved once the cities are stored.
        Apis.getCityConfig(new ResponseListener<CityConfig>() {
            @Override
            public void onResponse(CityConfig config) {
                // Read into a final local when the city response arrives. The save callback below
                // then writes that counter even if the field is reassigned before the save
                // completes.
                final MixedConfig updateConfig = mCityUpdateConfig;
                Gson gson = new Gson();
                // Offline and online lists are kept as JSON strings in preferences; a null list
                // keeps the previously stored string.
                if (config.offline_city_list != null) {
                    String offlineCityList = gson.toJson(config.offline_city_list);
                    AppConfig.offlineCityList.put(offlineCityList);
                }
                if (config.online_city_list != null) {
                    String onlineCityList = gson.toJson(config.online_city_list);
                    AppConfig.onlineCityList.put(onlineCityList);
                }


                // 保存城市列表
                CityManager.saveCityToDB(config.all_city_list, new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // A null config leaves the stored counter as it was, so the next load
                        // fetches the cities again.
                        if (updateConfig != null) {
                            AppConfig.isNeedUpdateCityData.put(updateConfig.is_need_update);
                        }
                        MLog.i("================城市数据更新成功=================");
                    }
                });
            }

            @Override
            public void onErrorResponse(Exception e) {
                // nothing
            }
        });
    }


    private void getUserSpeedyConfig() {
        Apis.getUserSpeedyConfig(new ResponseListener<ReleaseConfig>() {
            @Override
            public void onResponse(ReleaseConfig config) {
                // The merged info is saved and delivered before the release config reaches the
                // view, so the view gets its menu-index or update callback first.
                if (mMainInfo != null) {
                    handleResponse(mMainInfo);
                }
                // Stored on the application whether or not a view is attached.
                BlueberryApp.get().setReleaseConfig(config);
                if (isViewAttached()) {
                    getView().onReleaseConfig(config);
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                // On failure the freshly built mMainInfo is neither saved nor delivered; the
                // cached copy from the last successful save is used instead.
                handleErrorResponse(e);
            }
        });
    }

    private void handleErrorResponse(Exception e) {
        // Reads the JSON that updateMainConfig wrote on the last successful save. It is empty when
        // nothing was saved or after clearAll.
        String result = AppConfig.mainConfig.get();
        if (!TextUtils.isEmpty(result)) {
            Gson gson = new Gson();
            MainInfo cache = gson.fromJson(result, MainInfo.class);
            if (cache != null) {
                // The cached copy goes through handleResponse, so it is saved again, becomes
                // mMainInfo and reaches the view through the same type-based callback as fresh
                // data.
                handleResponse(cache);
                return;
            }
        }

        // The view receives the error only when no usable cache exists.
        if (isViewAttached()) {
            getView().onMenuIndexError(e);
        }
    }

    private void handleResponse(MainInfo mainInfo) {
        updateMainConfig(mainInfo);

        // For example, loadData(REGISTER) ends in onMenuIndexSuccess(info, 2), and
        // loadData(REFRESH) ends in onUpdateData(info).
        if (mType == LOGIN || mType == REGISTER) {
            if (isViewAttached()) {
                getView().onMenuIndexSuccess(mainInfo, mType);
            }
        } else if (mType == REFRESH) {
            if (isViewAttached()) {
                getView().onUpdateData(mainInfo);
            }
        }
    }

    public void prefetchImg() {

        // Image URLs from the prepare-apply response go to Fresco's bitmap cache. Empty URLs are
        // skipped and a failed request is ignored.
        Apis.getPrepareApply(new ResponseListener<Agreement>() {
            @Override
            public void onResponse(Agreement agreement) {
                ArrayList<String> img_url = agreement.img_url;
                if (null != img_url && img_url.size() > 0) {
                    for (String url : img_url) {
                        if (!TextUtils.isEmpty(url)) {
                            Phoenix.prefetchToBitmapCache(url);
                        }
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                // nothing
            }
        });
    }

    public void prefetchIcons() {
        // Either menu list may be null on its own, and each icon URL is passed on without an empty
        // check.
        if (mMainInfo.menuBottom != null) {
            for (MenuInfo menuInfo : mMainInfo.menuBottom) {
                Phoenix.prefetchToBitmapCache(menuInfo.icon);
            }
        }
        if (mMainInfo.menuSide != null) {
            for (MenuInfo menuInfo : mMainInfo.menuSide) {
                Phoenix.prefetchToBitmapCache(menuInfo.icon);
            }
        }
    }

    /**
     * Used by handleResponse for both fresh and cached data, and public for outside callers. A
     * null argument changes nothing.
     */
    public void updateMainConfig(MainInfo main) {

        if (main == null) {
            return;
        }

        this.mMainInfo = main;

        // Everything after the field assignment sits in one try. An exception partway leaves the
        // earlier writes in place, skips the later ones and only prints a stack trace.
        try {
            BlueberryApp.get().setMainConfig(mMainInfo);

            Gson gson = new Gson();
            // This JSON is the copy handleErrorResponse falls back to.
            String result = gson.toJson(mMainInfo);
            AppConfig.mainConfig.put(result);
            AppConfig.beautyBlackList.put(mMainInfo.beauty_black_list);
            AppConfig.permissionBlackList.put(mMainInfo.permissions_list);
            // Map keys and URLs are overwritten only when the config has an amap section;
            // otherwise the previously stored values remain.
            if (null != mMainInfo.config && null != mMainInfo.config.amap) {
                AMapConfig aMapConfig = mMainInfo.config.amap;
                AppConfig.amapKey.put(aMapConfig.amap_key);
                AppConfig.amapSearchUrl.put(aMapConfig.amap_search_url);
                AppConfig.amapRegeoUrl.put(aMapConfig.amap_regeo_url);
                AppConfig.amapGeoUrl.put(aMapConfig.amap_geo_url);
                AppConfig.amapConvertUrl.put(aMapConfig.amap_convert_url);
                AppConfig.amapDrivingUrl.put(aMapConfig.amap_driving_url);
            }
            UserInfo userInfo = mMainInfo.myinfo;
            if (userInfo != null) {
                MLog.i("userInfo.is_coach: " + userInfo.is_coach);
                // The token from the global config is copied onto the user before UserManager
                // saves it, so the saved user carries it.
                userInfo.agora_token = mMainInfo.agora_token;
                UserManager.get().save(userInfo);
            }
            if (!TextUtils.isEmpty(mMainInfo.last_sync_mtime)) {
                MLog.i("last_sync_mtime = " + mMainInfo.last_sync_mtime);
                AppConfig.lastSyncMTime.put(mMainInfo.last_sync_mtime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clearAll() {
        // Nulling the field first makes in-flight global-config and sync callbacks skip their
        // MainInfo updates.
        mMainInfo = null;
        BlueberryApp.get().setMainConfig(null);
        // The push socket of the user goes too.
        ServiceUtils.startServiceSafely(BlueberryApp.get(), new Intent(BlueberryApp.get(), JkyPushService.class)
                .setAction(Constants.SOCKET_STOP_SERVICE_ACTION));
        DiskCacheUtils.get(BlueberryApp.get()).delete();
        Phoenix.clearCaches();
        Utils.clearCookie();
        // Clearing preferences also drops the cached main info, so a later load failure reports an
        // error instead of replaying the old session.
        AppConfig.clearAll();
        OKGo.get().clearCookies();
        OKGo.get().cancelAll();
        // 清空本地聊天消息等数据
        DBOpenHelper.get().getChatMessageInfoDao().deleteAll();
        DBOpenHelper.get().getMessageInfoDao().deleteAll();
        DBOpenHelper.get().getSkillDetailsDao().deleteAll();
    }

    /**
     * Success calls cancelWaitGrab and failure shows the exception message as a banner. Without an
     * attached view, neither result reaches the screen.
     */
    public void cancelDating() {
        Apis.cancelSpeedy(new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo baseInfo) {
                if (isViewAttached()) {
                    getView().cancelWaitGrab();
                }
            }

            @Override
            public void onErrorResponse(Exception e) {
                if (isViewAttached()) {
                    getView().showBannerTips(e.getMessage());
                }
            }
        });
    }
}
