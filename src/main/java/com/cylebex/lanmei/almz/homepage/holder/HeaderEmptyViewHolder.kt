/*
 * Binds an empty header row: for type 2 it sets the row height to 70dp in pixels, and for any
 * other type it leaves the height untouched.
 */
package com.cylebex.lanmei.almz.homepage.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.facebook.fresco.helper.utils.DensityUtil

class HeaderEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(type: Int) {
        if (type == 2) {
            val top = DensityUtil.dip2px(itemView.context, 70f)
            itemView.layoutParams.height = top
        }
    }
}
