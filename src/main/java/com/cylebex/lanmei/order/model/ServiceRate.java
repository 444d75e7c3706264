/*
 * Models one service rating as a model item: the comment text and time, plus two nested blocks of
 * image, title and tags. Every class here parcels its own fields, and the outer class writes each
 * nested block as a Parcelable, so each block is rebuilt through its own CREATOR.
 */
package com.cylebex.lanmei.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norveza.beyond.model.IModel;

import java.util.ArrayList;

/**
 * Implements IModel so a rating can be placed directly in model lists.
 */
public class ServiceRate implements IModel, Parcelable {
    public String comment_text;
    public String add_time;
    public MannerArr manner_arr;
    public ProfileAttr profile_arr;

    public ServiceRate() {
    }

    /**
     * The two nested blocks follow the strings; a null block is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment_text);
        dest.writeString(this.add_time);
        dest.writeParcelable(this.manner_arr, flags);
        dest.writeParcelable(this.profile_arr, flags);
    }

    /**
     * Reads in write order, loading each nested block with its own class's loader so its CREATOR
     * can be found.
     */
    protected ServiceRate(Parcel in) {
        this.comment_text = in.readString();
        this.add_time = in.readString();
        this.manner_arr = in.readParcelable(MannerArr.class.getClassLoader());
        this.profile_arr = in.readParcelable(ProfileAttr.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceRate> CREATOR = new Creator<ServiceRate>() {
        @Override
        public ServiceRate createFromParcel(Parcel source) {
            return new ServiceRate(source);
        }

        @Override
        public ServiceRate[] newArray(int size) {
            return new ServiceRate[size];
        }
    };

    /**
     * Image, title and tag list for one rating block, parceled in that order, with a null tag list
     * coming back as null.
     */
    public static class MannerArr implements Parcelable {
        public String img;
        public String title;
        public ArrayList<String> tags;

        public MannerArr() {
        }

        /**
         * The Parcel constructor below reads img, title, then tags, matching this order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.title);
            dest.writeStringList(this.tags);
        }

        protected MannerArr(Parcel in) {
            this.img = in.readString();
            this.title = in.readString();
            this.tags = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<MannerArr> CREATOR = new Creator<MannerArr>() {
            @Override
            public MannerArr createFromParcel(Parcel source) {
                return new MannerArr(source);
            }

            @Override
            public MannerArr[] newArray(int size) {
                return new MannerArr[size];
            }
        };
    }

    /**
     * Same shape and Parcel layout as MannerArr, kept as a separate type for the profile block of
     * a rating.
     */
    public static class ProfileAttr implements Parcelable {
        public String img;
        public String title;
        public ArrayList<String> tags;

        public ProfileAttr() {
        }

        /**
         * Writes img, title, then tags; the Parcel constructor mirrors this sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
            dest.writeString(this.title);
            dest.writeStringList(this.tags);
        }

        protected ProfileAttr(Parcel in) {
            this.img = in.readString();
            this.title = in.readString();
            this.tags = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ProfileAttr> CREATOR = new Creator<ProfileAttr>() {
            @Override
            public ProfileAttr createFromParcel(Parcel source) {
                return new ProfileAttr(source);
            }

            @Override
            public ProfileAttr[] newArray(int size) {
                return new ProfileAttr[size];
            }
        };
    }

}
