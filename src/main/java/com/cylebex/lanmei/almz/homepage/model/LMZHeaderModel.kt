/*
 * Carries the user info and wx_sell data for the homepage header and uses the same Parcel scheme
 * as LMZBodyModel: a single marker int is written, and reading it back gives a fresh model with
 * both fields null.
 */
package com.cylebex.lanmei.almz.homepage.model

import android.os.Parcel
import android.os.Parcelable
import com.norveza.beyond.model.IModel
import com.cylebex.lanmei.almz.userdata.UserEntity
import com.cylebex.lanmei.servicer.model.WxSell

class LMZHeaderModel : Parcelable, IModel {
    var userinfo: UserEntity? = null
    var wx_sell: WxSell? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<LMZHeaderModel?> {
        override fun createFromParcel(parcel: Parcel): LMZHeaderModel? {
            // A zero marker reads back as null; any other value reads back as a new header model.
            return if (parcel.readInt() != 0) LMZHeaderModel() else null
        }

        override fun newArray(size: Int): Array<LMZHeaderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LMZHeaderModel?> = Creator()
    }
}
