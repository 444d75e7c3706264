/*
 * Parcelable container for the registration guide data: the welcome texts, a list of question
 * blocks and a closing Id3 text set. writeToParcel and the Parcel constructor use the same order
 * of welcome, question list, then closing texts. Any change to one must be mirrored in the other.
 */
package com.cylebex.lanmei.account.guide.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GuideBlock implements Parcelable {

    public RegisterWelcomeInfo reg_welcome;

    public ArrayList<QuestionBlock> reg_wel_question;

    public Id3 reg_wel_question_end;

    public GuideBlock() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.reg_welcome, flags);
        dest.writeTypedList(this.reg_wel_question);
        dest.writeParcelable(this.reg_wel_question_end, flags);
    }

    protected GuideBlock(Parcel in) {
        this.reg_welcome = in.readParcelable(RegisterWelcomeInfo.class.getClassLoader());
        // Pairs with writeTypedList above; QuestionBlock.CREATOR rebuilds each element.
        this.reg_wel_question = in.createTypedArrayList(QuestionBlock.CREATOR);
        this.reg_wel_question_end = in.readParcelable(Id3.class.getClassLoader());
    }

    public static final Parcelable.Creator<GuideBlock> CREATOR = new Parcelable.Creator<GuideBlock>() {
        @Override
        public GuideBlock createFromParcel(Parcel source) {
            return new GuideBlock(source);
        }

        @Override
        public GuideBlock[] newArray(int size) {
            return new GuideBlock[size];
        }
    };
}
