/*
 * Carries a share-content request, the url to fetch and the data to post, across Android
 * components as a Parcel. writeToParcel and the Parcel constructor handle the two strings in the
 * same order: url, then postData.
 */
package com.cylebex.lanmei.customer.common.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where to fetch a page's share content (url) and what to post with it.
 */
public class CommonSharePostData implements Parcelable {

    public String url;
    public String postData;

    public CommonSharePostData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(postData);
    }

    protected CommonSharePostData(Parcel in) {
        // The read order must match writeToParcel, and either string may come back null.
        url = in.readString();
        postData = in.readString();
    }

    public static final Creator<CommonSharePostData> CREATOR = new Creator<CommonSharePostData>() {
        @Override
        public CommonSharePostData createFromParcel(Parcel source) {
            return new CommonSharePostData(source);
        }

        @Override
        public CommonSharePostData[] newArray(int size) {
            return new CommonSharePostData[size];
        }
    };
}
