/*
 * Wraps PhotoBrowseActivity's save action in a storage permission check.
 * storagePermissionWithPermissionCheck runs storagePermission at once if read and write storage
 * are already granted, and otherwise requests both. onRequestPermissionsResult then runs the
 * download on a grant, or storageNeverAskPermission when the request is denied and no rationale
 * should be shown.
 */
package com.cylebex.lanmei.album.photo;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class PhotoBrowseActivityPermissionsDispatcher {
  private static final int REQUEST_STORAGEPERMISSION = 11;

  private static final String[] PERMISSION_STORAGEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PhotoBrowseActivityPermissionsDispatcher() {
  }

  static void storagePermissionWithPermissionCheck(PhotoBrowseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGEPERMISSION)) {
      target.storagePermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(PhotoBrowseActivity target, int requestCode,
      int[] grantResults) {

    switch (requestCode) {

      case REQUEST_STORAGEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.storagePermission();
        } else {
          // A denial where a rationale could still be shown falls through with no further action.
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
