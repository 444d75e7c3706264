/*
 * Feeds WomanListRequest's paged items to a RecyclerView using one row layout. The base adapter
 * supplies the inflater, item list and click listener. This class creates WomanViewHolder rows,
 * binds each position's UserGirlInfo and reports a single view type.
 */
package com.cylebex.lanmei.customer.publish.girl

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norveza.beyond.adapter.BasePagingListAdapter
import com.norveza.beyond.listener.OnItemClickListener
import com.cylebex.lanmei.R

class WomanListAdapter : BasePagingListAdapter<WomanListRequest> {

    constructor(baseList: WomanListRequest?) : super(baseList) {
    }

    override fun onCreateBLMViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // The safe cast gives null when the registered listener is not an
        // OnItemClickListener<UserGirlInfo>, and the holder then receives null.
        return WomanViewHolder(mLayoutInflater, R.layout.user_girl_item, parent, mOnItemClickListener as? OnItemClickListener<UserGirlInfo>)
    }

    override fun onBindBLMViewHolder(holder: RecyclerView.ViewHolder?, position: Int, viewType: Int) {
        // The item is cast before the holder type is checked.
        val item = mList.items[position] as UserGirlInfo
        if (holder is WomanViewHolder) {
            holder.bind(item, position)
        }
    }

    override fun getBLMItemViewType(position: Int): Int {
        // Every row has the same type, so only one holder kind is ever created.
        return 1
    }
}
