/*
 * Puts two actions of the base info fragment behind runtime permissions: camera plus storage under
 * request code 16, and storage alone under 17. Each check method runs the fragment's action at
 * once when every permission in its set is held. Otherwise it asks the system through the
 * fragment, which must hand the results to onRequestPermissionsResult here.
 */
package com.cylebex.lanmei.servicer;

import permissions.dispatcher.PermissionUtils;

final class ServicerBaseInfoFragmentPermissionsDispatcher {
  private static final int REQUEST_CAMERASTORAGEPERMISSION = 16;

  private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final int REQUEST_STORAGEPERMISSION = 17;

  private static final String[] PERMISSION_STORAGEPERMISSION = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private ServicerBaseInfoFragmentPermissionsDispatcher() {
  }

  static void cameraStoragePermissionWithPermissionCheck(ServicerBaseInfoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
      target.cameraStoragePermission();
    } else {
      target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
    }
  }

  static void storagePermissionWithPermissionCheck(ServicerBaseInfoFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
      target.storagePermission();
    } else {
      target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(ServicerBaseInfoFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CAMERASTORAGEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.cameraStoragePermission();
        } else {
          // A denial calls the never-ask callback only when no rationale should be shown, which
          // the system reports once the user has blocked further prompts; a plain denial calls
          // nothing.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERASTORAGEPERMISSION)) {
            target.cameraNeverAskPermission();
          }
        }
        break;
      case REQUEST_STORAGEPERMISSION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.storagePermission();
        } else {
          // Same rule for storage: the never-ask callback runs only when no rationale should be
          // shown.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STORAGEPERMISSION)) {
            target.storageNeverAskPermission();
          }
        }
        break;
      // Results carrying any other request code are ignored.
      default:
        break;
    }
  }
}
