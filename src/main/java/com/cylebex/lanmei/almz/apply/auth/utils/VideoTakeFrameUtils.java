/*
 * Runs the media steps behind the verification video: re-encoding a recording to H.264, reading
 * its size and duration, and writing one frame as a cover image. convertToH264 and compressVideo
 * run the same libx264 command into fixed files in the app's video directory. When the output
 * exists, they pass it to the listener version of takePhoto, which runs a second FFmpeg command
 * for the frame and reports an UploadVideoEntity through onSuccess. All commands go through the
 * shared RxFFmpegInvoke instance, which stopFFmpeg tells to exit. The other takePhoto overload
 * reads the frame with MediaMetadataRetriever and returns the entity directly.
 */
package com.cylebex.lanmei.almz.apply.auth.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.facebook.fresco.helper.utils.StreamTool;
import com.cylebex.lanmei.utils.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoTakeFrameUtils {

    /**
     * Always returns an entity. If any step throws before the fields are assigned, videoPath,
     * imagePath, width and height stay null and duration stays 0, so callers need to check the
     * paths.
     */
    public static UploadVideoEntity takePhoto(Context mContext, String videoPath){
        UploadVideoEntity info = new UploadVideoEntity();
        //获取第一帧图片的大小等信息
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String rotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            // Metadata reports the stored frame size; for a 90 or 270 degree rotation the
            // displayed size is swapped. For example, 1920x1080 with rotation 90 becomes width
            // 1080, height 1920.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                String tmp = width;
                width = height;
                height = tmp;
            }
            //获取当前帧图片
            Bitmap bitmap = media.getFrameAtTime();
            //获取图片的路径
            String imagePath = FileUtils.getUploadPhotoPath(mContext);
            byte[] mBytes = StreamTool.read(bitmap);
            StreamTool.write(imagePath, mBytes);

            MLog.i("width = " + width);
            MLog.i("height = " + height);
            MLog.i("duration = " + duration);
            MLog.i("imagePath = " + imagePath);

            int intDuration = 0;
            if (!TextUtils.isEmpty(duration)) {
                // Duration metadata is in milliseconds and toSeconds truncates, so "20500" gives
                // 20. A missing value leaves 0, and a non-numeric one throws into the catch before
                // any field of the entity is set.
                long dSec = TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(duration));
                intDuration = (int)dSec;
            }

            info.videoPath = videoPath;
            info.imagePath = imagePath;
            info.duration = intDuration;
            info.width = width;
            info.height = height;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // release is wrapped in its own try so that a failure while freeing the retriever does
            // not leave the method.
            try {
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * Reports through the listener instead of returning. showProgress decides whether FFmpeg
     * progress is forwarded, and both callers here pass false, so the frame step adds no progress
     * after the conversion. An exception before the command starts is only printed, and the
     * listener receives no call.
     */
    public static void takePhoto(Context mContext, String videoPath, boolean showProgress, OnFFmpegCommandListener onFFmpegCommandResult){
        //获取第一帧图片的大小等信息
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath);
            String width = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            String rotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                String tmp = width;
                width = height;
                height = tmp;
            }
            MLog.i("width = " + width);
            MLog.i("height = " + height);
            MLog.i("duration = " + duration);
            //获取图片的路径
            String imagePath = FileUtils.getUploadPhotoPath(mContext);
            MLog.i("imagePath = " + imagePath);
            MLog.i("videoPath = " + videoPath);

            // Same millisecond-to-whole-second truncation as the other overload.
            int intDuration = 0;
            if (!TextUtils.isEmpty(duration)) {
                long dSec = TimeUnit.MILLISECONDS.toSeconds(Long.parseLong(duration));
                intDuration = (int)dSec;
            }

            // The entity is filled before the command runs and handed to onSuccess when FFmpeg
            // finishes; only that command writes the file at imagePath.
            UploadVideoEntity info = new UploadVideoEntity();
            info.videoPath = videoPath;
            info.imagePath = imagePath;
            info.duration = intDuration;
            info.width = width;
            info.height = height;

            // The command overwrites imagePath (-y) with one image2 frame taken one second in (-ss
            // 1) over a 0.001 s span. -s is built from the rotation-corrected metadata width and
            // height.
            List<String> commands = new ArrayList<>();
            commands.add("ffmpeg");
            commands.add("-i");
            commands.add(videoPath);
            commands.add("-y");
            commands.add("-f");
            commands.add("image2");
            commands.add("-ss");
            commands.add("1");//从第1秒处取帧
            commands.add("-t");
            commands.add("0.001");
            commands.add("-s");
            commands.add(width + "*" + height);//分辨率大小
            commands.add(imagePath);

            // RxFFmpegInvoke takes a String array; the copy keeps the list order, with "ffmpeg" as
            // the first element.
            String[] commandArray = new String[commands.size()];
            for (int i = 0; i < commands.size(); i++) {
                commandArray[i] = commands.get(i);
            }

            RxFFmpegInvoke.getInstance().runCommand(commandArray, new RxFFmpegInvoke.IFFmpegListener() {

                @Override
                public void onFinish() {
                    // A null listener is accepted in every callback; the command then runs without
                    // reporting anything.
                    if(onFFmpegCommandResult != null){
                        onFFmpegCommandResult.onSuccess(info);
                    }
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    MLog.i("takePhoto progress = " + progress + "\tprogressTime = " + progressTime);
                    if(onFFmpegCommandResult != null && showProgress){
                        onFFmpegCommandResult.onProgress(progress, progressTime);
                    }
                }

                @Override
                public void onCancel() {
                    if(onFFmpegCommandResult != null){
                        // Cancellation is reported through onError, so listeners handle cancel and
                        // failure the same way.
                        onFFmpegCommandResult.onError("已取消执行获取视频第一帧的命令");
                    }
                }

                @Override
                public void onError(String message) {
                    if(onFFmpegCommandResult != null){
                        onFFmpegCommandResult.onError(message);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released once runCommand returns, since everything needed from
                // it has already been copied into local variables.
                media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 把非H.264编码的文件转换成H.264编码
     */
    public static void convertToH264(final Context context, final String videoPath, final OnFFmpegCommandListener onFFmpegCommandListener){
        try {
            //视频临时存放路径
            final String newVideoPath = FileUtils.getVideoDir(context) + "video_temp.mp4";
            MLog.i("newVideoPath = " + newVideoPath);

            // Re-encodes with libx264, high profile, level 3.1, the fast preset, and a 2000k video
            // bitrate with a 2000k buffer; no audio options are set.
            List<String> commands = new ArrayList<>();
            commands.add("ffmpeg");
            commands.add("-y");
            commands.add("-i");
            commands.add(videoPath);
            commands.add("-vcodec");
            commands.add("libx264");
            commands.add("-profile:v");
            commands.add("high");
            commands.add("-level");
            commands.add("3.1");
            commands.add("-tune");
            commands.add("-film");
            commands.add("-preset");
            commands.add("fast");
            commands.add("-b:v");
            commands.add("2000k");
            commands.add("-bufsize");
            commands.add("2000k");
            commands.add(newVideoPath);

            String[] commandArray = new String[commands.size()];
            for (int i = 0; i < commands.size(); i++) {
                commandArray[i] = commands.get(i);
            }

            RxFFmpegInvoke.getInstance().runCommand(commandArray, new RxFFmpegInvoke.IFFmpegListener() {

                @Override
                public void onFinish() {
                    MLog.i("=================onFinish()=====================");
                    //文件存在的话，再获取第一帧图片
                    if(new File(newVideoPath).exists()){
                        takePhoto(context, newVideoPath, false, onFFmpegCommandListener);
                    }else {
                        MLog.i("刚录制的文件已不存在");
                    }
                }

                @Override
                public void onProgress(int progress, long progressTime) {
                    MLog.i("progress = " + progress + "\tprogressTime = " + progressTime);
                    // Conversion progress is always forwarded when a listener is present, unlike
                    // progress from the frame step.
                    if(onFFmpegCommandListener != null){
                        onFFmpegCommandListener.onProgress(progress, progressTime);
                    }
                }

                @Override
                public void onCancel() {
                    MLog.e("已取消执行转换视频编码为H264的命令");
                    if(onFFmpegCommandListener != null){
                        onFFmpegCommandListener.onError("已取消执行转换视频编码为H264的命令");
                    }
                }

                @Override
                public void onError(String message) {
                    MLog.e("onError = " + message);
                    if(onFFmpegCommandListener != null){
                        onFFmpegCommandListener.onError(message);
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions raised while building or starting the command are printed and not
            // reported to the listener.
            e.printStackTrace();
        }
    }

    public static void stopFFmpeg(){
        // Every method of this class uses RxFFmpegInvoke.getInstance(), so this exits whichever of
        // their commands is running.
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * Runs the same encoding command as convertToH264 into its own temporary file. Progress,
     * cancel and errors are only logged, so the listener hears back only through takePhoto after a
     * successful encode. There is no try/catch here, so an exception while building or starting
     * the command reaches the caller.
     */
    public static void compressVideo(final Context context, final String videoPath, final OnFFmpegCommandListener onFFmpegCommandListener){
        //视频临时存放路径
        final String newVideoPath = FileUtils.getVideoDir(context) + "compress_video_temp.mp4";
        MLog.i("newVideoPath = " + newVideoPath);

        List<String> commands = new ArrayList<>();
        commands.add("ffmpeg");
        commands.add("-y");
        commands.add("-i");
        commands.add(videoPath);
        commands.add("-vcodec");
        commands.add("libx264");
        commands.add("-profile:v");
        commands.add("high");
        commands.add("-level");
        commands.add("3.1");
        commands.add("-tune");
        commands.add("-film");
        commands.add("-preset");
        commands.add("fast");
        commands.add("-b:v");
        commands.add("2000k");
        commands.add("-bufsize");
        commands.add("2000k");
        commands.add(newVideoPath);

        String[] commandArray = new String[commands.size()];
        for (int i = 0; i < commands.size(); i++) {
            commandArray[i] = commands.get(i);
        }

        RxFFmpegInvoke.getInstance().runCommand(commandArray, new RxFFmpegInvoke.IFFmpegListener() {

            @Override
            public void onFinish() {
                MLog.i("=================onFinish()=====================");
                //文件存在的话，再获取第一帧图片
                if(new File(newVideoPath).exists()){
                    takePhoto(context, newVideoPath, false, onFFmpegCommandListener);
                }else {
                    MLog.i("刚压缩的文件已不存在");
                }
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                MLog.i("progress = " + progress + "\tprogressTime = " + progressTime);
            }

            @Override
            public void onCancel() {
                MLog.e("已取消执行压缩视频文件大小的命令");
            }

            @Override
            public void onError(String message) {
                MLog.e("onError = " + message);
            }
        });
    }
}
