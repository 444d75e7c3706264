/*
 * Checks and requests read and write access to external storage for the space edit fragment, and
 * calls its storagePermission once access is available. The request uses code 15. The fragment
 * must pass its permission results to onRequestPermissionsResult here, and a denial calls nothing.
 */
package com.cylebex.lanmei.servicer;

import permissions.dispatcher.PermissionUtils;

final class ServiceSpaceEditFragmentPermissionsDispatcher {
  private static final int REQUEST_STORAGEPERMISSION = 15;

  private static final String[] PERMISSION_STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ServiceSpaceEditFragmentPermissionsDispatcher() {
  }

  static void storagePermissionWithPermissionCheck(ServiceSpaceEditFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
      target.storagePermission();
    } else {
      target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(ServiceSpaceEditFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STORAGEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.storagePermission();
        }
        break;
      default:
        break;
    }
  }
}
