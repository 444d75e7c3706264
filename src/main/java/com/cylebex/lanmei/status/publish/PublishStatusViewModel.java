/*
 * Runs the publish flow for the status page. Images are uploaded one at a time with the main
 * config's photo settings, and their results are gathered in order. A video is uploaded together
 * with a cover frame taken from it, with progress reported as it goes. Either path then ends in
 * publishStatus, which posts the text with the uploaded images or video. Every view call is
 * guarded by isViewAttached, so results that arrive after the view detaches are dropped.
 */
package com.cylebex.lanmei.status.publish;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.taskscheduler.Task;
import com.norveza.beyond.taskscheduler.TaskScheduler;
import com.facebook.fresco.helper.photoview.entity.PhotoInfo;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.album.photo.LocalMedia;
import com.cylebex.lanmei.album.video.VideoInfo;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UploadPhotoConfig;
import com.cylebex.lanmei.common.model.UploadVideoConfig;
import com.cylebex.lanmei.customer.common.model.StoreInfo;
import com.cylebex.lanmei.customer.model.UpImgInfo;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.okhttp.OKUpload;
import com.cylebex.lanmei.network.okhttp.OKUploadProgress;
import com.cylebex.lanmei.network.okhttp.listener.UploadProgressListener;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.utils.BitmapUtil;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.utils.UploadPhotoUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Uploads the picked images (one by one) or the video with a cover frame, with the upload
 * settings of the main config, then publishes the post.
 */
public class PublishStatusViewModel extends MvvmBaseViewModel<BaseInfo, PublishStatusView> {

    /** The picked images (add tile left out) for the photo viewer. */
    public ArrayList<PhotoInfo> getPhotos(List<LocalMedia> list) {
        // Each real image's file URI serves as both original and thumbnail. Items with an empty
        // path are skipped, so the result holds one entry per real image.
        ArrayList<PhotoInfo> photos = new ArrayList<>();
        for (LocalMedia media : list) {
            if (!TextUtils.isEmpty(media.path)) {
                PhotoInfo info = new PhotoInfo();
                info.originalUrl = Uri.fromFile(new File(media.path)).toString();
                info.thumbnailUrl = info.originalUrl;
                photos.add(info);
            }
        }
        return photos;
    }

    public void sendImages(String content, ArrayList<LocalMedia> list, StoreInfo storeInfo) {
        MainInfo main = BlueberryApp.get().getMainConfig();
        // A missing main config and a config without photo settings are treated the same: the post
        // fails before any upload starts.
        UploadPhotoConfig config = main == null ? null : main.up_photo_config;
        if (config == null) {
            fail(new Exception("暂时无法上传"));
            return;
        }
        if (isViewAttached()) {
            getView().onPublishPrepare();
        }
        // The list is copied because uploadImage removes items as it goes. done starts empty and
        // collects one UpImgInfo per uploaded image.
        uploadImage(config, content, new ArrayList<>(list), new ArrayList<>(), storeInfo);
    }

    private void uploadImage(final UploadPhotoConfig config, final String content, final List<LocalMedia> left,
                             final ArrayList<UpImgInfo> done, final StoreInfo storeInfo) {
        // The recursion ends here: with no images left, everything gathered in done is published.
        // A list that is empty on entry publishes at once with no images.
        if (left.isEmpty()) {
            publishStatus(content, done, null, storeInfo);
            return;
        }
        // Taking the head keeps server results in picking order. Example: A, B, C upload as A,
        // then B once A succeeds, then C; publish gets [a, b, c].
        String path = left.remove(0).path;
        HashMap<String, String> params = UploadPhotoUtil.addPostParam(config.postData);
        new OKUpload<>(config.url, config.filename, path, params, new ResponseListener<UpImgInfo>() {
            @Override
            public void onResponse(UpImgInfo response) {
                done.add(response);
                uploadImage(config, content, left, done, storeInfo);
            }

            @Override
            public void onErrorResponse(Exception error) {
                // The first failed upload stops the chain: images still in left are not uploaded
                // and nothing is published.
                fail(error);
            }
        }, UpImgInfo.class).enqueue();
    }

    public void sendVideo(final String content, final VideoInfo videoInfo, final StoreInfo storeInfo) {
        MainInfo main = BlueberryApp.get().getMainConfig();
        // With no video settings, the error goes to onUploadError, not onPublishFail.
        final UploadVideoConfig config = main == null ? null : main.up_video_config;
        if (config == null) {
            uploadError("暂时无法上传");
            return;
        }
        if (isViewAttached()) {
            getView().onUploadPrepare();
        }
        // The cover file is made in doInBackground, and the upload is started from onSuccess using
        // that result.
        TaskScheduler.execute(new Task<String>() {
            @Override
            public String doInBackground() {
                return saveCover(videoInfo.filePath);
            }

            @Override
            public void onSuccess(String cover) {
                // A null cover means the frame could not be read or written, so no upload is made.
                if (cover == null) {
                    uploadError("无法读取该视频");
                    return;
                }
                HashMap<String, String> files = new HashMap<>();
                // Cover and video go in one request under the field names from the config. If both
                // names were equal, the video would replace the cover in this map.
                files.put(config.filename, cover);
                files.put(config.video_filename, videoInfo.filePath);
                HashMap<String, String> params = UploadPhotoUtil.addPostParam(config.postData);
                // Example: a duration_time of 15 is sent as video_seconds "15".
                params.put("video_seconds", String.valueOf(videoInfo.duration_time));
                new OKUploadProgress<>(config.url, files, params, new UploadProgressListener<Video>() {
                    @Override
                    public void onProgress(int progress, long total, long current) {
                        if (isViewAttached()) {
                            getView().onUploadProgress(progress);
                        }
                    }

                    @Override
                    public void onResponse(Video response) {
                        if (isViewAttached()) {
                            getView().onUploadSuccess(response);
                        }
                        // The returned Video itself is what gets published; no images are sent
                        // with it.
                        publishStatus(content, null, response, storeInfo);
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        // Upload failures here reach the view as onUploadError with only the
                        // message text.
                        uploadError(error.getMessage());
                    }
                }, Video.class).enqueue();
            }
        });
    }

    /** First frame of the video as a JPEG next to the upload photos; null if unreadable. */
    private static String saveCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Time 0 asks for a frame at the very start of the video. If no frame can be decoded,
            // the result is null.
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                return null;
            }
            // The path returned is the file just written, and it is handed to the upload as the
            // cover.
            String path = FileUtils.getUploadPhotoPath(BlueberryApp.get());
            BitmapUtil.writeFile(path, frame);
            return path;
        } catch (Exception e) {
            // Any failure, such as a source that cannot be opened, yields null, which sendVideo
            // reports as an unreadable video.
            return null;
        } finally {
            // release runs on every path, and any failure it throws is swallowed so it cannot
            // replace the return value.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Called with images set and video null, or with images null and video set. It shows the
     * publishing state again before sending the request.
     */
    public void publishStatus(String content, ArrayList<UpImgInfo> images, Video video, StoreInfo storeInfo) {
        if (isViewAttached()) {
            getView().onPublishPrepare();
        }
        Apis.publishStatus(content, images, video, storeInfo, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (!isViewAttached()) {
                    return;
                }
                // Only ok == 1 counts as published. Any other value shows the server's msg in a
                // banner and calls onPublishFail without an exception.
                if (response.ok == 1) {
                    getView().onPublishSuccess();
                } else {
                    getView().showBannerTips(response.msg);
                    getView().onPublishFail();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // Request failures take the exception route, onPublishFail(error), rather than the
                // banner.
                fail(error);
            }
        });
    }

    private void fail(Exception error) {
        if (isViewAttached()) {
            getView().onPublishFail(error);
        }
    }

    private void uploadError(String message) {
        if (isViewAttached()) {
            getView().onUploadError(message);
        }
    }
}
