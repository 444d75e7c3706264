/*
 * Maps the gallery list onto five row kinds for the nested grid. getItemViewType decides by
 * position first and by item class second, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder then dispatches again on the item's class and binds only when the holder type
 * agrees. itemCount is simply mData.size, so it follows the list that LMZVideoGalleryViewHolder
 * refills.
 */
package com.cylebex.lanmei.almz.homepage.video

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norveza.beyond.adapter.BaseAdapter
import com.norveza.beyond.model.IModel
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity
import com.cylebex.lanmei.almz.homepage.holder.HeaderEmptyViewHolder
import com.cylebex.lanmei.almz.homepage.model.LMZAddModel
import com.cylebex.lanmei.almz.homepage.model.LMZItemEmptyModel
import com.cylebex.lanmei.almz.homepage.photo.UserEmptyViewHolder

class VideoGalleryAdapter(context: Context, data: List<IModel>) :
    BaseAdapter<IModel>(context, data) {
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_FOOTER = 1
        private const val TYPE_CONTENT = 2
        private const val TYPE_ADD_ITEM = 3
        private const val TYPE_EMPTY_ITEM = 4
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // 头和尾，初始化一样
            val normalLayout = mLayoutInflater.inflate(R.layout.lmz_homepage_empty_layout, viewGroup, false)
            return HeaderEmptyViewHolder(normalLayout)
        } else if (viewType == TYPE_ADD_ITEM) {
            return VideoAddViewHolder(
                mLayoutInflater,
                R.layout.lmz_homepage_add_video_item,
                viewGroup
            )
        } else if (viewType == TYPE_EMPTY_ITEM) {
            return UserEmptyViewHolder(
                mLayoutInflater,
                R.layout.lmz_homepage_tab_empty,
                viewGroup
            )
        }
        // TYPE_CONTENT and any other unmatched type fall through to the video tile.
        return VideoViewHolder(
            mLayoutInflater,
            R.layout.lmz_homepage_video_item,
            viewGroup
        )
    }

    override fun getItemViewType(position: Int): Int {
        // Position rules win over item class. The first row is always the header and the last
        // always the footer, whatever object sits there, so a list without a trailing spacer would
        // show its last real item with the footer layout.
        if (position == 0) {
            return TYPE_HEADER
        }
        //当前位置加1等于总位置时，是FOOTER
        return if (position == itemCount - 1) {
            TYPE_FOOTER
        } else if (mData[position] is LMZAddModel) {
            TYPE_ADD_ITEM
        } else if (mData[position] is LMZItemEmptyModel) {
            TYPE_EMPTY_ITEM
        } else {
            TYPE_CONTENT
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = mData[position]
        // A mismatch between item class and holder type leaves the row unbound rather than
        // failing.
        if (itemData is UploadVideoEntity) {
            if (holder is VideoViewHolder) {
                holder.bind(itemData, position)
            }
        } else if (itemData is LMZAddModel) {
            if (holder is VideoAddViewHolder) {
                holder.bind(itemData, position)
            }
        } else if (itemData is LMZItemEmptyModel) {
            if (holder is UserEmptyViewHolder) {
                holder.bind(itemData, position)
            }
        } else {
            // Only rows whose item is none of the three classes reach here. Of these, only the
            // footer is bound, with 2. The header at position 0 stays unbound because
            // getItemViewType(0) always returns TYPE_HEADER.
            if (TYPE_FOOTER == getItemViewType(position) && holder is HeaderEmptyViewHolder) {
                holder.bind(2)
            }
        }
    }
}
