// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.executor.DispatcherTask;
import com.facebook.fresco.helper.listener.IDownloadResult;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.StreamTool;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image loading over Fresco. with(view) loads a URL (or a drawable id) into a SimpleDraweeView;
 * with(context) fetches a Bitmap or downloads a file on a background thread and hands the result
 * back on the main thread.
 */
public final class Phoenix {

    private static final String TAG = "Phoenix";
    private static final String DISK_CACHE_NAME = "image_cache";
    private static final int BLUR_RADIUS = 25;

    private static File sDiskCacheDir;

    private Phoenix() {
    }

    /**
     * Initialises Fresco with the main disk cache in cacheDir/image_cache. A failure (for
     * instance a missing native library) is logged and the app carries on without Fresco.
     */
    public static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            DiskCacheConfig diskCache = DiskCacheConfig.newBuilder(app)
                    .setBaseDirectoryPath(app.getCacheDir())
                    .setBaseDirectoryName(DISK_CACHE_NAME)
                    .build();
            ImagePipelineConfig config = ImagePipelineConfig.newBuilder(app)
                    .setDownsampleEnabled(true)
                    .setMainDiskCacheConfig(diskCache)
                    .build();
            Fresco.initialize(app, config);
            sDiskCacheDir = new File(app.getCacheDir(), DISK_CACHE_NAME);
        } catch (Throwable t) {
            Log.w(TAG, "Fresco could not be initialised", t);
        }
    }

    public static Builder with(SimpleDraweeView view) {
        return new Builder(view);
    }

    public static Builder with(Context context) {
        // The context is ignored in this stub and the builder gets no view, so load() takes the
        // Bitmap route and download() runs on the shared executors; the fresco-helper library's
        // builder keeps the context it is given.
        return new Builder(null);
    }

    public static void prefetchToBitmapCache(String url) {
        if (!TextUtils.isEmpty(url) && Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(url), null);
        }
    }

    public static void prefetchToDiskCache(String url) {
        if (!TextUtils.isEmpty(url) && Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().prefetchToDiskCache(ImageRequest.fromUri(url), null);
        }
    }

    /**
     * Clears the memory and disk caches.
     */
    public static void clearCaches() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearCaches();
        }
    }

    public static void clearDiskCaches() {
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearDiskCaches();
        }
    }

    /**
     * Bytes held by the main disk cache folder.
     */
    public static long getMainDiskStorageCacheSize() {
        return sizeOf(sDiskCacheDir);
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * A URL, a file path or a file:// / res:// URI as a Uri.
     */
    static Uri toUri(String url) {
        if (url.startsWith("/")) {
            return UriUtil.getUriForFile(new File(url));
        }
        return Uri.parse(url);
    }

    static InputStream openStream(String url) throws IOException {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            return connection.getInputStream();
        }
        if (url.startsWith("file://")) {
            return new FileInputStream(Uri.parse(url).getPath());
        }
        return new FileInputStream(url);
    }

    public static class Builder {

        private final SimpleDraweeView mView;
        private String mUrl;
        private int mWidth;
        private int mHeight;
        private boolean mNeedBlur;
        private IResult<Bitmap> mBitmapResult;
        private IDownloadResult mDownloadResult;

        Builder(SimpleDraweeView view) {
            mView = view;
        }

        public Builder setUrl(String url) {
            mUrl = url;
            return this;
        }

        /**
         * Target width in pixels: the image is decoded down to it.
         */
        public Builder setWidth(int width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(int height) {
            mHeight = height;
            return this;
        }

        public Builder setNeedBlur(boolean needBlur) {
            mNeedBlur = needBlur;
            return this;
        }

        public Builder setResult(IResult<Bitmap> result) {
            mBitmapResult = result;
            return this;
        }

        public Builder setResult(IDownloadResult result) {
            mDownloadResult = result;
            return this;
        }

        public void load(int resId) {
            show(UriUtil.getUriForResourceId(resId));
        }

        public void load(String url) {
            mUrl = url;
            load();
        }

        /**
         * Into the view when there is one, otherwise as a Bitmap to the IResult (null on failure).
         */
        public void load() {
            if (mView != null) {
                show(TextUtils.isEmpty(mUrl) ? null : toUri(mUrl));
            } else if (mBitmapResult != null) {
                fetchBitmap();
            }
        }

        /**
         * Downloads the URL to the IDownloadResult's file (kept when it is already there) and
         * gives back that path.
         */
        public void download() {
            if (mDownloadResult == null) {
                return;
            }
            final IDownloadResult result = mDownloadResult;
            final String url = mUrl;
            final String path = result.getFilePath();
            DispatcherTask.getIOThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    File file = new File(path);
                    if (!file.exists() || file.length() == 0) {
                        downloadTo(url, file);
                    }
                    DispatcherTask.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            result.onResult(path);
                        }
                    });
                }
            });
        }

        private void show(Uri uri) {
            if (uri == null) {
                mView.setImageURI((Uri) null);
                return;
            }
            ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
            if (mWidth > 0 && mHeight > 0) {
                request.setResizeOptions(new ResizeOptions(mWidth, mHeight));
            }
            if (mNeedBlur) {
                request.setPostprocessor(new IterativeBoxBlurPostProcessor(BLUR_RADIUS));
            }
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(request.build())
                    .setOldController(mView.getController())
                    .setAutoPlayAnimations(true)
                    .build();
            mView.setController(controller);
        }

        private void fetchBitmap() {
            final IResult<Bitmap> result = mBitmapResult;
            final String url = mUrl;
            final int width = mWidth;
            final int height = mHeight;
            DispatcherTask.getIOThreadExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    final Bitmap bitmap = TextUtils.isEmpty(url) ? null : decode(url, width, height);
                    DispatcherTask.getMainThreadExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            result.onResult(bitmap);
                        }
                    });
                }
            });
        }

        /**
         * Decodes the image, scaled down to fit in width x height when both are set.
         */
        private static Bitmap decode(String url, int width, int height) {
            try {
                // This stub reads the whole image over HttpURLConnection or from a file and
                // decodes it with BitmapFactory, outside Fresco's pipeline and its caches. The
                // fresco-helper library fetches the Bitmap through Fresco instead.
                byte[] data = StreamTool.read(openStream(url));
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                if (width > 0 && height > 0) {
                    while (options.outWidth / (options.inSampleSize * 2) >= width
                            && options.outHeight / (options.inSampleSize * 2) >= height) {
                        options.inSampleSize *= 2;
                    }
                }
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                if (bitmap != null && width > 0 && height > 0
                        && (bitmap.getWidth() > width || bitmap.getHeight() > height)) {
                    float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                            Math.max(1, Math.round(bitmap.getWidth() * scale)),
                            Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                    if (scaled != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = scaled;
                }
                return bitmap;
            } catch (IOException e) {
                Log.w(TAG, "load failed: " + url, e);
                return null;
            }
        }

        /**
         * Writes to a temporary file first, so the target only appears once complete.
         */
        private static void downloadTo(String url, File file) {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (InputStream in = openStream(url); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "download failed: " + url, e);
                tmp.delete();
                return;
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        }
    }
}
