package com.norveza.album.engine;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helpers around the image compressor.
 */
public final class LubanCompressEngine {

    private static final String TAG = "LubanCompressEngine";

    private LubanCompressEngine() {
    }

    /**
     * Copies an image into the app's cache, so that it can be read by path from Android 10 on.
     *
     * @param path a file path, a file:// uri or a content:// uri
     * @return the copy's path, or null if the source could not be read
     */
    public static String copyPathToAndroidQ(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        Uri uri = Uri.parse(path);
        boolean content = ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
        String source = "file".equals(uri.getScheme()) ? uri.getPath() : path;
        String name = content ? uri.getLastPathSegment() : new File(source).getName();
        if (name == null || name.indexOf('.') < 0) {
            name = name + ".jpg";
        }
        File dir = new File(context.getCacheDir(), "luban_copy");
        dir.mkdirs();
        File copy = new File(dir, System.currentTimeMillis() + "_" + name);
        try (InputStream in = content
                ? context.getContentResolver().openInputStream(uri)
                : new FileInputStream(source);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("cannot open " + path);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copy failed: " + path, e);
            copy.delete();
            return null;
        }
        return copy.getAbsolutePath();
    }
}
