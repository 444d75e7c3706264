/*
 * Groups related Android runtime permissions into arrays to pass together, e.g. to
 * XPermissions.permission; the private constructors keep both classes from being instantiated.
 */
package com.norveza.beyond.permission;

import android.Manifest;

/**
 * Permission sets requested together.
 */
public final class Permission {

    private Permission() {
    }

    public static final class Group {

        private Group() {
        }

        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
