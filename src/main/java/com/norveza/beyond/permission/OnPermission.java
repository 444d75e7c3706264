package com.norveza.beyond.permission;

import java.util.List;

/**
 * Outcome of an {@link XPermissions} request.
 */
public interface OnPermission {

    /**
     * @param granted the requested permissions that are held
     * @param isAll   true when every requested permission is held
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param denied the requested permissions that were refused
     * @param quick  true when at least one was refused for good ("don't ask again"), so only the
     *               system settings page can grant it
     */
    void noPermission(List<String> denied, boolean quick);
}
