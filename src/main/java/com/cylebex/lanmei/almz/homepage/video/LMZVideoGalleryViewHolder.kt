/*
 * Shows one user's uploaded videos inside a page cell as a nested two-column grid. The constructor
 * sets up the child RecyclerView, its span rule, spacing and a VideoGalleryAdapter built on
 * mDataList, so bind only refills that list and calls notifyDataSetChanged. bind wraps the rows in
 * a leading and a trailing LMZEmptyModel, which the adapter shows as header and footer. Between
 * them come an add tile when the cell belongs to the signed-in user, or an empty-state row when
 * another user has no videos, and then the videos.
 */
package com.cylebex.lanmei.almz.homepage.video

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norveza.beyond.model.IModel
import com.facebook.fresco.helper.utils.DensityUtil
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.apply.auth.utils.UploadVideoEntity
import com.cylebex.lanmei.almz.divider.AbsItemDecor
import com.cylebex.lanmei.almz.divider.GridItemDecor
import com.cylebex.lanmei.almz.homepage.model.LMZAddModel
import com.cylebex.lanmei.almz.homepage.model.LMZBodyModel
import com.cylebex.lanmei.almz.homepage.model.LMZEmptyModel
import com.cylebex.lanmei.almz.homepage.model.LMZItemEmptyModel
import com.cylebex.lanmei.almz.homepage.widgets.ChildRecyclerView
import com.cylebex.lanmei.sharedpref.AppConfig

class LMZVideoGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var mChildRecyclerView: ChildRecyclerView? = null
    private var mAdapter: VideoGalleryAdapter? = null
    /**
     * The adapter is given this same list and both span lookups read it, so it is changed in place
     * rather than replaced.
     */
    private val mDataList: ArrayList<IModel> = ArrayList()
    private var mPhotos: ArrayList<UploadVideoEntity>? = null
    private var mUid: String? = null
    fun bind(cellModel: LMZBodyModel, position: Int) {
        mUid = cellModel.uid
        mPhotos = cellModel.videos
        mDataList.clear()
        mDataList.add(LMZEmptyModel())
        val sUid = AppConfig.uid.get()
        // The cell's uid is compared as text with the stored signed-in uid. A match means the
        // viewer's own page, which gets an add tile before the videos even when the video list is
        // empty.
        if (!TextUtils.isEmpty(mUid) && TextUtils.equals(mUid, sUid.toString() + "")) {
            mDataList.add(LMZAddModel())
        } else if (mPhotos == null || mPhotos!!.isEmpty()) {
            // This branch runs only for another user's page with no videos. The layout manager it
            // installs also spans the LMZItemEmptyModel row across both columns.
            val gridLayoutManager =
                GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0 || mDataList.getOrNull(position) is LMZItemEmptyModel || position == mDataList.size - 1) {
                        2 //占2格
                    } else {
                        1 //占1格
                    }
                }
            }
            mChildRecyclerView?.layoutManager = gridLayoutManager
            val model: LMZItemEmptyModel = LMZItemEmptyModel()
            model.type = 2
            mDataList.add(model)
        }
        if (mPhotos != null) {
            for (photo in mPhotos!!) {
                mDataList.add(photo)
            }
        }
        // For example, an own page with three videos gives [empty, add, v1, v2, v3, empty].
        // Positions 0 and 5 take both columns, so add and v1 share one row and v2 and v3 share the
        // next.
        mDataList.add(LMZEmptyModel())
        mAdapter?.notifyDataSetChanged()
    }

    init {
        mChildRecyclerView = itemView.findViewById<View>(R.id.child_recycler_view) as ChildRecyclerView
        if (mChildRecyclerView != null) {
            mChildRecyclerView!!.setPadding(
                DensityUtil.dip2px(itemView.context, 15F),
                0,
                0,
                0
            )
        }

        val gridLayoutManager = GridLayoutManager(itemView.context, 2, RecyclerView.VERTICAL, false)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Header and footer rows take both columns, and every other row takes one.
                return if (position == 0 || position == mDataList.size - 1) {
                    2
                } else {
                    1
                }
            }
        }
        mChildRecyclerView?.layoutManager = gridLayoutManager
        // Built with a 15dp bottom margin and a filter that matches only position 0.
        val gridItemDecor: AbsItemDecor<*> =
            GridItemDecor().setMarginBottom(
                DensityUtil.dip2px(
                    itemView.context,
                    15F
                )
            )
                .filter { position: Int -> position == 0 }.build()
        mChildRecyclerView?.addItemDecoration(gridItemDecor)
        mAdapter = VideoGalleryAdapter(itemView.context, mDataList)
        mChildRecyclerView?.adapter = mAdapter
    }
}
