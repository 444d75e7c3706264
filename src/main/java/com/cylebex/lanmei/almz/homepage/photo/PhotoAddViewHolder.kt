/*
 * Shows the add-photo tile in the album grid: the image is sized to a square a third of the screen
 * width less 40dp, and a tap posts bus event 4007 asking for an album upload.
 */
package com.cylebex.lanmei.almz.homepage.photo

import android.os.Bundle
import android.widget.ImageView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norveza.beyond.rxbus.RxBus
import com.norveza.beyond.viewholder.BaseViewHolder
import com.facebook.fresco.helper.utils.DensityUtil
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.homepage.model.LMZAddModel

class PhotoAddViewHolder(layoutInflater: LayoutInflater, resId: Int, parent: ViewGroup) :
    BaseViewHolder<LMZAddModel?>(layoutInflater, resId, parent) {

    val sdvAvatar: ImageView
    private val itemW: Int


    init {
        sdvAvatar = itemView.findViewById<View>(R.id.iv_avatar) as ImageView
        val screenWidth = DensityUtil.getDisplayWidth(itemView.context)
        // Screen width minus 40dp, split into three columns. For example, 1080px at density 3
        // gives (1080 - 120) / 3 = 320px.
        itemW = (screenWidth - DensityUtil.dip2px(itemView.context, 40f)) / 3
    }

    override fun bind(cellModel: LMZAddModel?, position: Int) {
        super.bind(cellModel, position)
        // The existing layout params are changed in place, so the square size applies on the
        // view's next layout pass.
        val params = sdvAvatar.layoutParams
        params.width = itemW
        params.height = itemW
        itemView.setOnClickListener(View.OnClickListener {
            val data = Bundle()
            data.putInt("type", 2) // 上传相册
            // PhotoViewHolder posts the same event code 4007; the receiver tells them apart by the
            // "type" key, which is 2 here.
            RxBus.get().post(4007, data)
        })
    }
}
