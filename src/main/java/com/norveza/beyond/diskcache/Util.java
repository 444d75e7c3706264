package com.norveza.beyond.diskcache;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Helpers for storing objects in {@link DiskLruCache}.
 */
public final class Util {

    private Util() {
    }

    /** The app's versionCode, or 1 if it cannot be read. */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }

    /** Any string as a valid cache key: its MD5 in lower-case hex. */
    public static String toMd5Key(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            return Integer.toHexString(key.hashCode());
        }
    }

    /**
     * Java-serializes the object into the stream and closes it.
     *
     * @return false if it could not be written (e.g. not Serializable)
     */
    public static boolean writeObject(OutputStream out, Object value) {
        try {
            ObjectOutputStream oos = new ObjectOutputStream(out);
            try {
                oos.writeObject(value);
            } finally {
                oos.close();
            }
            return true;
        } catch (IOException e) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
            return false;
        }
    }

    /** Reads one Java-serialized object from the stream and closes it; null if it cannot. */
    public static Object readObject(InputStream in) {
        try {
            ObjectInputStream ois = new ObjectInputStream(in);
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            try {
                in.close();
            } catch (IOException ignored) {
            }
            return null;
        }
    }
}
