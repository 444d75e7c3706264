/*
 * Holds one comment tag with its id, text, level and count, and makes it Parcelable so it can
 * travel inside a Bundle or Intent. writeToParcel and the Parcel constructor must handle the four
 * fields in the same order, or values land in the wrong fields.
 */
package com.cylebex.lanmei.almz.userdata.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentTagInfo implements Parcelable {

    public int comment_tag_id;
    public String comment_tag;
    public int comment_level;
    public int comment_num;

    public CommentTagInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.comment_tag_id);
        dest.writeString(this.comment_tag);
        dest.writeInt(this.comment_level);
        dest.writeInt(this.comment_num);
    }

    /**
     * Reads in the exact order that writeToParcel wrote. Adding a field means changing both
     * methods, and also CREATOR if the constructor changes.
     */
    protected CommentTagInfo(Parcel in) {
        this.comment_tag_id = in.readInt();
        this.comment_tag = in.readString();
        this.comment_level = in.readInt();
        this.comment_num = in.readInt();
    }

    public static final Parcelable.Creator<CommentTagInfo> CREATOR = new Parcelable.Creator<CommentTagInfo>() {
        @Override
        public CommentTagInfo createFromParcel(Parcel source) {
            return new CommentTagInfo(source);
        }

        @Override
        public CommentTagInfo[] newArray(int size) {
            return new CommentTagInfo[size];
        }
    };
}
