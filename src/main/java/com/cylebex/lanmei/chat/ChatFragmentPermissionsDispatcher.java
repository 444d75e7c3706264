/*
 * Gates each of four groups of ChatFragment actions behind runtime permissions. A
 * ...WithPermissionCheck call runs the fragment's action at once when every permission in its
 * group is already held. Otherwise it asks the system, and the action runs later from
 * onRequestPermissionsResult, which the fragment must forward its results to. Each group has its
 * own request code, so a result is matched back to the same permission array it was asked with.
 */
package com.cylebex.lanmei.chat;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks ChatFragment's permissions and routes each result back by request code: a grant calls the
 * permission method, a denial without rationale (never ask again) the never-ask one.
 */
final class ChatFragmentPermissionsDispatcher {

    /**
     * These codes must stay distinct from each other and from any other request code the fragment
     * uses, or a result would be routed to the wrong group.
     */
    private static final int REQUEST_AUDIO = 30;
    private static final int REQUEST_CAMERA_STORAGE = 31;
    private static final int REQUEST_LOCATION = 32;
    private static final int REQUEST_STORAGE = 33;

    private static final String[] AUDIO = {"android.permission.RECORD_AUDIO"};
    private static final String[] CAMERA_STORAGE = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final String[] LOCATION = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    private ChatFragmentPermissionsDispatcher() {
    }

    /**
     * Returns true only when all of the permissions are already granted. Otherwise it starts the
     * request and returns false, so the caller skips its action until the result arrives.
     */
    private static boolean ask(ChatFragment target, String[] permissions, int requestCode) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), permissions)) {
            return true;
        }
        target.requestPermissions(permissions, requestCode);
        return false;
    }

    static void audioPermissionWithPermissionCheck(@NonNull ChatFragment target) {
        if (ask(target, AUDIO, REQUEST_AUDIO)) {
            target.audioPermission();
        }
    }

    static void cameraStoragePermissionWithPermissionCheck(@NonNull ChatFragment target) {
        if (ask(target, CAMERA_STORAGE, REQUEST_CAMERA_STORAGE)) {
            target.cameraStoragePermission();
        }
    }

    static void locationPermissionWithPermissionCheck(@NonNull ChatFragment target) {
        if (ask(target, LOCATION, REQUEST_LOCATION)) {
            target.locationPermission();
        }
    }

    static void storagePermissionWithPermissionCheck(@NonNull ChatFragment target) {
        if (ask(target, STORAGE, REQUEST_STORAGE)) {
            target.storagePermission();
        }
    }

    static void onRequestPermissionsResult(@NonNull ChatFragment target, int requestCode, int[] grantResults) {
        // verifyPermissions counts the group as granted only if every result is granted; with
        // camera allowed but storage denied, the camera group counts as a denial.
        boolean granted = PermissionUtils.verifyPermissions(grantResults);
        switch (requestCode) {
            case REQUEST_AUDIO:
                if (granted) {
                    target.audioPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, AUDIO)) {
                    target.audioNeverAskPermission();
                }
                break;
            case REQUEST_CAMERA_STORAGE:
                if (granted) {
                    target.cameraStoragePermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, CAMERA_STORAGE)) {
                    target.cameraNeverAskPermission();
                }
                break;
            case REQUEST_LOCATION:
                if (granted) {
                    target.locationPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, LOCATION)) {
                    target.locationNeverAskPermission();
                }
                break;
            case REQUEST_STORAGE:
                if (granted) {
                    target.storagePermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE)) {
                    target.storageNeverAskPermission();
                }
                break;
            default:
                break;
        }
    }
}
