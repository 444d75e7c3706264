/*
 * Shows the homepage album section as a three-column grid inside a ChildRecyclerView. bind
 * rebuilds one shared list and then tells the adapter to refresh. The list holds a leading spacer,
 * then either the add tile (own profile) or an empty placeholder (someone else's profile with no
 * photos), then the photos, then a trailing spacer. The adapter and both span lookups read this
 * list, so its first and last entries must stay spacers.
 */
package com.cylebex.lanmei.almz.homepage.photo

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norveza.beyond.model.IModel
import com.facebook.fresco.helper.utils.DensityUtil
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity
import com.cylebex.lanmei.almz.divider.GridItemDecor
import com.cylebex.lanmei.almz.homepage.model.LMZAddModel
import com.cylebex.lanmei.almz.homepage.model.LMZBodyModel
import com.cylebex.lanmei.almz.homepage.model.LMZEmptyModel
import com.cylebex.lanmei.almz.homepage.model.LMZItemEmptyModel
import com.cylebex.lanmei.almz.homepage.widgets.ChildRecyclerView
import com.cylebex.lanmei.sharedpref.AppConfig

/**
 * 相册
 */

class LMZPhotoGalleryViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The same instance is handed to PhotoGalleryAdapter; bind clears and refills it in place, so
     * the adapter sees new data once notifyDataSetChanged runs.
     */
    private val mDataList = ArrayList<IModel>()
    private var mChildRecyclerView: ChildRecyclerView? = null
    private var mAdapter: PhotoGalleryAdapter? = null
    private var mPhotos: ArrayList<UploadVideoEntity>? = null
    private var mUid: String? = null

    init {
        mChildRecyclerView = itemView.findViewById<View>(R.id.child_recycler_view) as ChildRecyclerView
        mChildRecyclerView?.setPadding(
            DensityUtil.dip2px(itemView.context, 10f), 0,
            DensityUtil.dip2px(itemView.context, 10f), 0
        )
        // Three columns, orientation 1 (vertical), not reversed.
        val manager = GridLayoutManager(itemView.context, 3, 1, false)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The first and last entries are spacers and take the full row. For example, the
                // add tile plus 4 photos gives 7 entries: positions 0 and 6 span 3, and positions
                // 1 to 5 fill one cell each.
                return if (position == 0 || position == mDataList.size - 1) 3 else 1
            }
        }
        mChildRecyclerView?.layoutManager = manager

        val decor = GridItemDecor()
            .setMarginTop(DensityUtil.dip2px(itemView.context, 3.5f))
            .setMarginBottom(DensityUtil.dip2px(itemView.context, 3.0f))
            .filter { position ->
                return@filter position == 0
            }.build()
        mChildRecyclerView?.addItemDecoration(decor)
        mAdapter = PhotoGalleryAdapter(itemView.context, mDataList)
        mChildRecyclerView?.adapter = mAdapter
    }

    fun bind(cellModel: LMZBodyModel, position: Int) {
        mUid = cellModel.uid
        mPhotos = cellModel.photos
        // Clearing first keeps repeated binds from appending duplicate entries.
        if (mDataList.size > 0) mDataList.clear()


        mDataList.add(LMZEmptyModel())
        val uid = AppConfig.uid.get()
        val photos = mPhotos
        // The page counts as someone else's when the model has no uid, or when its uid differs
        // from the stored login uid compared as strings.
        if (TextUtils.isEmpty(mUid) || !TextUtils.equals(mUid, uid.toString())) { // 别人主页查看
            if (photos == null || photos.isEmpty()) {
                // 空数据
                val layoutManager = GridLayoutManager(itemView.context, 3, 1, false)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0 || mDataList.getOrNull(position) is LMZItemEmptyModel || position == mDataList.size - 1) 3 else 1
                    }
                }
                mChildRecyclerView?.layoutManager = layoutManager

                val itemEmptyModel = LMZItemEmptyModel()
                itemEmptyModel.type = 1
                mDataList.add(itemEmptyModel)
            }
        } else {
            // On one's own profile the add tile sits directly after the leading spacer, so it
            // takes the first grid cell, ahead of every photo.
            val addModel = LMZAddModel()
            mDataList.add(addModel)
        }

        // A null list adds nothing, which leaves only the spacers plus the add tile or the
        // placeholder.
        if (photos != null) {
            for (photo in photos) {
                mDataList.add(photo)
            }
        }
        // The trailing spacer keeps the last position a spacer, which getSpanSize and the
        // adapter's getItemViewType both rely on.
        mDataList.add(LMZEmptyModel())
        mAdapter?.notifyDataSetChanged()
    }

}
