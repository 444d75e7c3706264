/*
 * Guards the camera and audio step of SkillUploadFragment. If both permissions are held, it calls
 * cameraAudioPermission at once; otherwise the fragment requests them, and the result it passes
 * back calls cameraAudioPermission only when every permission was granted.
 */
package com.cylebex.lanmei.servicer.skill;

import permissions.dispatcher.PermissionUtils;

final class SkillUploadFragmentPermissionsDispatcher {
  private static final int REQUEST_CAMERAAUDIOPERMISSION = 18;

  private static final String[] PERMISSION_CAMERAAUDIOPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

  private SkillUploadFragmentPermissionsDispatcher() {
  }

  static void cameraAudioPermissionWithPermissionCheck(SkillUploadFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_CAMERAAUDIOPERMISSION)) {
      target.cameraAudioPermission();
    } else {
      target.requestPermissions(PERMISSION_CAMERAAUDIOPERMISSION, REQUEST_CAMERAAUDIOPERMISSION);
    }
  }

  static void onRequestPermissionsResult(SkillUploadFragment target, int requestCode, int[] grantResults) {
    if (requestCode != REQUEST_CAMERAAUDIOPERMISSION) {
      return;
    }
    if (PermissionUtils.verifyPermissions(grantResults)) {
      target.cameraAudioPermission();
    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CAMERAAUDIOPERMISSION)) {
      target.cameraAudioNeverAskPermission();
    }
  }
}
