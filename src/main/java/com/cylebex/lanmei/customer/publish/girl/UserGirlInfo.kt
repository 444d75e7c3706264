/*
 * Holds one user row of the list: identity, display data and a mutable check flag that the list
 * screen toggles. Parceling writes only a marker int, and createFromParcel returns a fresh default
 * instance when the marker is nonzero, or null when it is zero.
 */
package com.cylebex.lanmei.customer.publish.girl

import android.os.Parcel
import android.os.Parcelable

import com.norveza.beyond.model.IModel

class UserGirlInfo : IModel, Parcelable {
    var sex: Int = 0
    /**
     * Compared with == to match users between a selection and the loaded list.
     */
    var coach_uid: Long? = 0
    var nickname: String? = null
    var face: String? = null
    var age = 0
    /**
     * Selection state, toggled by WomanListFragment and set to true by WomanListRequest.checkUser.
     */
    var check = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object CREATOR: Parcelable.Creator<UserGirlInfo> {
        override fun createFromParcel(parcel: Parcel): UserGirlInfo? {
            return if (parcel.readInt() != 0) {
                UserGirlInfo()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<UserGirlInfo?> {
            return arrayOfNulls(size)
        }

    }
}
