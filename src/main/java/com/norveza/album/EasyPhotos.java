package com.norveza.album;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norveza.album.callback.SelectCallback;
import com.norveza.album.models.album.entity.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Photo taking: {@code EasyPhotos.createCamera(activity).enableSystemCamera(true)
 * .setCapture("IMAGE").start(callback)} opens the system camera and hands the picture's file path
 * to the callback.
 */
public final class EasyPhotos {

    /** Authority of the app's FileProvider, which lets the camera app write the picture. */
    private static String fileProviderAuthority(Context context) {
        return context.getPackageName() + ".beyond.fileprovider";
    }

    private EasyPhotos() {
    }

    public static Builder createCamera(FragmentActivity activity) {
        return new Builder(activity);
    }

    public static final class Builder {

        private final FragmentActivity mActivity;

        private Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        /** Only the system camera is available here, whatever is passed. */
        public Builder enableSystemCamera(boolean enable) {
            return this;
        }

        /** Only still pictures ("IMAGE") are taken here, whatever is passed. */
        public Builder setCapture(String capture) {
            return this;
        }

        /** Opens the camera; the callback gets the picture, and is not called on cancel. */
        public void start(SelectCallback callback) {
            CameraFragment fragment = new CameraFragment();
            fragment.mCallback = callback;
            mActivity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, CameraFragment.TAG)
                    .commitNowAllowingStateLoss();
            fragment.open();
        }
    }

    /**
     * Headless fragment that starts the camera and receives its result. It removes itself
     * afterwards.
     */
    public static final class CameraFragment extends Fragment {

        static final String TAG = "norveza.album.camera";
        private static final String LOG_TAG = "EasyPhotos";
        private static final int REQUEST_CAMERA = 1;

        SelectCallback mCallback;
        private File mPhoto;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated by the system without its caller: nothing to report to.
            if (mCallback == null) {
                finish();
            }
        }

        void open() {
            Context context = requireContext();
            File dir = new File(context.getCacheDir(), "camera");
            dir.mkdirs();
            mPhoto = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            try {
                Uri uri = FileProvider.getUriForFile(context, fileProviderAuthority(context), mPhoto);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (IllegalArgumentException e) {
                // No FileProvider declared: the camera then returns a small picture in its result.
                Log.e(LOG_TAG, "no FileProvider " + fileProviderAuthority(context), e);
            }
            try {
                startActivityForResult(intent, REQUEST_CAMERA);
            } catch (ActivityNotFoundException e) {
                Log.e(LOG_TAG, "no camera app", e);
                finish();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CAMERA) {
                return;
            }
            SelectCallback callback = mCallback;
            finish();
            if (resultCode != Activity.RESULT_OK || callback == null || mPhoto == null) {
                return;
            }
            if (mPhoto.length() == 0 && !saveThumbnail(data)) {
                mPhoto.delete();
                return;
            }
            String path = mPhoto.getAbsolutePath();
            ArrayList<PhotoInfo> photos = new ArrayList<>();
            photos.add(new PhotoInfo(path, Uri.fromFile(mPhoto), "image/jpeg"));
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            callback.onResult(photos, paths, false);
        }

        /** Writes the bitmap a camera returns without EXTRA_OUTPUT to the photo file. */
        private boolean saveThumbnail(Intent data) {
            Object bitmap = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
            if (!(bitmap instanceof Bitmap)) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(mPhoto)) {
                return ((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                Log.e(LOG_TAG, "cannot save " + mPhoto, e);
                return false;
            }
        }

        private void finish() {
            mCallback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
