/*
 * Checks whether the camera and microphone can really be used by briefly opening each one, and
 * reports failures to the rest of the app. Failures are posted over RxBus under event 14, with a
 * numeric error id sent as a string. The public againXxx methods combine the two private probes,
 * cameraIsCanUse and audioIsCanUse. getPermissionMessage turns the error id strings (60, 61, 62,
 * 64, 65) back into a settings-path hint, chosen by the vendor checks in DeviceUtils. A separate
 * check compares the device model against a comma-separated blacklist read from AppConfig.
 */
package com.cylebex.lanmei.utils;

import android.hardware.Camera;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.io.IOException;

public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    //再次验证权限：视频（相机、录音）
    public static boolean againVideoChatSimpleVerify() {
        // Makes the same check as againVideoChatVerify but posts no event. The audio probe runs
        // only when the camera probe succeeds, so a camera failure skips creating the recorder.
        boolean good = true;
        if (!cameraIsCanUse()) {
            good = false;
        } else if (!audioIsCanUse()) {
            good = false;
        }
        return good;
    }

    //再次验证权限：视频（相机、录音）
    public static boolean againVideoChatVerify() {
        boolean good = true;
        // One id covers both devices, so a listener cannot tell whether the camera or audio
        // failed. getPermissionMessage maps 62 to the combined camera-and-microphone hint.
        int errorId = 62;
        if (!cameraIsCanUse()) {
            good = false;
        } else if (!audioIsCanUse()) {
            good = false;
        }
        // Posts at most once per call, after both probes are decided.
        if (!good) {
            RxBus.get().post(14, String.valueOf(errorId));
        }
        return good;
    }

    //再次验证权限：相机、录音
    public static boolean againCameraAudioVerify() {
        // The camera is checked first and returns early, so when both are unavailable only id 61
        // is posted, never 60.
        if (!cameraIsCanUse()) {
            //CAMERA_VERIFY_FAIL
            int errorId = 61;
            RxBus.get().post(14, String.valueOf(errorId));
            return false;
        }
        if (!audioIsCanUse()) {
            //AUDIO_VERIFY_FAIL
            int errorId = 60;
            RxBus.get().post(14, String.valueOf(errorId));
            return false;
        }
        return true;
    }

    //再次验证权限：相机
    public static boolean againCameraVerify() {
        if (!cameraIsCanUse()) {
            //CAMERA_VERIFY_FAIL
            int errorId = 61;
            RxBus.get().post(14, String.valueOf(errorId));
            return false;
        }
        return true;
    }

    //再次验证权限：录音
    public static boolean againAudioVerify() {
        if (!audioIsCanUse()) {
            //AUDIO_VERIFY_FAIL
            int errorId = 60;
            RxBus.get().post(14, String.valueOf(errorId));
            return false;
        }
        return true;
    }

    /**
     * 验证权限：相机
     */
    private static boolean cameraIsCanUse() {
        // The test is opening the camera and writing its own parameters back. If Camera.open()
        // throws, or returns null on a device with no back-facing camera so that getParameters
        // fails, the exception is caught and the result is false.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        // An opened camera is handed back here, because a camera left held would make later
        // Camera.open() calls fail.
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }


    /**
     * 验证权限：录音
     */
    private static boolean audioIsCanUse() {
        boolean isCanUse = true;
        // A timestamp-based name keeps this probe file apart from earlier ones. The file is
        // deleted at the end whether or not prepare succeeded.
        String fileName = FileUtils.getVoiceFileName(String.valueOf(System.currentTimeMillis()));
        String filePath = FileUtils.getVoiceDir(BlueberryApp.get()) + "/" + fileName;
        MediaRecorder mediaRecorder = null;
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(filePath);
            // Any exception from the setup or prepare() marks audio as unusable; recording itself
            // is never started.
            mediaRecorder.prepare();
        } catch (Exception exception) {
            exception.printStackTrace();
            isCanUse = false;
        } finally {
            // stop() and release() each have their own try block, so an exception from stop()
            // still lets release() run and free the microphone.
            if (mediaRecorder != null) {
                try {
                    mediaRecorder.stop();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                try {
                    mediaRecorder.release();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }
        // Runs after the recorder is released, on both the success and the failure path, so the
        // probe leaves no voice file behind.
        FileUtils.deleteFile(filePath);
        return isCanUse;
    }

    //当前机型是否在权限黑名单中
    public static boolean is22VerPermissionBlackList() {
        // Returns true when the device model, with all spaces removed, equals any comma-separated
        // entry, ignoring case. For example, a model "AB 12" becomes "AB12" and matches the entry
        // "ab12". Entries are not trimmed, so in "AB12, CD3" the second entry is " CD3", which no
        // space-free model can match. An empty or null config value, or any exception, gives
        // false.
        try {
            String permissionBlackListStr = AppConfig.permissionBlackList.get();
            MLog.i(TAG, "permissionBlackListStr: " + permissionBlackListStr);
            if (!TextUtils.isEmpty(permissionBlackListStr)) {
                String[] permissionBlackList = permissionBlackListStr.split(",");
                for (int index = 0; index < permissionBlackList.length; index++) {
                    // The model is read and stripped again on every loop pass; the value is the
                    // same each time.
                    String systemModel = DeviceUtils.getSystemModel().replace(" ", "");
                    String blackListModel = permissionBlackList[index];
                    if (systemModel.equalsIgnoreCase(blackListModel)) {
                        return true;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Maps an error id string to a hint naming where in the system settings the permission can be
     * granted. Vendor checks are tried in order and the first match wins. Within that branch the
     * id is compared as text, so "61" matches but "061" or " 61" do not. Ids 64 and 65 are handled
     * here although this class never posts them. A null or unknown id returns null on every
     * branch.
     */
    public static String getPermissionMessage(String errorIdStr) {
        if (DeviceUtils.isMeitu()) {
            if(TextUtils.equals(errorIdStr, String.valueOf(61))) {
                return "在权限管家-蓝莓夜聊-开启拍照和录像权限，以正常使用拍照功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(60))) {
                return "在权限管家-蓝莓夜聊-开启录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(62))) {
                return "在权限管家-蓝莓夜聊-开启拍照和录像、录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(64))) {
                return "在权限管家-蓝莓夜聊-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(65))) {
                return "在权限管家-蓝莓夜聊-开启存储空间权限，以正常使用蓝莓夜聊功能";
            }
        } else if (DeviceUtils.isOppo()) {
            if(TextUtils.equals(errorIdStr, String.valueOf(61))) {
                return "在手机管家-应用权限管理-蓝莓夜聊-开启使用摄像头权限，以正常使用拍照功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(60))) {
                return "在手机管家-应用权限管理-蓝莓夜聊-开启通话录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(62))) {
                return "在手机管家-应用权限管理-蓝莓夜聊-开启使用摄像头、录音或通话录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(64))) {
                return "在手机管家-应用权限管理-蓝莓夜聊-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(65))) {
                return "在手机管家-应用权限管理-蓝莓夜聊-开启存储空间权限，以正常使用蓝莓夜聊功能";
            }
        } else if (DeviceUtils.isXiaomi()) {
            if(TextUtils.equals(errorIdStr, String.valueOf(61))) {
                return "在设置-授权管理-应用权限管理-蓝莓夜聊-开启相机权限，以正常使用拍照功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(60))) {
                return "在设置-授权管理-应用权限管理-蓝莓夜聊-开启录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(62))) {
                return "在设置-授权管理-应用权限管理-蓝莓夜聊-开启相机、录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(64))) {
                return "在设置-授权管理-应用权限管理-蓝莓夜聊-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(65))) {
                return "在设置-授权管理-应用权限管理-蓝莓夜聊-开启存储空间权限，以正常使用蓝莓夜聊功能";
            }
        } else if (DeviceUtils.isHuawei()) {
            if(TextUtils.equals(errorIdStr, String.valueOf(61))) {
                return "在设置-权限管理-蓝莓夜聊-开启相机，以正常使用拍照功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(60))) {
                return "在设置-权限管理-蓝莓夜聊-开启麦克风权限，以正常使用录音功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(62))) {
                return "在设置-权限管理-蓝莓夜聊-开启相机、麦克风权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(64))) {
                return "在设置-权限管理-蓝莓夜聊-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(65))) {
                return "在设置-权限管理-蓝莓夜聊-开启存储空间权限，以正常使用蓝莓夜聊功能";
            }
        } else if (DeviceUtils.isMeizu()) {
            if(TextUtils.equals(errorIdStr, String.valueOf(61))) {
                return "在手机管家-权限管理-应用管理-蓝莓夜聊-开启拍照和录像权限，以正常使用拍照功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(60))) {
                return "在手机管家-权限管理-应用管理-蓝莓夜聊-开启通话及本地录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(62))) {
                return "在手机管家-权限管理-应用管理-蓝莓夜聊-开启拍照和录像、通话及本地录音权限，以正常使用视频通话功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(64))) {
                return "在手机管家-权限管理-应用管理-蓝莓夜聊-开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(65))) {
                return "在手机管家-权限管理-应用管理-蓝莓夜聊-开启存储空间权限，以正常使用蓝莓夜聊功能";
            }
        } else {
            // This fallback covers devices that match none of the vendor checks and gives a
            // generic settings path. For id 62 its hint mentions recording video rather than video
            // chat.
            if(TextUtils.equals(errorIdStr, String.valueOf(61))) {
                return "在设置-应用-蓝莓夜聊-权限中开启相机权限，以正常使用拍照功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(60))) {
                return "在设置-应用-蓝莓夜聊-权限中开启录音权限，以正常使用录音功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(62))) {
                return "在设置-应用-蓝莓夜聊-权限中开启相机、录音权限，以正常使用录像功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(64))) {
                return "在设置-应用-蓝莓夜聊-权限中开启定位权限，以正常使用定位功能";
            } else if (TextUtils.equals(errorIdStr, String.valueOf(65))) {
                return "在设置-应用-蓝莓夜聊-权限中开启存储空间权限，以正常使用蓝莓夜聊功能";
            }
        }
        return null;
    }
}
