/*
 * Groups the music, sport and topic tag lists and parcels them as three typed lists in that fixed
 * order. Each list is rebuilt through TagInfo.CREATOR, so TagInfo's own parcel layout decides what
 * each entry holds.
 */
package com.cylebex.lanmei.almz.userdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class InterestsConfig implements Parcelable {

    public ArrayList<TagInfo> music;
    public ArrayList<TagInfo> sport;
    public ArrayList<TagInfo> topic;

    public InterestsConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null marker for a null list, and createTypedArrayList returns
        // null for it, so each of the three lists may come back absent.
        dest.writeTypedList(this.music);
        dest.writeTypedList(this.sport);
        dest.writeTypedList(this.topic);
    }

    /**
     * The read order must match writeToParcel: music, then sport, then topic.
     */
    protected InterestsConfig(Parcel in) {
        this.music = in.createTypedArrayList(TagInfo.CREATOR);
        this.sport = in.createTypedArrayList(TagInfo.CREATOR);
        this.topic = in.createTypedArrayList(TagInfo.CREATOR);
    }

    public static final Parcelable.Creator<InterestsConfig> CREATOR = new Parcelable.Creator<InterestsConfig>() {
        @Override
        public InterestsConfig createFromParcel(Parcel source) {
            return new InterestsConfig(source);
        }

        @Override
        public InterestsConfig[] newArray(int size) {
            return new InterestsConfig[size];
        }
    };
}
