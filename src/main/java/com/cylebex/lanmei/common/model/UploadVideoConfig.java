/*
 * Rules for recording, importing and uploading videos: endpoint name, url and post data, several
 * file names, size and duration bounds, quality, camera and gallery switches, a background music
 * list and a recording mode. The megabyte sizes are strings, while minFileSize and maxFileSize are
 * ints with no unit stated. Every field crosses a Parcel in declaration order, and the Parcel
 * constructor reads them back in that order.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadVideoConfig implements Parcelable {
    /**
     * The Gson key is pinned to the field name, as in UploadPhotoConfig.
     */
    @SerializedName("funcName")
    public String funcName;//为空就走 uploadvideo 会把funcName拼到

    public String url;
    @SerializedName("postData")
    public String postData;

    /**
     * These are four separate file name strings, each parcelled on its own, and any of them may be
     * null.
     */
    public String video_filename;
    public String blur_filename;
    public String filename;
    public String facename;
    //单个视频最小大小， m 单位
    public String minSize;
    //单个视频最大大小， m 单位
    public String maxSize;
    //0：低质量  1：中质量  2：高质量
    public int quality;
    //属于，上传头像的那种  左边有一个机器人那种的
    public String tips;

    //是否开启三级目录（用户id--时间戳--文件名字），否则只用用户id做的目录
    public int isface;
    //是否开启人脸检測
    public int facedetect;
    //录制模式下视频录制的最小时长, 单位：s
    @SerializedName("minTime")
    public int minTime;
    /**
     * This is the recording maximum paired with minTime; nothing here keeps minTime at or below
     * maxTime.
     */
    @SerializedName("maxTime")
    public int maxTime;
    //导入模式下可导入的最小时长, 单位：s
    @SerializedName("minImportTime")
    public int minImportTime;
    //导入模式下可导入的最大时长, 单位：s
    public int maxImportTime;
    /**
     * A plain int with no annotation, so its JSON key is simply the field name.
     */
    public int maxFileNum;
    //是否默认打开前置摄像头  0：打开前置   1：打开后置
    public int useFrontCamera;
    //可选背景音乐列表, 格式为: 序号:音频名,....... 例如:1:恋曲,2:缱绻,3:陶然,（1、2、3表明音频播放的顺序）
    public String bgMusicIndex;
    //1：统一接口 8：新接口
    public int uploadWay;
    /**
     * These int size bounds are kept apart from the string minSize and maxSize, and both pairs are
     * parcelled independently.
     */
    public int minFileSize;
    public int maxFileSize;
    //是否开启滤镜   0：关闭     1：开启
    public int useFilter;
    //是否打开图片相册按钮   0：不打开    1：打开
    public int choosePhoto;
    //是否打开拍照按钮    0：不打开    1：打开
    public int takePhoto;
    //是否打开录视频按钮    0：不打开    1：打开
    public int shootVideo;
    //0 录播模式 1 回放模式  不存在就是录播
    public int recordingMode;

    public UploadVideoConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.funcName);
        dest.writeString(this.url);
        dest.writeString(this.postData);
        dest.writeString(this.video_filename);
        dest.writeString(this.blur_filename);
        dest.writeString(this.filename);
        dest.writeString(this.facename);
        dest.writeString(this.minSize);
        dest.writeString(this.maxSize);
        dest.writeInt(this.quality);
        dest.writeString(this.tips);
        dest.writeInt(this.isface);
        dest.writeInt(this.facedetect);
        dest.writeInt(this.minTime);
        dest.writeInt(this.maxTime);
        dest.writeInt(this.minImportTime);
        dest.writeInt(this.maxImportTime);
        dest.writeInt(this.maxFileNum);
        dest.writeInt(this.useFrontCamera);
        // The music list travels as one string and is not split into entries before parcelling.
        dest.writeString(this.bgMusicIndex);
        dest.writeInt(this.uploadWay);
        dest.writeInt(this.minFileSize);
        dest.writeInt(this.maxFileSize);
        dest.writeInt(this.useFilter);
        dest.writeInt(this.choosePhoto);
        dest.writeInt(this.takePhoto);
        dest.writeInt(this.shootVideo);
        // recordingMode is the last int written; a field never assigned keeps 0, the same value
        // the field comment gives for the missing case.
        dest.writeInt(this.recordingMode);
    }

    /**
     * Reads all 28 fields in writeToParcel's order; reading a String where an int was written
     * misplaces every field after it.
     */
    protected UploadVideoConfig(Parcel in) {
        this.funcName = in.readString();
        this.url = in.readString();
        this.postData = in.readString();
        this.video_filename = in.readString();
        this.blur_filename = in.readString();
        this.filename = in.readString();
        this.facename = in.readString();
        this.minSize = in.readString();
        this.maxSize = in.readString();
        this.quality = in.readInt();
        this.tips = in.readString();
        this.isface = in.readInt();
        this.facedetect = in.readInt();
        this.minTime = in.readInt();
        this.maxTime = in.readInt();
        this.minImportTime = in.readInt();
        this.maxImportTime = in.readInt();
        this.maxFileNum = in.readInt();
        this.useFrontCamera = in.readInt();
        this.bgMusicIndex = in.readString();
        this.uploadWay = in.readInt();
        this.minFileSize = in.readInt();
        this.maxFileSize = in.readInt();
        this.useFilter = in.readInt();
        this.choosePhoto = in.readInt();
        this.takePhoto = in.readInt();
        this.shootVideo = in.readInt();
        this.recordingMode = in.readInt();
    }

    public static final Parcelable.Creator<UploadVideoConfig> CREATOR = new Parcelable.Creator<UploadVideoConfig>() {
        @Override
        public UploadVideoConfig createFromParcel(Parcel source) {
            return new UploadVideoConfig(source);
        }

        @Override
        public UploadVideoConfig[] newArray(int size) {
            return new UploadVideoConfig[size];
        }
    };
}
