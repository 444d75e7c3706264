/*
 * Wraps XPermissions in five one-call helpers, each tied to a fixed set of Android permissions:
 * phone state with storage, storage with audio recording, storage with camera,
 * Permission.Group.STORAGE, and Permission.Group.LOCATION. Each helper first checks its whole set
 * with isHasPermission. If the check passes, it reports success at once with a null list.
 * Otherwise it starts a request chain and passes the grant result to OnPermissionsResult. Denials
 * never reach that callback: they are only logged or, when doNotAskAgain is set, lead to
 * gotoPermissionSettings on the same activity.
 */
package com.norveza.beyond.permission.wrapper;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import com.norveza.beyond.permission.OnPermission;
import com.norveza.beyond.permission.Permission;
import com.norveza.beyond.permission.XPermissions;

import java.util.List;

/**
 * Holds no fields, so every helper is independent and they may be called in any order.
 */
public final class XPermissionUtils {

    /**
     * 初始化
     */
    public static void init(Activity activity, OnPermissionsResult onPermissionsResult) {
        // The three permissions are checked together, so a single missing one sends the whole set
        // to the request branch below.
        if (XPermissions.isHasPermission(activity, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (onPermissionsResult != null) {
                // The list is null on this path, not the granted permissions, so callbacks must
                // null-check it before iterating; the flag is always true here.
                onPermissionsResult.onPermissions(null, true);
            }
        } else {
            // The request names the same three permissions as the check above; keep both lists in
            // step, or a fully granted set may never take the fast path.
            XPermissions.with(activity).constantRequest()
                    .permission(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (onPermissionsResult != null) {
                                // isAll is passed through unchanged as getPermissionSuccess, so
                                // its value comes from XPermissions' own flag and is not rechecked
                                // in this class.
                                onPermissionsResult.onPermissions(permissions, isAll);

                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean doNotAskAgain) {

                            // The caller's callback is not invoked anywhere in this method, so a
                            // caller waiting on OnPermissionsResult gets no reply after a refusal.
                            if (doNotAskAgain) {
                                Log.e("MLog", "被永久拒绝授权，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                // For a denial without doNotAskAgain, the only effect is a log
                                // entry under the MLog tag; no new request is started.
                                Log.e("MLog", "获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 录音相关
     */
    public static void recordAudio(Activity activity, OnPermissionsResult onPermissionsResult) {
        // Same flow as init, with RECORD_AUDIO in place of READ_PHONE_STATE; the storage pair is
        // still part of the all-or-nothing check.
        if (XPermissions.isHasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO)) {
            if (onPermissionsResult != null) {
                onPermissionsResult.onPermissions(null, true);
            }
        } else {
            XPermissions.with(activity).constantRequest()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (onPermissionsResult != null) {
                                onPermissionsResult.onPermissions(permissions, isAll);

                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean doNotAskAgain) {

                            if (doNotAskAgain) {
                                Log.e("MLog", "被永久拒绝授权，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                Log.e("MLog", "获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 拍照相关
     */
    public static void camera(Activity activity, OnPermissionsResult onPermissionsResult) {
        // Same flow as init, but with CAMERA in place of READ_PHONE_STATE, so storage access must
        // also be held before this helper reports success.
        if (XPermissions.isHasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)) {
            if (onPermissionsResult != null) {
                onPermissionsResult.onPermissions(null, true);
            }
        } else {
            XPermissions.with(activity).constantRequest()
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (onPermissionsResult != null) {
                                onPermissionsResult.onPermissions(permissions, isAll);

                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean doNotAskAgain) {

                            if (doNotAskAgain) {
                                Log.e("MLog", "被永久拒绝授权，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                Log.e("MLog", "获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 存储相关
     */
    public static void storage(Activity activity, OnPermissionsResult onPermissionsResult) {
        // Checks and requests Permission.Group.STORAGE as one unit, so which permissions count
        // here depends on that group's definition rather than on a list in this method.
        if (XPermissions.isHasPermission(activity, Permission.Group.STORAGE)) {
            if (onPermissionsResult != null) {
                onPermissionsResult.onPermissions(null, true);
            }
        } else {
            // The anonymous OnPermission captures activity and onPermissionsResult, so both stay
            // referenced until XPermissions delivers a result.
            XPermissions.with(activity).constantRequest()
                    .permission(Permission.Group.STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (onPermissionsResult != null) {
                                onPermissionsResult.onPermissions(permissions, isAll);

                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean doNotAskAgain) {

                            if (doNotAskAgain) {
                                Log.e("MLog", "被永久拒绝授权，请手动授予权限");
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                Log.e("MLog", "获取权限失败");
                            }
                        }
                    });
        }
    }

    /**
     * 定位相关
     */
    public static void location(Activity activity, OnPermissionsResult onPermissionsResult) {
        // Uses Permission.Group.LOCATION for both the check and the request, so the two cannot
        // drift apart the way the hand-written lists in the other helpers can.
        if (XPermissions.isHasPermission(activity, Permission.Group.LOCATION)) {
            if (onPermissionsResult != null) {
                onPermissionsResult.onPermissions(null, true);
            }
        } else {
            XPermissions.with(activity).constantRequest()
                    .permission(Permission.Group.LOCATION)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> permissions, boolean isAll) {
                            if (onPermissionsResult != null) {
                                onPermissionsResult.onPermissions(permissions, isAll);

                            }
                        }

                        @Override
                        public void noPermission(List<String> permissions, boolean doNotAskAgain) {

                            // Unlike the other helpers, a permanent denial here writes no log
                            // entry before the settings call.
                            if (doNotAskAgain) {
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XPermissions.gotoPermissionSettings(activity);
                            } else {
                                // This is the only branch in location that logs, and neither
                                // branch calls onPermissionsResult.
                                Log.e("MLog", "获取权限失败");
                            }
                        }
                    });
        }
    }
}
