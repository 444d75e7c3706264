/*
 * Stores the install bookkeeping values as integers in one preference file, each read and written
 * through a SharedPreference handle made by SharedPrefHelper. InstallUtil reads them at startup
 * and writes them when the version changes or a send succeeds.
 */
package com.cylebex.lanmei.statistics;

import android.content.Context;

import com.cylebex.lanmei.sharedpref.SharedPrefHelper;
import com.cylebex.lanmei.sharedpref.SharedPreference;

public class KeyValueUtil implements IConstants {
    private static KeyValueUtil sInstance;

    private static String SpName = "installConfig";
    private SharedPrefHelper sPrefs;

    private static String installStatusKey = "installStatus";
    /**
     * These handles are static, so every instance shares them and each construction reassigns
     * them.
     */
    public static SharedPreference<Integer> installStatusCode;

    private static String preVersionKey = "preVersion";
    public static SharedPreference<Integer> preVersion;

    private static String versionKey = "version";
    public static SharedPreference<Integer> version;

    private static String sendInstallOrNotInfoKey = "sendInstallOrNotInfo";
    public static SharedPreference<Integer> sendInstallOrNotInfo;

    public static KeyValueUtil init(Context context) {
        if (sInstance == null) {
            // Only the first call creates the instance; contexts passed on later calls are not
            // used.
            sInstance = new KeyValueUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    public KeyValueUtil(Context context) {
        createSP(context);
    }

    private void createSP(Context context) {
        sPrefs = new SharedPrefHelper(SpName, 0);
        // Every key defaults to 0. For the status this equals NOT_INIT, and for the version
        // InstallUtil takes it to mean no earlier version was installed.
        installStatusCode = sPrefs.value(installStatusKey, 0);
        preVersion = sPrefs.value(preVersionKey, 0);
        version = sPrefs.value(versionKey, 0);
        sendInstallOrNotInfo = sPrefs.value(sendInstallOrNotInfoKey, 0);
    }

    public int getPreVersionCode() {
        return preVersion.get();
    }

    public void savePreVersionCode(int code) {
        preVersion.put(code);
    }

    public int getVersionCode() {
        return version.get();
    }

    public void saveVersionCode(int code) {
        version.put(code);
    }

    public int getInstallCode() {
        return installStatusCode.get();
    }

    public void saveInStallCode(int code) {
        installStatusCode.put(code);
    }

    public int getSendCode() {
        return sendInstallOrNotInfo.get();
    }

    public void saveSendCode(int code) {
        sendInstallOrNotInfo.put(code);
    }
}
