/*
 * Video tile in the gallery grid. bind loads the cover image from big_img_url at the tile size and
 * sets a click listener. The listener posts the video's id, URL, cover and dimensions with type 1
 * under RxBus event code 4006. The tile size formula matches VideoAddViewHolder, so add and video
 * tiles line up in the two columns.
 */
package com.cylebex.lanmei.almz.homepage.video

import android.os.Bundle
import android.text.TextUtils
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
import com.safframework.log.L

class VideoViewHolder(layoutInflater: LayoutInflater, resId: Int, parent: ViewGroup) : BaseViewHolder<UploadVideoEntity>(layoutInflater, resId, parent) {

    val sdvAvatar: SimpleDraweeView = itemView.findViewById<View>(R.id.sdv_avatar) as SimpleDraweeView
    private val itemH: Int

    private val itemW: Int
    override fun bind(cellModel: UploadVideoEntity?, position: Int) {
        super.bind(cellModel, position)
        if (cellModel != null) {
            Phoenix.with(sdvAvatar)
                .setWidth(itemW)
                .setHeight(itemH)
                .load(cellModel!!.big_img_url)
        }
        // The listener is replaced on every bind and captures this bind's model, so a recycled
        // tile opens the video it currently shows. Without a non-empty video_url, a tap only logs
        // an error.
        itemView.setOnClickListener {
            if (cellModel != null && !TextUtils.isEmpty(cellModel.video_url)) {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                bundle.putString("video_id", cellModel.video_id)
                bundle.putString("url", cellModel.video_url)
                bundle.putString("cover_url", cellModel.big_img_url)
                // The width and height are passed on as the strings stored on the entity.
                bundle.putString("width", cellModel.width)
                bundle.putString("height", cellModel.height)
                RxBus.get().post(4006, bundle)
            } else {
                L.e("video_url = null")
            }
        }
    }

    init {
        itemH = DensityUtil.dip2px(itemView.context, 275F)
        val displayWidth: Int = DensityUtil.getDisplayWidth(itemView.context)
        itemW = (displayWidth - DensityUtil.dip2px(itemView.context, 45F)) / 2
    }
}
