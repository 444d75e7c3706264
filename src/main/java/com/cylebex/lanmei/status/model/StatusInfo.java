/*
 * Feed post that the JSON layer fills and that travels between screens as a Parcelable, as in the
 * "statusInfo" argument of the detail page. The parcel constructor and writeToParcel must handle
 * the fields in the same order and with matching types: two longs, four strings, the image list,
 * four more strings, then three ints.
 */
package com.cylebex.lanmei.status.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

/**
 * One feed post. showType: 1 text, 2 one image, 3 image grid, 4 four images, 5 video.
 */
public class StatusInfo implements IModel, Parcelable {
    public long feed_id;
    public long uid;
    public String nickname;
    public String face_url;
    public String content;
    public ArrayList<String> images;
    public String video_url;
    public String video_img;
    public String address;
    public String time_str;
    public int showType;
    public int like_num;
    /**
     * 1 when the current user likes the post; the detail page sets it from like events and moves
     * like_num by one with it.
     */
    public int is_like;

    public StatusInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field has to go at the same place
     * in both.
     */
    protected StatusInfo(Parcel in) {
        feed_id = in.readLong();
        uid = in.readLong();
        nickname = in.readString();
        face_url = in.readString();
        content = in.readString();
        // Pairs with writeStringList; a null list written there comes back as null.
        images = in.createStringArrayList();
        video_url = in.readString();
        video_img = in.readString();
        address = in.readString();
        time_str = in.readString();
        showType = in.readInt();
        like_num = in.readInt();
        is_like = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(feed_id);
        dest.writeLong(uid);
        dest.writeString(nickname);
        dest.writeString(face_url);
        dest.writeString(content);
        dest.writeStringList(images);
        dest.writeString(video_url);
        dest.writeString(video_img);
        dest.writeString(address);
        dest.writeString(time_str);
        dest.writeInt(showType);
        dest.writeInt(like_num);
        dest.writeInt(is_like);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StatusInfo> CREATOR = new Creator<StatusInfo>() {
        @Override
        public StatusInfo createFromParcel(Parcel source) {
            return new StatusInfo(source);
        }

        @Override
        public StatusInfo[] newArray(int size) {
            return new StatusInfo[size];
        }
    };
}
