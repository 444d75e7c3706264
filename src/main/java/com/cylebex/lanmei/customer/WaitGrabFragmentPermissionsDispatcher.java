/*
 * Runs the camera-and-microphone permission flow for WaitGrabFragment. It checks whether both are
 * held, then either calls cameraAudioPermission at once or asks the system for them under request
 * code 25. The fragment forwards the system's answer to onRequestPermissionsResult, which routes
 * it to one of three callbacks on the same target.
 */
package com.cylebex.lanmei.customer;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class WaitGrabFragmentPermissionsDispatcher {

    private static final int REQUEST_CAMERAAUDIOPERMISSION = 25;

    private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private WaitGrabFragmentPermissionsDispatcher() {
    }

    static void cameraAudioPermissionWithPermissionCheck(@NonNull WaitGrabFragment target) {

        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
            target.cameraAudioPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull WaitGrabFragment target, int requestCode, @NonNull int[] grantResults) {

        // Only code 25 belongs to this flow; answers to any other request fall through untouched.
        switch (requestCode) {
            case REQUEST_CAMERAAUDIOPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraAudioPermission();
                } else {

                    // A refusal with no rationale left to show is treated as "never ask again"; if
                    // a rationale is still due, it counts as an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
                        target.cameraAudioNeverAskPermission();
                    } else {
                        target.cameraAudioDeniedPermission();
                    }
                }
                break;
            default:
                break;
        }
    }
}
