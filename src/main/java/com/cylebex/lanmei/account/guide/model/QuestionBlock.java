/*
 * Parcelable for one guide question: its title, the answer texts in item, a button label and a
 * list of OptionsInfo entries.
 */
package com.cylebex.lanmei.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuestionBlock implements Parcelable {

    /**
     * title : 在看重他人之前,你最看重自己的哪些
     * item : ["身材苗条","皮肤雪白","肌肉结实","身材高挑","运动健将","眼睛深邃"]
     */

    public String title;
    public ArrayList<String> item;
    public String button;
    public ArrayList<OptionsInfo> optionsInfos;

    public QuestionBlock() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeStringList(this.item);
        // Parcel order is title, item, optionsInfos, button, unlike the field declaration order;
        // the constructor reads in exactly this order.
        dest.writeList(this.optionsInfos);

        dest.writeString(this.button);
    }

    protected QuestionBlock(Parcel in) {
        this.title = in.readString();
        this.item = in.createStringArrayList();
        // readList appends into an existing list, so a fresh list is created first; OptionsInfo's
        // class loader lets the elements be rebuilt.
        this.optionsInfos = new ArrayList<>();
        in.readList(this.optionsInfos, OptionsInfo.class.getClassLoader());
        this.button = in.readString();

    }

    public static final Parcelable.Creator<QuestionBlock> CREATOR = new Parcelable.Creator<QuestionBlock>() {
        @Override
        public QuestionBlock createFromParcel(Parcel source) {
            return new QuestionBlock(source);
        }

        @Override
        public QuestionBlock[] newArray(int size) {
            return new QuestionBlock[size];
        }
    };
}
