/*
 * Works out once per process whether the app is a fresh install or an upgrade, by comparing the
 * persisted version code with the current one, and reports fresh installs to the server. State is
 * kept both in memory (installStatus, sendNoNot) and in KeyValueUtil preferences, which survive
 * restarts. sendInstallInfoOrNot drives the flow: initInstallStatus runs first, so on a version
 * change the send flag is reset to NOT_SEND before sendInstallInfo checks it.
 */
package com.cylebex.lanmei.statistics;

import android.content.Context;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;

public class InstallUtil implements IConstants {
    private static final String TAG = "InstallUtil";
    /**
     * Lazily created instance for the whole process; only the first Context passed is used to
     * build it.
     */
    private static InstallUtil mHelper;

    private int installStatus;

    private int sendNoNot = 0;

    private KeyValueUtil keyValueUtil;

    public static InstallUtil get(Context context) {
        if (mHelper == null) {
            mHelper = new InstallUtil(context);
        }
        return mHelper;
    }

    private InstallUtil(Context context) {
        keyValueUtil = KeyValueUtil.init(context);
        installStatus = NOT_INIT;
    }

    /**
     * A stored NEW_INSTALL status keeps triggering sendInstallInfo on later launches with the same
     * version, and each such call sends again until the send flag becomes HAS_SEND.
     */
    public void sendInstallInfoOrNot(int currentVersion) {
        initInstallStatus(currentVersion);

        switch (installStatus) {
            case NEW_INSTALL:
                sendInstallInfo();
                break;
            case OVERLAP_INSTALL:
                MLog.i(TAG, "overlap install.");
                break;
            case NOT_INIT:
                break;
        }
    }

    /**
     * 初始化安装状态（新安装or覆盖安装）
     */
    private void initInstallStatus(int currentVersion) {
        // Storage is read only while the in-memory status is still NOT_INIT, so later calls in the
        // same process reuse it. Example: stored 3, current 5 gives OVERLAP_INSTALL and saves 3 as
        // the previous version; stored 0 gives NEW_INSTALL; stored 5, current 5 keeps the stored
        // status.
        if (installStatus == NOT_INIT) {
            MLog.i(TAG, "there is no install status in memory cache, so get it");
            installStatus = keyValueUtil.getInstallCode();
            int version = keyValueUtil.getVersionCode();
            if (version != currentVersion) {
                MLog.i(TAG, "version is different");
                if (version == 0) {
                    MLog.i(TAG, "new install");
                    installStatus = NEW_INSTALL;
                } else {
                    MLog.i(TAG, "overlap install");
                    installStatus = OVERLAP_INSTALL;
                }
                keyValueUtil.saveInStallCode(installStatus);
                keyValueUtil.savePreVersionCode(version);
                keyValueUtil.saveVersionCode(currentVersion);
                keyValueUtil.saveSendCode(NOT_SEND);
            }
        }
    }

    /**
     * 发送新安装的用户信息
     */
    public void sendInstallInfo() {
        MLog.i(TAG, "sendInstallInfo method called.");
        if (!isSendInstallInfo()) {
            MLog.i(TAG, "not send install statistics to server");
            Apis.sendInstall(new ResponseListener<BaseInfo>() {
                @Override
                public void onResponse(BaseInfo result) {
                    // Only a response with ok equal to 1 marks the install as sent; an error or a
                    // null result leaves the flag as NOT_SEND, so a later call sends again.
                    if (result != null && result.ok == 1) {
                        saveSendInstallInfo();
                    }
                }

                @Override
                public void onErrorResponse(Exception ex) {
                    ex.printStackTrace();
                }
            });
        } else {
            MLog.i(TAG, "has already send install statistics to server");
        }
    }

    /**
     * 判断是否发送过新的安装信息
     */
    private boolean isSendInstallInfo() {
        // 0 means not loaded yet; a stored 0 (never written) keeps it 0, which is not NOT_SEND, so
        // the method then returns true.
        if (sendNoNot == 0) {
            sendNoNot = keyValueUtil.getSendCode();
        }

        if (sendNoNot == NOT_SEND) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 标记发送成功
     */
    private void saveSendInstallInfo() {
        if (sendNoNot == NOT_SEND) {
            sendNoNot = HAS_SEND;
            keyValueUtil.saveSendCode(HAS_SEND);
        }
    }
}
