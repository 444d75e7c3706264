/*
 * Describes one selectable tag: an id, a display name and a check flag. The class is Parcelable so
 * tag lists can be placed in bundles, as the label edit page does when passing and returning tags.
 */
package com.cylebex.lanmei.almz.userdata.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TagInfo implements Parcelable {

    public int tag_id;
    public String tag_name;
    public boolean check;

    public TagInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.tag_id);
        dest.writeString(this.tag_name);
        // check is stored as byte 1 or 0; the constructor treats any nonzero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected TagInfo(Parcel in) {
        this.tag_id = in.readInt();
        this.tag_name = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TagInfo> CREATOR = new Parcelable.Creator<TagInfo>() {
        @Override
        public TagInfo createFromParcel(Parcel source) {
            return new TagInfo(source);
        }

        @Override
        public TagInfo[] newArray(int size) {
            return new TagInfo[size];
        }
    };
}
