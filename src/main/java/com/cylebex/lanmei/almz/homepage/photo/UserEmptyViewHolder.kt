/*
 * Binds an empty-state model to a single image, choosing which blank-page drawable to show from
 * the model's type.
 */
package com.cylebex.lanmei.almz.homepage.photo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.norveza.beyond.viewholder.BaseViewHolder
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.homepage.model.LMZItemEmptyModel

class UserEmptyViewHolder(layoutInflater: LayoutInflater, resId: Int, parent: ViewGroup) : BaseViewHolder<LMZItemEmptyModel>(layoutInflater, resId, parent) {
    private var iv_empty_image: ImageView? = itemView.findViewById<View>(R.id.iv_empty_image) as ImageView

    override fun bind(cellModel: LMZItemEmptyModel?, position: Int) {
        super.bind(cellModel, position)

        // Visibility is reset on every bind so the image shows even if a recycled view had it
        // hidden; type 1 selects blankpage_1, and any other type or a null model falls back to
        // blankpage_2.
        iv_empty_image?.visibility = View.VISIBLE
        if (cellModel != null) {
            if (cellModel.type == 1) {
                iv_empty_image?.setImageResource(R.drawable.img_blankpage_1)
            } else {
                iv_empty_image?.setImageResource(R.drawable.img_blankpage_2)
            }
        }
        else {
            iv_empty_image?.setImageResource(R.drawable.img_blankpage_2)
        }


    }
}
