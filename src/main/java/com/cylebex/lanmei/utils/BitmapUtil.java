package com.cylebex.lanmei.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;

import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.common.model.ObserverAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Bitmap decoding, scaling and saving.
 */
public class BitmapUtil {

    /** Longest side of a photo prepared for upload. */
    private static final int UPLOAD_MAX_SIDE = 1280;

    /** JPEG bytes of the bitmap (e.g. a share thumbnail); recycles it when asked. */
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        if (needRecycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Decodes the file at about width x height (power-of-two subsampling, never smaller than
     * asked), upright per its EXIF orientation; null when it is not an image.
     */
    public static Bitmap loadFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (width > 0 && height > 0
                && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return bitmap != null ? rotate(bitmap, exifDegrees(path)) : null;
    }

    /** Saves the bitmap as JPEG at path, replacing the file. */
    public static void writeFile(String path, Bitmap bitmap) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        }
    }

    /**
     * Prepares a photo for upload in the background: scaled to at most 1280 px on its longest
     * side, upright, saved as a new JPEG. The observer gets the new path on the main thread (or
     * onError). deleteSource removes the original afterwards (for the app's own camera shots).
     */
    public static void image(final String path, final boolean deleteSource, ObserverAdapter<String> observer) {
        Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Bitmap bitmap = loadFile(path, UPLOAD_MAX_SIDE, UPLOAD_MAX_SIDE);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + path);
                }
                int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
                if (longest > UPLOAD_MAX_SIDE) {
                    float scale = UPLOAD_MAX_SIDE / (float) longest;
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                            Math.round(bitmap.getHeight() * scale), true);
                }
                String newPath = FileUtils.getUploadPhotoPath(BlueberryApp.get());
                writeFile(newPath, bitmap);
                if (deleteSource && !newPath.equals(path)) {
                    FileUtils.deleteFile(path);
                }
                return newPath;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static int exifDegrees(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
