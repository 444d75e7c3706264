/*
 * Add tile in the video grid. It sizes its image to one grid cell and, when tapped, posts a bundle
 * with type 2 under event code 4006 on RxBus.
 */
package com.cylebex.lanmei.almz.homepage.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.norveza.beyond.rxbus.RxBus
import com.norveza.beyond.viewholder.BaseViewHolder
import com.facebook.fresco.helper.utils.DensityUtil
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.homepage.model.LMZAddModel

class VideoAddViewHolder(layoutInflater: LayoutInflater, resId: Int, parent: ViewGroup) : BaseViewHolder<LMZAddModel>(layoutInflater, resId, parent) {

    val sdvAvatar: ImageView = itemView.findViewById<View>(R.id.iv_avatar) as ImageView
    private val itemH: Int

    private val itemW: Int
    override fun bind(cellModel: LMZAddModel, position: Int) {
        super.bind(cellModel, position)
        val layoutParams = sdvAvatar.layoutParams
        layoutParams.width = itemW
        layoutParams.height = itemH
        itemView.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("type", 2)
            RxBus.get().post(4006, bundle)
        }
    }

    init {
        itemH = DensityUtil.dip2px(itemView.context, 275F)
        val displayWidth: Int = DensityUtil.getDisplayWidth(itemView.context)
        // Half of the screen width left after 45dp. For example, a 1080px-wide screen at density 3
        // gives (1080 - 135) / 2 = 472px with integer division.
        itemW = (displayWidth - DensityUtil.dip2px(itemView.context, 45F)) / 2
    }
}
