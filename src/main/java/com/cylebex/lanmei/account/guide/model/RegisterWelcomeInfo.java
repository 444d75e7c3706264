/*
 * Parcelable for the welcome screen. It holds two texts, id_1 and id_2, that UseGuideFragment
 * shows in turn, and a nested Id3 with the question panel texts.
 */
package com.cylebex.lanmei.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterWelcomeInfo implements Parcelable {
    /**
     * id_1 : 注册成功
     * id_2 : 欢迎来到全球蓝梅
     * id_3 : {"question_title":"还不知道你想要什么人群？那就一起来测试下吧～","question_1":"喜欢文静的","question_2":"热爱户外运动","title":"今天，你有些不一样！","content":"让科学帮你找到最佳匹配吧","button":"开始测试"}
     */

    public String id_1;
    public String id_2;
    public Id3 id_3;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id_1);
        dest.writeString(this.id_2);
        // The nested Id3 is written as a Parcelable, so the constructor reads it back with Id3's
        // class loader in the same third position.
        dest.writeParcelable(this.id_3, flags);
    }

    public RegisterWelcomeInfo() {
    }

    protected RegisterWelcomeInfo(Parcel in) {
        this.id_1 = in.readString();
        this.id_2 = in.readString();
        this.id_3 = in.readParcelable(Id3.class.getClassLoader());
    }

    public static final Parcelable.Creator<RegisterWelcomeInfo> CREATOR = new Parcelable.Creator<RegisterWelcomeInfo>() {
        @Override
        public RegisterWelcomeInfo createFromParcel(Parcel source) {
            return new RegisterWelcomeInfo(source);
        }

        @Override
        public RegisterWelcomeInfo[] newArray(int size) {
            return new RegisterWelcomeInfo[size];
        }
    };
}
