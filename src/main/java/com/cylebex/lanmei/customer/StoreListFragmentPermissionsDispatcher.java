/*
 * Runs the location-permission flow for StoreListFragment. It checks whether fine and coarse
 * location are both held, then either calls onLocationNeedsPermission at once or asks the system
 * for both under request code 22. The fragment forwards the system's answer to
 * onRequestPermissionsResult, which routes it to one of three callbacks on the same target.
 */
package com.cylebex.lanmei.customer;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class StoreListFragmentPermissionsDispatcher {

    private static final int REQUEST_ONLOCATIONNEEDSPERMISSION = 22;

    private static final String[] PERMISSION_ONLOCATIONNEEDSPERMISSION = new String[] {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    private StoreListFragmentPermissionsDispatcher() {
    }

    static void onLocationNeedsPermissionWithPermissionCheck(@NonNull StoreListFragment target) {

        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONLOCATIONNEEDSPERMISSION)) {
            target.onLocationNeedsPermission();
        } else {
            target.requestPermissions(PERMISSION_ONLOCATIONNEEDSPERMISSION, REQUEST_ONLOCATIONNEEDSPERMISSION);
        }
    }

    static void onRequestPermissionsResult(@NonNull StoreListFragment target, int requestCode, @NonNull int[] grantResults) {

        // Only code 22 belongs to this flow; answers to any other request fall through untouched.
        switch (requestCode) {
            case REQUEST_ONLOCATIONNEEDSPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onLocationNeedsPermission();
                } else {

                    // A refusal with no rationale left to show is treated as a permanent "never
                    // ask again"; if a rationale is still due, it counts as an ordinary denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONLOCATIONNEEDSPERMISSION)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.onLocationPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
