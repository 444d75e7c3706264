/*
 * Gates two actions of CusSpaceEditFragment behind runtime permissions: storage alone, or camera
 * plus storage. Each check method calls the action directly when every permission in its set is
 * already granted; otherwise it asks the fragment to request that set under its own request code.
 * The fragment must forward its permission result to onRequestPermissionsResult. That method runs
 * the action when all were granted, or the never-ask handler when denied and no rationale should
 * be shown.
 */
package com.cylebex.lanmei.customer;

import permissions.dispatcher.PermissionUtils;

final class CusSpaceEditFragmentPermissionsDispatcher {

    /**
     * Codes 9 and 10 tell the two permission sets apart when the result comes back.
     */
    private static final int REQUEST_CAMERASTORAGEPERMISSION = 9;

    private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_STORAGEPERMISSION = 10;

    private static final String[] PERMISSION_STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private CusSpaceEditFragmentPermissionsDispatcher() {
    }

    static void storagePermissionWithPermissionCheck(CusSpaceEditFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
            target.storagePermission();
        } else {
            target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
        }
    }

    static void cameraStoragePermissionWithPermissionCheck(CusSpaceEditFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraStoragePermission();
        } else {
            target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
        }
    }

    /**
     * Unknown request codes are ignored, and a denial where a rationale could still be shown calls
     * nothing on the fragment.
     */
    static void onRequestPermissionsResult(CusSpaceEditFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERASTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.cameraStoragePermission();
                } else {

                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERASTORAGEPERMISSION)) {
                        target.cameraNeverAskPermission();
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
            default:
                break;
        }
    }
}
