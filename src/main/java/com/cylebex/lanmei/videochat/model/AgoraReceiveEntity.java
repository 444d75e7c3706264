/*
 * Parcelable carrier for a call push, so it can travel in an Intent or Bundle. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. Adding, removing or
 * reordering a field in one must be matched in the other, or every later field is read as the
 * wrong value.
 */
package com.cylebex.lanmei.videochat.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A "video_call" push (type ring, agree, refuse or notice) and the incoming call it announces.
 */
public class AgoraReceiveEntity implements Parcelable {
    public String type;
    public int is_new_version;
    public String call_video_id;
    public String channel_key;
    public String channel_name;
    public String nickname;
    public String send_big_face;
    public String send_sml_face;

    public AgoraReceiveEntity() {
    }

    /**
     * Called by CREATOR; the read order mirrors writeToParcel field for field, with one readInt
     * for the single int.
     */
    protected AgoraReceiveEntity(Parcel in) {
        type = in.readString();
        is_new_version = in.readInt();
        call_video_id = in.readString();
        channel_key = in.readString();
        channel_name = in.readString();
        nickname = in.readString();
        send_big_face = in.readString();
        send_sml_face = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(is_new_version);
        dest.writeString(call_video_id);
        dest.writeString(channel_key);
        dest.writeString(channel_name);
        dest.writeString(nickname);
        dest.writeString(send_big_face);
        dest.writeString(send_sml_face);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling the entity;
     * newArray serves typed arrays of it.
     */
    public static final Creator<AgoraReceiveEntity> CREATOR = new Creator<AgoraReceiveEntity>() {
        @Override
        public AgoraReceiveEntity createFromParcel(Parcel source) {
            return new AgoraReceiveEntity(source);
        }

        @Override
        public AgoraReceiveEntity[] newArray(int size) {
            return new AgoraReceiveEntity[size];
        }
    };
}
