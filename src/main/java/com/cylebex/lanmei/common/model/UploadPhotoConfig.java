/*
 * Rules for picking, editing and uploading photos: endpoint name, url and post data, size bounds,
 * quality, filter and editor switches, camera and gallery buttons, face options, a file count and
 * an upload mode. Most switches are ints rather than booleans, and the size bounds are strings.
 * Fields cross a Parcel in declaration order and the Parcel constructor reads them back in the
 * same order, so both lists must change together.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UploadPhotoConfig implements Parcelable {
    /**
     * The annotation pins the JSON key to funcName even if the Java field is renamed.
     */
    @SerializedName("funcName")
    public String funcName;//为空就走 Lmapi  会把funcName拼到

    public String url;
    @SerializedName("postData")
    public String postData;

    public String filename;
    //单张照片最小大小
    @SerializedName("minSize")
    public String minSize;
    //单张照片最大大小
    @SerializedName("maxSize")
    public String maxSize;
    //0：低质量  1：中质量  2：高质量
    public int quality;
    //是否开启滤镜   0：关闭     1：开启
    @SerializedName("useFilter")
    public int useFilter;
    //是否开启照片编辑功能   0：关闭编辑    1：进入编辑
    @SerializedName("useEditer")
    public int useEditer;
    //属于，上传头像的那种  左边有一个机器人那种的 ，上传照片、证明
    public String tips;

    //是否开启人脸检測
    public int isface;
    /**
     * The value is taken straight from the config; this class applies no range check, so zero or
     * negative values pass through.
     */
    @SerializedName("maxFileNum")
    public int maxFileNum;
    //是否默认打开前置摄像头  0：打开前置   1：打开后置
    @SerializedName("useFrontCamera")
    public int useFrontCamera;
    //1：统一接口 8：新接口
    @SerializedName("uploadWay")
    public int uploadWay;
    //1 开启宫格模式 0关闭  默认1
    public int cut;
    /**
     * Kept apart from isface; both are plain ints, parcelled one after the other.
     */
    public int facedetect;
    //是否打开图片相册按钮   0：不打开    1：打开
    @SerializedName("choosePhoto")
    public int choosePhoto;
    //是否打开拍照按钮    0：不打开    1：打开
    @SerializedName("takePhoto")
    public int takePhoto;

    public UploadPhotoConfig() {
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
        dest.writeString(this.filename);
        dest.writeString(this.minSize);
        dest.writeString(this.maxSize);
        // Ints and strings are interleaved, so changing the write order so that a String swaps
        // places with an int breaks the reading of every field after it.
        dest.writeInt(this.quality);
        dest.writeInt(this.useFilter);
        dest.writeInt(this.useEditer);
        dest.writeString(this.tips);
        dest.writeInt(this.isface);
        dest.writeInt(this.maxFileNum);
        dest.writeInt(this.useFrontCamera);
        dest.writeInt(this.uploadWay);
        dest.writeInt(this.cut);
        dest.writeInt(this.facedetect);
        dest.writeInt(this.choosePhoto);
        dest.writeInt(this.takePhoto);
    }

    /**
     * Mirrors writeToParcel: tips is read between useEditer and isface, exactly where it was
     * written.
     */
    protected UploadPhotoConfig(Parcel in) {
        this.funcName = in.readString();
        this.url = in.readString();
        this.postData = in.readString();
        this.filename = in.readString();
        this.minSize = in.readString();
        this.maxSize = in.readString();
        this.quality = in.readInt();
        this.useFilter = in.readInt();
        this.useEditer = in.readInt();
        this.tips = in.readString();
        this.isface = in.readInt();
        this.maxFileNum = in.readInt();
        this.useFrontCamera = in.readInt();
        this.uploadWay = in.readInt();
        this.cut = in.readInt();
        this.facedetect = in.readInt();
        this.choosePhoto = in.readInt();
        this.takePhoto = in.readInt();
    }

    public static final Parcelable.Creator<UploadPhotoConfig> CREATOR = new Parcelable.Creator<UploadPhotoConfig>() {
        @Override
        public UploadPhotoConfig createFromParcel(Parcel source) {
            return new UploadPhotoConfig(source);
        }

        @Override
        public UploadPhotoConfig[] newArray(int size) {
            return new UploadPhotoConfig[size];
        }
    };
}
