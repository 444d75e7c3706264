/*
 * Plain Parcelable holder for seven text fields, used both for the welcome screen's question panel
 * and for a GuideBlock's closing texts. The strings are written and read in one fixed order.
 * Adding a field means adding it at the same position in both writeToParcel and the Parcel
 * constructor, or every later field shifts.
 */
package com.cylebex.lanmei.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Id3 implements Parcelable {
    /**
     * question_title : 还不知道你想要什么人群？那就一起来测试下吧～
     * question_1 : 喜欢文静的
     * question_2 : 热爱户外运动
     * title : 今天，你有些不一样！
     * content : 让科学帮你找到最佳匹配吧
     * button : 开始测试
     */

    public String question_title;
    public String question_1;
    public String question_2;
    public String title;
    public String content;
    public String button;
    /**
     * Not listed in the sample above and not read by UseGuideFragment, but still carried through
     * the parcel as the last string.
     */
    public String jump_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question_title);
        dest.writeString(this.question_1);
        dest.writeString(this.question_2);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.button);
        dest.writeString(this.jump_url);
    }

    public Id3() {
    }

    protected Id3(Parcel in) {
        this.question_title = in.readString();
        this.question_1 = in.readString();
        this.question_2 = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.button = in.readString();
        this.jump_url = in.readString();
    }

    public static final Parcelable.Creator<Id3> CREATOR = new Parcelable.Creator<Id3>() {
        @Override
        public Id3 createFromParcel(Parcel source) {
            return new Id3(source);
        }

        @Override
        public Id3[] newArray(int size) {
            return new Id3[size];
        }
    };
}
