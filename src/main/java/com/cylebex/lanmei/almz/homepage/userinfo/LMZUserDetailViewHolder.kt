/*
 * Hosts a nested vertical list inside an outer list row and feeds it one user built from a body
 * model. The constructor wires the child list, layout manager and adapter once. Each bind then
 * refills the list it handed to the adapter and asks the adapter to redraw.
 */
package com.cylebex.lanmei.almz.homepage.userinfo

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.homepage.model.LMZBodyModel
import com.cylebex.lanmei.almz.homepage.widgets.ChildRecyclerView
import com.cylebex.lanmei.almz.userdata.UserEntity

class LMZUserDetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var mUserInfo: UserEntity? = null
    private val mDataList = ArrayList<UserEntity>()
    private var mChildRecyclerView: ChildRecyclerView? = null
    private var mAdapter: UserDetailAdapter? = null

    init {
        mChildRecyclerView = itemView.findViewById<View>(R.id.child_recycler_view) as ChildRecyclerView
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        mChildRecyclerView?.layoutManager = layoutManager
        mAdapter = UserDetailAdapter(itemView.context, mDataList)
        mChildRecyclerView?.adapter = mAdapter
    }

    fun bind(cellModel: LMZBodyModel, position: Int) {
        // The extra fields are written onto the user entity object itself, so that entity is
        // changed in place. A null userinfo skips them all and leaves the child list empty.
        mUserInfo = cellModel.userinfo
        mUserInfo?.interestBlock = cellModel.interest
        mUserInfo?.comment_data = cellModel.comment_data
        mUserInfo?.wx_sell = cellModel.wx_sell
        // the child list only ever shows the current user
        mDataList.clear()
        mUserInfo?.let { mDataList.add(it) }
        mAdapter?.notifyDataSetChanged()
    }


}
