/*
 * Collects the arguments of a callback action: labels, function names and EnterData targets for an
 * enter choice and a cancel choice, display strings, a close flag, a CallbackData payload, a
 * MoreInfo link and a list of MedalPermissionInfo entries. Gson fills it from JSON, and the Parcel
 * methods copy all seventeen fields in one fixed order that the constructor mirrors.
 */
package com.cylebex.lanmei.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FuncDataInfo implements Parcelable {
    public String msg;
    @SerializedName("enterLabel")
    public String enterLabel;
    @SerializedName("enterFunc")
    public String enterFunc;
    @SerializedName("enterData")
    public EnterData enterData;
    @SerializedName("cancelLabel")
    public String cancelLabel;
    @SerializedName("cancelFunc")
    public String cancelFunc;
    /**
     * cancelData reuses EnterData, so the enter and cancel targets have the same shape and are
     * parcelled the same way.
     */
    @SerializedName("cancelData")
    public EnterData cancelData;
    public String title;
    /**
     * When the JSON has no closeWin key, the field keeps the int default of 0.
     */
    @SerializedName("closeWin")
    public int closeWin;
    @SerializedName("pageName")
    public String pageName;

    public CallbackData data;
    public String text;
    public String img_url;
    public String phone_number;
    public String order_no;
    @SerializedName("moreInfo")
    public MoreInfo moreInfo;
    @SerializedName("permissionList")
    public ArrayList<MedalPermissionInfo> permissionList;

    public FuncDataInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msg);
        dest.writeString(this.enterLabel);
        dest.writeString(this.enterFunc);
        dest.writeParcelable(this.enterData, flags);
        dest.writeString(this.cancelLabel);
        dest.writeString(this.cancelFunc);
        dest.writeParcelable(this.cancelData, flags);
        dest.writeString(this.title);
        dest.writeInt(this.closeWin);
        dest.writeString(this.pageName);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.text);
        dest.writeString(this.img_url);
        dest.writeString(this.phone_number);
        dest.writeString(this.order_no);
        dest.writeParcelable(this.moreInfo, flags);
        // writeTypedList writes the size and then each element with no class name, so the reader
        // must use MedalPermissionInfo.CREATOR; a null list is written as size -1.
        dest.writeTypedList(this.permissionList);
    }

    protected FuncDataInfo(Parcel in) {
        this.msg = in.readString();
        this.enterLabel = in.readString();
        this.enterFunc = in.readString();
        // enterData and cancelData are both read through EnterData's class loader, and either one
        // may come back null.
        this.enterData = in.readParcelable(EnterData.class.getClassLoader());
        this.cancelLabel = in.readString();
        this.cancelFunc = in.readString();
        this.cancelData = in.readParcelable(EnterData.class.getClassLoader());
        this.title = in.readString();
        this.closeWin = in.readInt();
        this.pageName = in.readString();
        this.data = in.readParcelable(CallbackData.class.getClassLoader());
        this.text = in.readString();
        this.img_url = in.readString();
        this.phone_number = in.readString();
        this.order_no = in.readString();
        this.moreInfo = in.readParcelable(MoreInfo.class.getClassLoader());
        // A list written as size -1 comes back as null, not as an empty list, so code reading
        // permissionList still needs a null check.
        this.permissionList = in.createTypedArrayList(MedalPermissionInfo.CREATOR);
    }

    public static final Parcelable.Creator<FuncDataInfo> CREATOR = new Parcelable.Creator<FuncDataInfo>() {
        @Override
        public FuncDataInfo createFromParcel(Parcel source) {
            return new FuncDataInfo(source);
        }

        @Override
        public FuncDataInfo[] newArray(int size) {
            return new FuncDataInfo[size];
        }
    };
}
