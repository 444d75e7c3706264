/*
 * Shows a header row at position 0 bound with an LMZHeaderModel, and body rows at later positions
 * bound with an LMZBodyModel taken from mData. The adapter keeps the most recently created body
 * holder so that outside callers can forward setCurrentItem, setCurrentItem2 and destroy to it.
 * The page change listener given to the constructor is handed to each body holder it creates.
 * Calls made before any body holder exists do nothing.
 */
package com.cylebex.lanmei.almz.homepage

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.norveza.beyond.adapter.BaseAdapter
import com.norveza.beyond.model.IModel
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.homepage.holder.LMZBodyViewHolder
import com.cylebex.lanmei.almz.homepage.holder.LMZHeaderViewHolder
import com.cylebex.lanmei.almz.homepage.model.LMZBodyModel
import com.cylebex.lanmei.almz.homepage.model.LMZHeaderModel

class LMZHomepageAdapter (context: Context?, data: List<IModel>?, onPageChangeCallback: ViewPager.OnPageChangeListener) : BaseAdapter<IModel>(context, data) {

    /**
     * Each new body holder overwrites this reference, so only the last one created is reached by
     * setCurrentItem, setCurrentItem2 and destroy.
     */
    private var mBodyViewHolder: LMZBodyViewHolder? = null
    private val mPageChangeCallback: ViewPager.OnPageChangeListener = onPageChangeCallback

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (TYPE_HEADER == viewType) {
            LMZHeaderViewHolder(mLayoutInflater, R.layout.lmz_homepage_header_layout, viewGroup, null)
        } else {
            // The stored listener is passed to the body holder here, so page changes inside the
            // body reach the caller.
            mBodyViewHolder = LMZBodyViewHolder(mLayoutInflater.inflate(R.layout.lmz_homepage_body_layout, viewGroup, false), mPageChangeCallback)
            return mBodyViewHolder!!
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (pos == 0) {
            if (holder is LMZHeaderViewHolder) {
                // The cast throws ClassCastException if the first data item is not an
                // LMZHeaderModel; later items must likewise be LMZBodyModel.
                val model = mData[pos] as LMZHeaderModel
                holder.bind(model, pos)
            }
        } else {
            if (holder is LMZBodyViewHolder) {
                val model = mData[pos] as LMZBodyModel
                holder.bind(model, pos)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, so position 1 and position 2 both map to TYPE_BODY.
        return if (position == 0) TYPE_HEADER else TYPE_BODY
    }

    /**
     * This is a no-op until onCreateViewHolder has built a body holder.
     */
    fun setCurrentItem(item: Int) {
        mBodyViewHolder?.setCurrentItem(item)
    }

    fun setCurrentItem2(item: Int) {
        mBodyViewHolder?.setCurrentItem2(item)
    }

    fun destroy() {
        mBodyViewHolder?.destroy()
    }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_BODY = 1
    }
}
