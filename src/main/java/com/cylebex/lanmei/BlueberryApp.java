package com.cylebex.lanmei;

import android.app.Application;

import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.almz.harem.UserCardInfo;
import com.cylebex.lanmei.common.LifecycleHandler;
import com.cylebex.lanmei.common.ViewHolderProviderHelper;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.customer.model.ReleaseConfig;
import com.cylebex.lanmei.nav.SwitchersProviderHelper;
import com.cylebex.lanmei.network.okhttp.OKGo;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up networking, images, page switchers and list rows before any page
 * shows, and holds the state shared by all pages (main config, release config, open chat).
 */
public class BlueberryApp extends Application {

    private static BlueberryApp sInstance;

    private MainInfo mMainConfig;
    // Photo upload settings of the start config (init/index), used before login.
    private UploadPhotoConfig mInitUploadConfig;
    private ReleaseConfig mReleaseConfig;
    // Uid of the chat page on screen, 0 when none is open.
    private long mCurrentChatUID;

    /**
     * Cards swiped away on the card page, most recent last (the "take back" list).
     */
    public List<UserCardInfo> mUserCardMoveData = new ArrayList<>();

    public static BlueberryApp get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        OKGo.init(this);
        Phoenix.init(this);
        registerActivityLifecycleCallbacks(new LifecycleHandler());

        // Pages are opened by name and list rows are built by model class: both tables must be
        // filled before the first page.
        SwitchersProviderHelper.register();
        ViewHolderProviderHelper.register();
    }

    public MainInfo getMainConfig() {
        return mMainConfig;
    }

    public void setMainConfig(MainInfo mainConfig) {
        mMainConfig = mainConfig;
    }

    public void setInitUploadConfig(UploadPhotoConfig config) {
        mInitUploadConfig = config;
    }

    public ReleaseConfig getReleaseConfig() {
        return mReleaseConfig;
    }

    public void setReleaseConfig(ReleaseConfig releaseConfig) {
        mReleaseConfig = releaseConfig;
    }

    public long getCurrentChatUID() {
        return mCurrentChatUID;
    }

    public void setCurrentChatUID(long chatUID) {
        mCurrentChatUID = chatUID;
    }

    /**
     * Upload settings for the user's own face photo (avatar), from the main config: its
     * face_photo, else the general photo upload config; before login, the start config's.
     */
    public UploadPhotoConfig getUploadPhotoConfig() {
        if (mMainConfig == null) {
            return mInitUploadConfig;
        }
        return mMainConfig.face_photo != null ? mMainConfig.face_photo : mMainConfig.up_photo_config;
    }
}
