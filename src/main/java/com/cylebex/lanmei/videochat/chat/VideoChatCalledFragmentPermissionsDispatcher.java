/*
 * Runs VideoChatCalledFragment's camera and microphone step only once both permissions are
 * granted, requesting them first when missing, and turns the answer into the fragment's granted,
 * denied or never-ask callback.
 */
package com.cylebex.lanmei.videochat.chat;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks camera and microphone for VideoChatCalledFragment and routes the answer (request code 31).
 */
final class VideoChatCalledFragmentPermissionsDispatcher {

    private static final int REQUEST_CAMERAAUDIOPERMISSION = 31;

    private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private VideoChatCalledFragmentPermissionsDispatcher() {
    }

    static void cameraAudioPermissionWithPermissionCheck(@NonNull VideoChatCalledFragment target) {
        // Both permissions must already be held; one missing triggers a request for the pair.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
            target.cameraAudioPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull VideoChatCalledFragment target, int requestCode, @NonNull int[] grantResults) {
        // Results for other requests are left alone.
        if (requestCode != REQUEST_CAMERAAUDIOPERMISSION) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.cameraAudioPermission();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
            target.cameraAudioNeverAskPermission();
        } else {
            target.cameraAudioPermissionDenied();
        }
    }
}
