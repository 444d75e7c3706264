/*
 * Holds the data for one homepage body cell (user info, interests, comment tags, photo and video
 * lists, the profile uid, a selected tab index and wx_sell) and can be passed through a Parcel
 * under a one-int marker scheme.
 */
package com.cylebex.lanmei.almz.homepage.model

import android.os.Parcel
import android.os.Parcelable
import com.norveza.beyond.model.IModel
import com.norveza.beyond.model.TabData
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity
import com.cylebex.lanmei.almz.userdata.UserEntity
import com.cylebex.lanmei.almz.userdata.model.CommentTagInfo
import com.cylebex.lanmei.almz.userdata.model.InterestsConfig
import com.cylebex.lanmei.servicer.model.WxSell

class LMZBodyModel : Parcelable, IModel {
    var tabDataList: ArrayList<TabData<*>>? = null
    var userinfo: UserEntity? = null
    var interest: InterestsConfig? = null
    var comment_data: ArrayList<CommentTagInfo>? = null
    var photos: ArrayList<UploadVideoEntity>? = null
    var videos: ArrayList<UploadVideoEntity>? = null
    var uid: String? = null
    /**
     * Starts at the first tab; nothing in this class changes it.
     */
    var selectTabIndex = 0
    var wx_sell: WxSell? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the marker value 1 is written and no field goes into the parcel, so a copy read
        // back has every field at its default.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<LMZBodyModel?> {
        override fun createFromParcel(parcel: Parcel): LMZBodyModel? {
            // Any nonzero marker yields a new, empty model; a zero marker yields null.
            return if (parcel.readInt() != 0) LMZBodyModel() else null
        }

        override fun newArray(size: Int): Array<LMZBodyModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LMZBodyModel?> = Creator()
    }

}
