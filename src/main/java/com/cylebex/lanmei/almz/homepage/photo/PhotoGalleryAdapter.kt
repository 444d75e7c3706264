/*
 * Turns the list built by LMZPhotoGalleryViewHolder into grid cells. getItemViewType first picks a
 * type by position, then by model class. onCreateViewHolder maps each type to a layout and holder.
 * onBindViewHolder dispatches on the model class again and binds only when the holder class
 * matches.
 */
package com.cylebex.lanmei.almz.homepage.photo

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norveza.beyond.adapter.BaseAdapter
import com.norveza.beyond.model.IModel
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity
import com.cylebex.lanmei.almz.homepage.holder.HeaderEmptyViewHolder
import com.cylebex.lanmei.almz.homepage.model.LMZAddModel
import com.cylebex.lanmei.almz.homepage.model.LMZItemEmptyModel

/**
 * 相册
 */
class PhotoGalleryAdapter(context: Context, data: List<IModel>) :
    BaseAdapter<IModel>(context, data) {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header and footer share the spacer layout and holder.
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            val view: View = mLayoutInflater.inflate(
                R.layout.lmz_homepage_empty_layout,
                viewGroup,
                false
            )
            return HeaderEmptyViewHolder(view)
        } else if (viewType == TYPE_ADD_ITEM) {
            return PhotoAddViewHolder(mLayoutInflater, R.layout.lmz_homepage_add_photo_item, viewGroup)
        } else if (viewType == TYPE_EMPTY_ITEM) {
            return UserEmptyViewHolder(mLayoutInflater, R.layout.lmz_homepage_tab_empty, viewGroup)
        }else {
            // TYPE_CONTENT, and any other type, falls through to the photo cell.
            return PhotoViewHolder(mLayoutInflater, R.layout.lmz_homepage_photo_item, viewGroup)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position is checked before class, so entry 0 and the last entry are spacers whatever
        // model they hold; with a single entry, position 0 is the header.
        if (position == 0) {
            return TYPE_HEADER
        } else if (position == itemCount - 1) {
            return TYPE_FOOTER
        } else {
            val model = mData[position]
            if (model is LMZAddModel) {
                return TYPE_ADD_ITEM
            } else if (model is LMZItemEmptyModel) {
                return TYPE_EMPTY_ITEM
            } else {
                return TYPE_CONTENT
            }
        }
    }


    override fun getItemCount(): Int {
        // The count is the list size itself, because the spacers are real entries rather than
        // extra slots.
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val `object` = mData[pos]
        if (`object` is UploadVideoEntity) {
            if (holder is PhotoViewHolder) {
                holder.bind(`object`, pos)
            }
        } else if (`object` is LMZAddModel) {
            if (holder is PhotoAddViewHolder) {
                holder.bind(`object`, pos)
            }
        } else if (`object` is LMZItemEmptyModel) {
            if (holder is UserEmptyViewHolder) {
                holder.bind(`object`, pos)
            }
        } else if (1 == getItemViewType(pos)) {
            if (holder is HeaderEmptyViewHolder) {
                holder.bind(2)
            }
        }
    }


    companion object {
        /**
         * onBindViewHolder compares against the literal 1, which is TYPE_FOOTER.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_CONTENT = 2
        private const val TYPE_ADD_ITEM = 3
        private const val TYPE_EMPTY_ITEM = 4
    }
}
