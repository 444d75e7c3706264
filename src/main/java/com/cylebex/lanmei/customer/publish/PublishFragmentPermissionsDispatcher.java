/*
 * Applies the same check-then-request pattern to the publish fragment for three permission sets:
 * camera, camera with storage, and storage. A check method calls the fragment's action straight
 * away when all listed permissions are held, or else requests them with codes 12 to 14. The
 * fragment must pass its result to onRequestPermissionsResult to finish the flow.
 */
package com.cylebex.lanmei.customer.publish;

import permissions.dispatcher.PermissionUtils;

final class PublishFragmentPermissionsDispatcher {

  /**
   * Codes 12 to 14 here are distinct from each other, so each code maps back to exactly one
   * permission set in the result switch.
   */
  private static final int REQUEST_CAMERAPERMISSION = 12;

  private static final String[] PERMISSION_CAMERAPERMISSION = new String[] {"android.permission.CAMERA"};

  private PublishFragmentPermissionsDispatcher() {
  }

  static void cameraPermissionWithPermissionCheck(PublishFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAPERMISSION)) {
      target.cameraPermission();
    } else {
      target.requestPermissions(PERMISSION_CAMERAPERMISSION, REQUEST_CAMERAPERMISSION);
    }
  }

  private static final int REQUEST_CAMERASTORAGEPERMISSION = 13;

  private static final String[] PERMISSION_CAMERASTORAGEPERMISSION = new String[] {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  static void cameraStoragePermissionWithPermissionCheck(PublishFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERASTORAGEPERMISSION)) {
      target.cameraStoragePermission();
    } else {
      target.requestPermissions(PERMISSION_CAMERASTORAGEPERMISSION, REQUEST_CAMERASTORAGEPERMISSION);
    }
  }

  private static final int REQUEST_STORAGEPERMISSION = 14;

  private static final String[] PERMISSION_STORAGEPERMISSION = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  static void storagePermissionWithPermissionCheck(PublishFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STORAGEPERMISSION)) {
      target.storagePermission();
    } else {
      target.requestPermissions(PERMISSION_STORAGEPERMISSION, REQUEST_STORAGEPERMISSION);
    }
  }

  static void onRequestPermissionsResult(PublishFragment target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_CAMERAPERMISSION:
      // A full grant runs the action; a refusal with no rationale left calls
      // cameraNeverAskPermission, while an ordinary refusal does nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.cameraPermission();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAPERMISSION)) {
        target.cameraNeverAskPermission();
      }
      break;
      case REQUEST_CAMERASTORAGEPERMISSION:
      // A denial of camera-with-storage calls nothing, because no never-ask handler is wired for
      // this set.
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
      // Any code other than 12, 13 or 14 is ignored here.
      default:
      break;
    }
  }
}
