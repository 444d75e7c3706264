/*
 * Holds the draft of an order before it is released: price, category, address, time text,
 * requirements, uploaded images, gender and headcount choices and the order number. It extends
 * BaseObservable, so data-bound views read the @Bindable getters. Setters that call
 * notifyPropertyChanged make those views refresh, while writing a public field directly does not.
 * It is Parcelable, so the whole draft can pass between Android components. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.common.model.CategoryInfo;

import java.util.ArrayList;

public class ReleaseInfo extends BaseObservable implements Parcelable {

    private static final String TAG = "ReleaseInfo";

    public String price;
    public int pricePosition = 1;
    public String delegate_total_price;
    public String cityName;
    public CategoryInfo categoryInfo;
    public boolean showRange;

    public DatingAddress address;//约会地址

    /**
     * May stay null: writeTypedList and createTypedArrayList both handle null, so a null list
     * comes back null after a parcel round trip.
     */
    public ArrayList<CategoryInfo> mMultiSelectCategory;//多选情况下的数据
    public String showTimeData;//描述的时间数据

    public String require;//对对方的要求

    /**
     * Starts as an empty list so images can be added without a null check; the Parcel constructor
     * replaces it with a newly created list.
     */
    public ArrayList<UpImgInfo> mUpImgList = new ArrayList<>();//上传的图片数组

    public boolean showAddressRemarks;//显示备注的时候

    public String beginTime;
    public String duration;

    public int wanSex = -1;//选择的性别 -1表示不限
    public int serviceCount = 1;//选择多人的人数

    public int serviceSelCount = 1;//选择多人的人数

    public String videoAddress;//发布视频订单的时候视频的地址
    public String gameArea;

    public boolean isAnonymous;//匿名发单

    public String addressRemarksHint;

    public String order_no;//统一订单号
    public int push_mode;
    public int show_push_mode;

    public ReleaseInfo() {
    }

    public ReleaseInfo(CategoryInfo categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    @Bindable
    public String getPriceShow() {
        // Builds the display text from the stored price: "50" gives "每人50元" (50 yuan per person),
        // while a null or empty price gives an empty string rather than the text "null".
        return !TextUtils.isEmpty(price) ? "每人" + price + "元" : "";
    }

    @Bindable
    public String getDelegatePrice() {
        return !TextUtils.isEmpty(delegate_total_price) ? delegate_total_price : "";
    }

    public void setDelegatePrice(String delegatePrice) {
        this.delegate_total_price = delegatePrice;
        // The int is a generated data-binding id; assigning delegate_total_price directly instead
        // of calling this setter skips the view refresh.
        notifyPropertyChanged(10);
    }

    public void setPrice(String price) {
        this.price = price;
        notifyPropertyChanged(22);
    }

    public void setCategoryInfo(CategoryInfo categoryInfo) {
        // Sends no binding notification; the type checks below read categoryInfo on every call, so
        // they see the change at once.
        this.categoryInfo = categoryInfo;
    }

    public String getWantTo() {
        if (categoryInfo != null && !TextUtils.isEmpty(categoryInfo.want_to)) {
            return categoryInfo.want_to;
        }
        return "";
    }

    @Bindable
    public String getWantDesc() {
        if (categoryInfo != null && !TextUtils.isEmpty(categoryInfo.category_desc)) {
            return categoryInfo.category_desc;
        }
        return "";
    }

    @Bindable
    public String getShowTimeData() {
        return !TextUtils.isEmpty(showTimeData) ? showTimeData : "";
    }

    public void setShowTimeData(String showTimeData) {
        this.showTimeData = showTimeData;
        notifyPropertyChanged(26);
    }

    @Bindable
    public boolean isShowRange() {
        return showRange;
    }

    public void setRangeData(boolean showRange) {
        this.showRange = showRange;
        notifyPropertyChanged(25);
    }

    public void setAddress(DatingAddress address) {
        this.address = address;
        // The address must not be null, because toString is called on it for the log line before
        // bound views are notified.
        MLog.i(TAG, "setAddress " + address.toString());
        notifyPropertyChanged(1);
    }

    @Bindable
    public boolean isShowAddressRemarks() {
        return showAddressRemarks;
    }

    public void setShowAddressRemarks(boolean showAddressRemarks) {
        this.showAddressRemarks = showAddressRemarks;
        notifyPropertyChanged(24);
    }

    @Bindable
    public String getAddressRemarksHint() {
        // With no hint set, returns the default prompt "可备注包间、场地编号等信息" (note the room or venue
        // number); an empty string falls back too, since isEmpty treats it like null.
        return !TextUtils.isEmpty(addressRemarksHint) ? addressRemarksHint : "可备注包间、场地编号等信息";
    }

    public void setAddressRemarksHint(String hint) {
        this.addressRemarksHint = hint;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getAddressRemarks() {
        // Remarks live on the address object, so replacing the address, for example through
        // setAddress(provName, cityName), which builds a fresh DatingAddress, discards them.
        if (address != null && !TextUtils.isEmpty(address.addressRemarks)) {
            return address.addressRemarks;
        }
        return "";
    }

    public void setAddressRemarks(String temp) {
        // With no address set, the text is dropped and no notification is sent, so an address must
        // be set first.
        if (address != null) {
            address.addressRemarks = temp;
            notifyPropertyChanged(2);
        }
    }

    public boolean isVideoType() {
        // The type codes are compared as plain ints: 3 here, 1 in the two normal checks and 2 in
        // the custom check. A null category makes every one of these checks false.
        return categoryInfo != null && categoryInfo.type == 3;
    }

    public String getFreeIcon() {
        return categoryInfo.free_icon;
    }

    public boolean isNormalType() {
        // isCached splits type 1 into two mutually exclusive cases, this one and isNormalEditType;
        // both are false when the category is null or its type is not 1.
        return categoryInfo != null && !categoryInfo.isCached && categoryInfo.type == 1;
    }

    public boolean isNormalEditType() {
        return categoryInfo != null && categoryInfo.isCached && categoryInfo.type == 1;
    }

    public boolean isCustomType() {
        return categoryInfo != null && categoryInfo.type == 2;
    }

    public String getCategoryName() {
        // Falls back to the prompt "做什么" ("do what") when no category is chosen; a category whose
        // name is null returns null.
        return categoryInfo != null ? categoryInfo.name : "做什么";
    }

    @Bindable
    public String getRequire() {
        return require;
    }

    public void setRequire(String require) {
        this.require = require;
        notifyPropertyChanged(23);
    }

    @Bindable
    public String getAddressName() {
        if (address != null) {
            // Prefers gymName and falls back to the address text: gymName "" with address "A,B"
            // shows "A,B".
            return TextUtils.isEmpty(address.gymName) ? address.address : address.gymName;
        }
        return "";
    }

    public void setAddress(String provName, String cityName) {
        DatingAddress address = new DatingAddress();
        address.provName = provName;
        address.cityName = cityName;
        // Equal names give only the city, ("X","X") → "X". A city of "不限地区" (any area) gives only
        // the province. Any other pair gives "prov,city", ("P","C") → "P,C". TextUtils.equals
        // treats two nulls as equal, so (null, null) leaves address.address null.
        if (TextUtils.equals(provName, cityName)) {
            address.address = cityName;
        } else {
            if (TextUtils.equals("不限地区", cityName)) {
                address.address = provName;
            } else {
                address.address = provName + "," + cityName;
            }
        }
        this.address = address;
        notifyPropertyChanged(1);
    }

    @Override
    public String toString() {
        return "ReleaseInfo{" +
                "price='" + price + '\'' +
                ", pricePosition=" + pricePosition +
                ", delegate_total_price='" + delegate_total_price + '\'' +
                ", cityName='" + cityName + '\'' +
                ", categoryInfo=" + categoryInfo +
                ", showRange=" + showRange +
                ", address=" + address +
                ", mMultiSelectCategory=" + mMultiSelectCategory +
                ", showTimeData='" + showTimeData + '\'' +
                ", require='" + require + '\'' +
                ", mUpImgList=" + mUpImgList +
                ", showAddressRemarks=" + showAddressRemarks +
                ", beginTime='" + beginTime + '\'' +
                ", duration='" + duration + '\'' +
                ", wanSex=" + wanSex +
                ", serviceCount=" + serviceCount +
                ", serviceSelCount=" + serviceSelCount +
                ", videoAddress='" + videoAddress + '\'' +
                ", isAnonymous=" + isAnonymous +
                ", addressRemarksHint='" + addressRemarksHint + '\'' +
                ", order_no='" + order_no + '\'' +
                ", push_mode=" + push_mode +
                ", show_push_mode=" + show_push_mode +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the parcel layout: gameArea is written second, not in
        // declaration order, and the Parcel constructor reads it second as well. A new field must
        // go at the same position in both methods.
        dest.writeString(this.price);
        dest.writeString(this.gameArea);
        dest.writeInt(this.pricePosition);
        dest.writeString(this.delegate_total_price);
        dest.writeString(this.cityName);
        dest.writeParcelable(this.categoryInfo, flags);
        dest.writeByte(this.showRange ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.address, flags);
        dest.writeTypedList(this.mMultiSelectCategory);
        dest.writeString(this.showTimeData);
        dest.writeString(this.require);
        dest.writeTypedList(this.mUpImgList);
        dest.writeByte(this.showAddressRemarks ? (byte) 1 : (byte) 0);
        dest.writeString(this.beginTime);
        dest.writeString(this.duration);
        dest.writeInt(this.wanSex);
        dest.writeInt(this.serviceCount);
        dest.writeInt(this.serviceSelCount);
        dest.writeString(this.videoAddress);
        dest.writeByte(this.isAnonymous ? (byte) 1 : (byte) 0);
        dest.writeString(this.addressRemarksHint);
        dest.writeString(this.order_no);
        dest.writeInt(this.push_mode);
        dest.writeInt(this.show_push_mode);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; one misplaced read shifts every later value.
     */
    protected ReleaseInfo(Parcel in) {
        this.price = in.readString();
        this.gameArea = in.readString();
        this.pricePosition = in.readInt();
        this.delegate_total_price = in.readString();
        this.cityName = in.readString();
        this.categoryInfo = in.readParcelable(CategoryInfo.class.getClassLoader());
        this.showRange = in.readByte() != 0;
        this.address = in.readParcelable(DatingAddress.class.getClassLoader());
        this.mMultiSelectCategory = in.createTypedArrayList(CategoryInfo.CREATOR);
        this.showTimeData = in.readString();
        this.require = in.readString();
        this.mUpImgList = in.createTypedArrayList(UpImgInfo.CREATOR);
        this.showAddressRemarks = in.readByte() != 0;
        this.beginTime = in.readString();
        this.duration = in.readString();
        this.wanSex = in.readInt();
        this.serviceCount = in.readInt();
        this.serviceSelCount = in.readInt();
        this.videoAddress = in.readString();
        this.isAnonymous = in.readByte() != 0;
        this.addressRemarksHint = in.readString();
        this.order_no = in.readString();
        this.push_mode = in.readInt();
        this.show_push_mode = in.readInt();
    }

    public static final Creator<ReleaseInfo> CREATOR = new Creator<ReleaseInfo>() {
        @Override
        public ReleaseInfo createFromParcel(Parcel source) {
            return new ReleaseInfo(source);
        }

        @Override
        public ReleaseInfo[] newArray(int size) {
            return new ReleaseInfo[size];
        }
    };
}
