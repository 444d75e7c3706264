/*
 * Gates the fragment's camera, camera-plus-audio, camera-plus-storage and storage actions behind
 * Android runtime permissions. Each check method runs the fragment's action at once when every
 * permission in its set is already held. Otherwise it asks the fragment to request that set under
 * the set's own request code. The fragment must forward its result to onRequestPermissionsResult,
 * which matches the code back to the set and either runs the action on a full grant or calls a
 * never-ask handler when further prompts are blocked.
 */
package com.cylebex.lanmei.customer.publish;

import permissions.dispatcher.PermissionUtils;

final class AgainOrderFragmentPermissionsDispatcher {
    /**
     * Request code 0; the codes 0 to 3 in this class each tag one permission set, so the result
     * callback can tell which request is being answered.
     */
    private static final int REQUEST_CAMERAAUDIOPERMISSION = 0;

    private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    private AgainOrderFragmentPermissionsDispatcher() {
    }

    /**
     * Calls cameraAudioPermission directly only when both camera and audio are already granted;
     * otherwise the action waits for onRequestPermissionsResult with code 0.
     */
    static void cameraAudioPermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(
                target.getActivity()
                , PERMISSION_CAMERAAUDIOPERMISSION)) {
            target.cameraAudioPermission();
        } else {
            target.requestPermissions(
                    PERMISSION_CAMERAAUDIOPERMISSION
                    , REQUEST_CAMERAAUDIOPERMISSION);
        }
    }

    static void onRequestPermissionsResult(AgainOrderFragment target,
                                           int requestCode, int[] grantResults) {
        // Codes outside 0 to 3 fall to default and are ignored, so results for requests this class
        // did not make pass through untouched.
        switch (requestCode) {
            case REQUEST_CAMERAAUDIOPERMISSION:
                // The action runs only if every entry in grantResults is a grant; a partial grant
                // counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraAudioPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
                    target.cameraAudioNeverAskPermission();
                }
                break;
            case REQUEST_CAMERAPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraPermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAPERMISSION)) {
                    target.cameraNeverAskPermission();
                }
                break;
            case REQUEST_CAMERASTORAGEPERMISSION:
                // Unlike the other cases, a denial of the camera-and-storage set has no never-ask
                // handler, so nothing is called on refusal.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraStoragePermission();
                }
                break;
            case REQUEST_STORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storagePermission();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
                    target.storageNeverAskPermission();
                }
                break;
            default:
                break;
        }
    }

    private static final int REQUEST_CAMERAPERMISSION = 1;

    private static final String[] PERMISSION_CAMERAPERMISSION = {"android.permission.CAMERA"};

    static void cameraPermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(
                target.getActivity()
                , PERMISSION_CAMERAPERMISSION)) {
            target.cameraPermission();
        } else {
            target.requestPermissions(
                    PERMISSION_CAMERAPERMISSION
                    , REQUEST_CAMERAPERMISSION);
        }
    }

    private static final int REQUEST_CAMERASTORAGEPERMISSION = 2;

    private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void cameraStoragePermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(
                target.getActivity()
                , PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(
                    PERMISSION_CAMERASTORAGEPERMISSION
                    , REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    private static final int REQUEST_STORAGEPERMISSION = 3;

    private static final String[] PERMISSION_STORAGEPERMISSION = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void storagePermissionWithPermissionCheck(AgainOrderFragment target) {
        if (PermissionUtils.hasSelfPermissions(
                target.getActivity()
                , PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(
                    PERMISSION_STORAGEPERMISSION
                    , REQUEST_STORAGEPERMISSION);
        }
    }
}
