package com.cylebex.lanmei.customer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylebex.lanmei.common.model.CategoryInfo;

import java.util.ArrayList;

/**
 * What can be published: the categories, their group tabs, the hot ones, the open cities and the
 * user's recent orders (republished as they were).
 */
public class SpeedyData implements Parcelable {

    public ArrayList<CategoryInfo> category_list;
    public ArrayList<CategoryIconInfo> category_type_list;
    public ArrayList<Integer> hot_category_list;
    public ArrayList<String> select_city;
    public ArrayList<CategoryInfo> history_list;
    // set while offline dating needs the knight medal; cleared once it is bought
    public String open_gentleman;

    public SpeedyData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(category_list);
        dest.writeTypedList(category_type_list);
        dest.writeList(hot_category_list);
        dest.writeStringList(select_city);
        dest.writeTypedList(history_list);
        dest.writeString(open_gentleman);
    }

    protected SpeedyData(Parcel in) {
        category_list = in.createTypedArrayList(CategoryInfo.CREATOR);
        category_type_list = in.createTypedArrayList(CategoryIconInfo.CREATOR);
        hot_category_list = in.readArrayList(Integer.class.getClassLoader());
        select_city = in.createStringArrayList();
        history_list = in.createTypedArrayList(CategoryInfo.CREATOR);
        open_gentleman = in.readString();
    }

    public static final Creator<SpeedyData> CREATOR = new Creator<SpeedyData>() {
        @Override
        public SpeedyData createFromParcel(Parcel source) {
            return new SpeedyData(source);
        }

        @Override
        public SpeedyData[] newArray(int size) {
            return new SpeedyData[size];
        }
    };
}
