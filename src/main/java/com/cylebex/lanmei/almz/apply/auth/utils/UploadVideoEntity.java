/*
 * Carries one verification video through processing, upload and the next screen.
 * VideoTakeFrameUtils.takePhoto fills the local fields imagePath, videoPath, duration, width and
 * height. img_path and video_path are copied in from the upload response, and the other fields are
 * only carried as data. It implements Parcelable so the whole record can be passed between Android
 * components; writeToParcel and the Parcel constructor handle the same thirteen fields.
 */
package com.cylebex.lanmei.almz.apply.auth.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

public class UploadVideoEntity implements Parcelable, IModel {

    public String photo_id;
    public String video_id;
    public String img_path;
    public String video_path;
    public String big_img_url;
    public String small_img_url;
    public String video_url;
    public int video_seconds;

    public String imagePath;//图片的路径
    public String videoPath;//视频的路径
    public int duration;//时长.秒
    /**
     * Width and height are kept as the strings read from video metadata, already swapped for a 90
     * or 270 degree rotation, and stay null when the metadata lacks them.
     */
    public String width;
    public String height;

    public UploadVideoEntity() {
    }

    @Override
    public String toString() {
        // Prints every field except photo_id and video_id.
        return "UploadVideoEntity{" +
                "img_path='" + img_path + '\'' +
                ", video_path='" + video_path + '\'' +
                ", big_img_url='" + big_img_url + '\'' +
                ", small_img_url='" + small_img_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", video_seconds=" + video_seconds +
                ", imagePath='" + imagePath + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", duration=" + duration +
                ", width='" + width + '\'' +
                ", height='" + height + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor exactly. A new
        // field has to be added at the same position in both, or every later field is read
        // shifted.
        dest.writeString(this.photo_id);
        dest.writeString(this.video_id);
        dest.writeString(this.img_path);
        dest.writeString(this.video_path);
        dest.writeString(this.big_img_url);
        dest.writeString(this.small_img_url);
        dest.writeString(this.video_url);
        dest.writeInt(this.video_seconds);
        dest.writeString(this.imagePath);
        dest.writeString(this.videoPath);
        dest.writeInt(this.duration);
        dest.writeString(this.width);
        dest.writeString(this.height);
    }

    protected UploadVideoEntity(Parcel in) {
        this.photo_id = in.readString();
        this.video_id = in.readString();
        this.img_path = in.readString();
        this.video_path = in.readString();
        this.big_img_url = in.readString();
        this.small_img_url = in.readString();
        this.video_url = in.readString();
        this.video_seconds = in.readInt();
        this.imagePath = in.readString();
        this.videoPath = in.readString();
        this.duration = in.readInt();
        this.width = in.readString();
        this.height = in.readString();
    }

    /**
     * CREATOR is the public static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<UploadVideoEntity> CREATOR = new Parcelable.Creator<UploadVideoEntity>() {
        @Override
        public UploadVideoEntity createFromParcel(Parcel source) {
            return new UploadVideoEntity(source);
        }

        @Override
        public UploadVideoEntity[] newArray(int size) {
            return new UploadVideoEntity[size];
        }
    };
}
