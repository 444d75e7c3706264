/*
 * Adapter for the nested user-detail list that inflates one detail-row layout per item and binds
 * user data to it.
 */
package com.cylebex.lanmei.almz.homepage.userinfo

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norveza.beyond.adapter.BaseAdapter
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.userdata.UserEntity

class UserDetailAdapter(context: Context, data: List<UserEntity>) : BaseAdapter<UserEntity>(context, data) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return UserDetailViewHolder(mLayoutInflater, R.layout.lmz_user_detail_layout, viewGroup)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is UserDetailViewHolder) {
            // Every position binds the first element rather than mData[pos].
            // LMZUserDetailViewHolder fills its list with at most one user, so the list has zero
            // or one row.
            holder.bind(mData[0], pos)
        }
    }
}
