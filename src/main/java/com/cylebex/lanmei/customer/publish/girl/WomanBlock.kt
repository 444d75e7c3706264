/*
 * Holds one page of the list response: the users and a has_more flag that WomanListRequest reads
 * to decide on paging. It parcels itself as a count, then each user through UserGirlInfo's own
 * parceling, then has_more, and createFromParcel must read in exactly that order.
 */
package com.cylebex.lanmei.customer.publish.girl

import android.os.Parcel
import android.os.Parcelable

import com.cylebex.lanmei.network.model.BaseInfo

data class WomanBlock(
    val list:ArrayList<UserGirlInfo>,
    val has_more: Int): BaseInfo(), Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach({
            it.writeToParcel(parcel, 0)
        })
        parcel.writeInt(has_more)
    }

    companion object CREATOR: Parcelable.Creator<WomanBlock> {
        override fun createFromParcel(parcel: Parcel): WomanBlock {
            var listSize = parcel.readInt()
            val listCount = java.util.ArrayList<UserGirlInfo>(listSize)
            // Counts down from the written size and reads one user per step, e.g. size 3 reads
            // three entries before has_more.
            while (listSize != 0) {
                listCount.add(UserGirlInfo.CREATOR.createFromParcel(parcel) as UserGirlInfo)
                listSize--
            }
            // Read last because writeToParcel writes it after the users.
            val hasNet = parcel.readInt()
            return WomanBlock(listCount, hasNet)
        }

        override fun newArray(size: Int): Array<WomanBlock?> {
            return arrayOfNulls(size)
        }

    }
}
