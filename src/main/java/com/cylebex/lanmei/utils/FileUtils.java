package com.cylebex.lanmei.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Where the app keeps its files. Kept data lives under the app's external files folder (internal
 * when there is none), throw-away data under its cache folder. Folders are created on request.
 * Names derived from a URL are the MD5 of the URL plus the URL's extension.
 */
public class FileUtils {

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** Deletes the folder (or file) and everything in it. */
    public static void deleteFolderFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            delete(new File(path));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Empties the app's cache folders ("clear cache" in settings). */
    public static void clearAll(Activity activity) {
        clearFolder(activity.getCacheDir());
        clearFolder(activity.getExternalCacheDir());
    }

    private static void clearFolder(File dir) {
        File[] children = dir != null ? dir.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    /** "0B", "512B", "1.5KB", "12.3MB", "1.0GB". */
    public static String getFileSize(long bytes) {
        if (bytes < 1024) {
            return Math.max(bytes, 0) + "B";
        }
        double size = bytes / 1024.0;
        String[] units = {"KB", "MB", "GB", "TB"};
        int unit = 0;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /** Folder of the object disk cache. */
    public static File getCacheDirectory(Context context) {
        return dir(cacheBase(context), "object");
    }

    /** Folder of the video proxy cache. */
    public static File getVideoCacheDir(Context context) {
        return dir(cacheBase(context), "video-cache");
    }

    /** A new file path for a photo to take or crop and upload. */
    public static String getUploadPhotoPath(Context context) {
        File dir = dir(filesBase(context), "Photo");
        return new File(dir, "upload_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /** Folder of saved (downloaded) images, without a trailing "/". */
    public static String getImageDownloadDir(Context context) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (base == null) {
            base = new File(context.getFilesDir(), "Pictures");
        }
        if (!base.exists()) {
            base.mkdirs();
        }
        return base.getAbsolutePath();
    }

    public static String getImageDownloadPath(Context context, String url) {
        return getImageDownloadDir(context) + "/" + nameOf(url, ".jpg");
    }

    /** Gift folder, ending with "/". */
    public static String getGiftDirectory(Context context) {
        return dir(filesBase(context), "Gift").getAbsolutePath() + "/";
    }

    /** Path of a log file with this name in the log folder. */
    public static String getLogPathDir(Context context, String name) {
        return new File(dir(filesBase(context), "Log"), name).getAbsolutePath();
    }

    /** Temp file for a download of this URL. */
    public static String getTmpFilePath(Context context, String url) {
        return new File(dir(cacheBase(context), "tmp"), nameOf(url, "") + ".tmp").getAbsolutePath();
    }

    /** Video folder, ending with "/". */
    public static String getVideoDir(Context context) {
        return dir(filesBase(context), "Video").getAbsolutePath() + "/";
    }

    public static String getVideoPath(Context context, String url) {
        return getVideoDir(context) + nameOf(url, ".mp4");
    }

    /** Voice folder, without a trailing "/". */
    public static String getVoiceDir(Context context) {
        return dir(filesBase(context), "Voice").getAbsolutePath();
    }

    /** File name of a recording (AAC in MPEG-4). */
    public static String getVoiceFileName(String name) {
        return name + ".m4a";
    }

    public static String getVoicePath(Context context, String url) {
        return getVoiceDir(context) + "/" + nameOf(url, ".mp3");
    }

    /**
     * Copies a raw resource into subDir of the files folder once (named after the resource id)
     * and returns its path; null when the copy fails.
     */
    public static String getCopyRawResToSdcardPath(Context context, int rawResId, String ext, String subDir) {
        File file = new File(dir(filesBase(context), subDir), "raw_" + rawResId + ext);
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        try (InputStream in = context.getResources().openRawResource(rawResId);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    private static String nameOf(String url, String defaultExt) {
        String ext = defaultExt;
        String path = url != null ? Uri.parse(url).getLastPathSegment() : null;
        if (path != null) {
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot <= 5) {
                ext = path.substring(dot);
            }
        }
        return MD5Tool.getMD5(url) + ext;
    }

    private static File filesBase(Context context) {
        File base = context.getExternalFilesDir(null);
        return base != null ? base : context.getFilesDir();
    }

    private static File cacheBase(Context context) {
        File base = context.getExternalCacheDir();
        return base != null ? base : context.getCacheDir();
    }

    private static File dir(File base, String name) {
        File dir = new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
