/*
 * Runs WebFragment's permission-gated actions only once the needed Android permissions are held.
 * Each WithPermissionCheck method calls the matching WebFragment action right away when its whole
 * permission set is granted; otherwise it asks the fragment to request that set under a fixed
 * request code. The fragment must pass its results to onRequestPermissionsResult. That method maps
 * the code back to the same set and runs the action if all permissions were granted. When the
 * system would no longer show a rationale, it calls a NeverAsk method instead.
 */
package com.cylebex.lanmei.web;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class WebFragmentPermissionsDispatcher {

    /**
     * Codes 26 to 29 identify which permission set a result belongs to, so they must stay distinct
     * from each other and from other requests the fragment makes.
     */
    private static final int REQUEST_CAMERAPERMISSION = 26;

    /**
     * The camera set and the camera-storage set hold the same three permissions; only their
     * request codes and the action run on success differ.
     */
    private static final String[] PERMISSION_CAMERAPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_CAMERASTORAGEPERMISSION = 27;

    private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_RECORDPERMISSION = 28;

    private static final String[] PERMISSION_RECORDPERMISSION = new String[] {"android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_STORAGEPERMISSION = 29;

    private static final String[] PERMISSION_STORAGEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private WebFragmentPermissionsDispatcher() {
    }

    static void recordPermissionWithPermissionCheck(@NonNull WebFragment target) {
        // When the permissions are not yet held, the action runs later from
        // onRequestPermissionsResult, and only if the user grants them.
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_RECORDPERMISSION)) {
            target.recordPermission();
        } else {
            target.requestPermissions(PERMISSION_RECORDPERMISSION, REQUEST_RECORDPERMISSION);
        }
    }

    static void cameraStoragePermissionWithPermissionCheck(@NonNull WebFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    static void cameraPermissionWithPermissionCheck(@NonNull WebFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAPERMISSION)) {
            target.cameraPermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
        }
    }

    static void storagePermissionWithPermissionCheck(@NonNull WebFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    static void onRequestPermissionsResult(WebFragment target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERAPERMISSION:
                // verifyPermissions checks the grant results returned for the set; on success the
                // same action a direct call would have run is invoked.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraPermission();
                } else {
                    // A plain denial leads to no callback at all; cameraNeverAsk runs only when
                    // shouldShowRequestPermissionRationale is false for the set, as after "don't
                    // ask again".
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAPERMISSION)) {
                        target.cameraNeverAsk();
                    }
                }
                break;
            case REQUEST_CAMERASTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraStoragePermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERASTORAGEPERMISSION)) {
                        // A denied camera-storage request reuses cameraNeverAsk; it has no handler
                        // of its own.
                        target.cameraNeverAsk();
                    }
                }
                break;
            case REQUEST_RECORDPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.recordPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_RECORDPERMISSION)) {
                        target.recordNeverAskPermission();
                    }
                }
                break;
            case REQUEST_STORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.storagePermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
                        target.storageNeverAskPermission();
                    }
                }
                break;
            // Results for any other request code are ignored here, so they pass through without
            // running an action.
            default:
                break;
        }
    }
}
