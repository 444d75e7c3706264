/*
 * Parcelable request passed to the WeChat helpers: type picks the share scene in WXShare.wxShare,
 * where 1 means timeline, and data carries the WeiXinData payload. successFunc, _sid and postData
 * are carried through the parcel unchanged. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: BaseInfo state, type, data, then the three strings.
 */
package com.cylebex.lanmei.wxapi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.network.model.BaseInfo;

public class WeiXinEntity extends BaseInfo implements Parcelable {

    public String successFunc;
    public int type;
    public String _sid;
    public String postData;
    public WeiXinData data;


    public WeiXinEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
        // data is written as a nested Parcelable, so it is rebuilt through WeiXinData.CREATOR when
        // read back.
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.successFunc);
        dest.writeString(this._sid);
        dest.writeString(this.postData);
    }

    protected WeiXinEntity(Parcel in) {
        super(in);
        this.type = in.readInt();
        // WeiXinData's own class loader is passed so the nested class can be found when
        // unparcelling.
        this.data = in.readParcelable(WeiXinData.class.getClassLoader());
        this.successFunc = in.readString();
        this._sid = in.readString();
        this.postData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WeiXinEntity> CREATOR = new Creator<WeiXinEntity>() {
        @Override
        public WeiXinEntity createFromParcel(Parcel source) {
            return new WeiXinEntity(source);
        }

        @Override
        public WeiXinEntity[] newArray(int size) {
            return new WeiXinEntity[size];
        }
    };
}
