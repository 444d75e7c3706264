/*
 * Parcelable data holder for a comment screen's server response, carrying titles, flags, nested
 * parcelable sections and a typed list of comment entries. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, starting with the BaseInfo part,
 * because a Parcel is read back in sequence with no field names. CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

import java.util.List;

public class UserComment extends BaseInfo implements Parcelable {
    //补评
    public CommentDelay comment_delay;
    //转盘
    public CommentDelay comment_turntable;

    public int is_delay;
    public String comment_title;
    public String comment_fin;
    public String comment_subtitle;
    public String comment_submit;
    public Feedback feedback;
    public InviteFriend invite_friend;
    public CarefullyInfo carefully;
    public int show_comment;
    public int sex;
    public List<CommentData> comment_data;
    public ProfileFeedback profile_feedback;

    public UserComment() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, matching super(in) in the Parcel constructor; moving a write
        // here or a read there shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.comment_delay, flags);
        dest.writeParcelable(this.comment_turntable, flags);
        dest.writeInt(this.is_delay);
        dest.writeString(this.comment_title);
        dest.writeString(this.comment_fin);
        dest.writeString(this.comment_subtitle);
        dest.writeString(this.comment_submit);
        dest.writeParcelable(this.feedback, flags);
        dest.writeParcelable(this.invite_friend, flags);
        dest.writeParcelable(this.carefully, flags);
        dest.writeInt(this.show_comment);
        dest.writeInt(this.sex);
        // writeTypedList also writes the list length, or a marker for a null list, so
        // createTypedArrayList restores a null list as null.
        dest.writeTypedList(this.comment_data);
        dest.writeParcelable(this.profile_feedback, flags);
    }

    protected UserComment(Parcel in) {
        super(in);
        // comment_delay and comment_turntable share the CommentDelay type, so both reads use its
        // class loader and are told apart only by their position in the parcel.
        this.comment_delay = in.readParcelable(CommentDelay.class.getClassLoader());
        this.comment_turntable = in.readParcelable(CommentDelay.class.getClassLoader());
        this.is_delay = in.readInt();
        this.comment_title = in.readString();
        this.comment_fin = in.readString();
        this.comment_subtitle = in.readString();
        this.comment_submit = in.readString();
        this.feedback = in.readParcelable(Feedback.class.getClassLoader());
        this.invite_friend = in.readParcelable(InviteFriend.class.getClassLoader());
        this.carefully = in.readParcelable(CarefullyInfo.class.getClassLoader());
        this.show_comment = in.readInt();
        this.sex = in.readInt();
        this.comment_data = in.createTypedArrayList(CommentData.CREATOR);
        this.profile_feedback = in.readParcelable(ProfileFeedback.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<UserComment> CREATOR = new Creator<UserComment>() {
        @Override
        public UserComment createFromParcel(Parcel source) {
            return new UserComment(source);
        }

        @Override
        public UserComment[] newArray(int size) {
            return new UserComment[size];
        }
    };
}
