// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders the helper writes to.
 */
public class FileUtils {

    /**
     * Folder for compressed images, under the app's cache folder (created if needed).
     */
    public static String getCompressImageDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
