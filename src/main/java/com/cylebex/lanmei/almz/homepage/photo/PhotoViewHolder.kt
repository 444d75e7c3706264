/*
 * Shows one photo in the album grid. It loads the entity's small image through Phoenix as a square
 * a third of the screen width less 40dp, and a tap posts bus event 4007 with type 1 and the cell's
 * adapter position.
 */
package com.cylebex.lanmei.almz.homepage.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norveza.beyond.rxbus.RxBus
import com.norveza.beyond.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.helper.Phoenix
import com.facebook.fresco.helper.utils.DensityUtil
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity

class PhotoViewHolder(layoutInflater: LayoutInflater, resId: Int, parent: ViewGroup) :
    BaseViewHolder<UploadVideoEntity?>(layoutInflater, resId, parent) {

    val sdvAvatar: SimpleDraweeView
    private val itemW: Int

    override fun bind(cellModel: UploadVideoEntity?, position: Int) {
        super.bind(cellModel, position)
        // A null model skips the image load, but the click listener below is still set.
        if (cellModel != null) {
            Phoenix.with(sdvAvatar)
                .setWidth(itemW)
                .setHeight(itemW)
                .load(cellModel.small_img_url)
        }
        itemView.setOnClickListener(View.OnClickListener {
            val data = Bundle()
            data.putInt("type", 1) // 打开相册
            // This is the adapter position, which counts the leading spacer and, on one's own
            // profile, the add tile. So the first photo sends 2 there and 1 on other profiles.
            data.putInt("position", position)
            RxBus.get().post(4007, data)
        })
    }

    init {
        sdvAvatar = itemView.findViewById<View>(R.id.sdv_avatar) as SimpleDraweeView
        val screenWidth = DensityUtil.getDisplayWidth(itemView.context)
        // Same formula as PhotoAddViewHolder, so photo cells and the add tile are the same size.
        itemW = (screenWidth - DensityUtil.dip2px(itemView.context, 40f)) / 3
    }
}
