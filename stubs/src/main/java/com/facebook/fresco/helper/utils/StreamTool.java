// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain stream helpers: read all bytes, write bytes to a file, copy a file.
 */
public class StreamTool {

    /**
     * Reads the stream to its end and closes it.
     */
    public static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * The bitmap as JPEG bytes.
     */
    public static byte[] read(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /**
     * Writes the bytes to the file at path (its folder is created if needed), replacing it.
     */
    public static void write(String path, byte[] data) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    /**
     * Copies the file at fromPath to toPath (its folder is created if needed).
     */
    public static void copy(String fromPath, String toPath) throws IOException {
        File to = new File(toPath);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = new FileInputStream(fromPath); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
