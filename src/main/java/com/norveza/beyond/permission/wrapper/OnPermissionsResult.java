/*
 * Callback that receives a list of permissions and a flag saying whether getting them succeeded.
 */
package com.norveza.beyond.permission.wrapper;

import java.util.List;

public interface OnPermissionsResult {
    void onPermissions(List<String> permissions, boolean getPermissionSuccess);
}
