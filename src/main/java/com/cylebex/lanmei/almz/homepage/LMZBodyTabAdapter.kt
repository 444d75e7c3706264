/*
 * Shows three pages from one shared body model: position 0 is the user detail page, position 1 is
 * the photo gallery and every later position is the video gallery. getItemViewType turns a
 * position into a view type, and onCreateViewHolder builds the matching holder from the same tab
 * layout. onBindViewHolder then gives each holder the shared model and its position.
 */
package com.cylebex.lanmei.almz.homepage

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norveza.beyond.adapter.BaseAdapter
import com.norveza.beyond.model.IModel
import com.norveza.beyond.model.TabData
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.homepage.model.LMZBodyModel
import com.cylebex.lanmei.almz.homepage.photo.LMZPhotoGalleryViewHolder
import com.cylebex.lanmei.almz.homepage.userinfo.LMZUserDetailViewHolder
import com.cylebex.lanmei.almz.homepage.video.LMZVideoGalleryViewHolder

/**
 * The tab data list is cast unchecked to List<IModel> for the base adapter, but binding never
 * reads its items, because every holder is fed mModel instead.
 */
class LMZBodyTabAdapter (context: Context?, data: List<TabData<*>>?, bodyModel: LMZBodyModel)
    : BaseAdapter<IModel>(context, data as List<IModel>?) {

    private val mModel: LMZBodyModel = bodyModel

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (TYPE_USER_DETAIL == viewType) {
            return LMZUserDetailViewHolder(mLayoutInflater.inflate(R.layout.lmz_homepage_tab_layout, viewGroup, false))
        } else if (TYPE_PHOTO == viewType) {
            return LMZPhotoGalleryViewHolder(mLayoutInflater.inflate(R.layout.lmz_homepage_tab_layout, viewGroup, false))
        } else {
            // Any view type other than user detail or photo falls through to the video holder.
            return LMZVideoGalleryViewHolder(mLayoutInflater.inflate(R.layout.lmz_homepage_tab_layout, viewGroup, false))
        }
    }

    /**
     * A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is LMZUserDetailViewHolder) {
            holder.bind(mModel, pos)
        } else if (holder is LMZPhotoGalleryViewHolder) {
            holder.bind(mModel, pos)
        } else if (holder is LMZVideoGalleryViewHolder) {
            holder.bind(mModel, pos)
        }
    }

    /**
     * Only positions 0 and 1 have their own types, so position 2 and position 5 both map to
     * TYPE_VIDEO.
     */
    override fun getItemViewType(position: Int): Int {
        when (position) {
            0 -> return TYPE_USER_DETAIL
            1 -> return TYPE_PHOTO
            else -> return TYPE_VIDEO
        }
    }

    companion object {
        private const val TYPE_USER_DETAIL = 0
        private const val TYPE_PHOTO = 1
        private const val TYPE_VIDEO = 2
    }
}
