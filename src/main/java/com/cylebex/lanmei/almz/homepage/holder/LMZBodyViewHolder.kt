/*
 * Hosts a horizontal ViewPager2 whose pages come from the model's tab list, and keeps a
 * NavTabContainer tab strip in step with it. bind installs the adapter, jumps to the model's
 * selected index and then sets up the strip with that index. Page events from the pager go both to
 * the strip and to the listener passed to the constructor, while tab clicks and the setCurrentItem
 * methods move the pager. destroy removes the pager callback.
 */
package com.cylebex.lanmei.almz.homepage.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.norveza.beyond.model.TabData
import com.norveza.beyond.widgets.viewpagertab.NavTabContainer
import com.norveza.beyond.widgets.viewpagertab.OnNavTabItemClickListener
import com.cylebex.lanmei.R
import com.cylebex.lanmei.almz.homepage.LMZBodyTabAdapter
import com.cylebex.lanmei.almz.homepage.model.LMZBodyModel

class LMZBodyViewHolder(itemView: View, private val mPageChangeCallback: ViewPager.OnPageChangeListener) :
        RecyclerView.ViewHolder(itemView), OnNavTabItemClickListener {

    private val mTabContainer: NavTabContainer = itemView.findViewById(R.id.pager_tab_container)
    private val mViewPager: ViewPager2 = itemView.findViewById(R.id.viewPager)

    /**
     * Holds the last page index set by bind, a tab click, a setCurrentItem call or a page
     * selection. showTabIndicator passes it to the strip as the starting tab.
     */
    var mRestoreSelectedPanel = 0
    var mTabDataList: ArrayList<TabData<*>>? = null

    fun bind(cellModel: LMZBodyModel, position: Int) {
        mTabDataList = cellModel.tabDataList
        // Unregistering first stops a rebound holder from adding the same callback twice, which
        // would deliver every page event twice.
        mViewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback)
        mViewPager.registerOnPageChangeCallback(mOnPageChangeCallback)
        mViewPager.orientation = RecyclerView.HORIZONTAL
        // The !! throws if the model has no tab list, and it runs before any view state is
        // changed.
        mViewPager.adapter = LMZBodyTabAdapter(itemView.context, mTabDataList!!, cellModel)
        mRestoreSelectedPanel = cellModel.selectTabIndex
        // The jump has no scroll animation, so bind lands directly on the saved tab.
        mViewPager.setCurrentItem(mRestoreSelectedPanel, false)
        showTabIndicator()
    }

    /**
     * Each event goes to the tab strip first and then to the outer listener. onPageSelected also
     * records the index, so later rebuilds of the strip start from the page the user last saw.
     */
    val mOnPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            mTabContainer.onPageScrolled(position, positionOffset)
            mPageChangeCallback.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            mTabContainer.onPageScrollStateChanged(state)
            mPageChangeCallback.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            mRestoreSelectedPanel = position
            mTabContainer.onPageSelected(position)
            mPageChangeCallback.onPageSelected(position)
        }
    }

    fun destroy() {
        mViewPager.unregisterOnPageChangeCallback(mOnPageChangeCallback)
    }

    override fun onNavTabItemClick(view: View?, position: Int) {
        mRestoreSelectedPanel = position
        mViewPager.currentItem = position
    }

    /**
     * This switch is animated. setCurrentItem2 makes the same jump without animation.
     */
    fun setCurrentItem(position: Int) {
        mRestoreSelectedPanel = position
        mViewPager.currentItem = position
    }

    fun setCurrentItem2(position: Int) {
        mRestoreSelectedPanel = position
        mViewPager.setCurrentItem(position, false)
    }

    private fun showTabIndicator() {
        val indicatorTextSize = 16
        mTabContainer.setTabTextSizes(indicatorTextSize, indicatorTextSize)
        mTabContainer.setTabTextColors(ContextCompat.getColor(itemView.context, R.color.lmz_gray_dcdcdc), ContextCompat.getColor(itemView.context, R.color.lmz_red_fa7268))
        mTabContainer.setSelectedIndicatorColor(ContextCompat.getColor(itemView.context, R.color.lmz_red_fa7268))
        mTabContainer.setOnItemClickListener(this)
        // The strip gets the tab list and the start index. The onPageSelected call below then
        // marks that index so the strip matches the page that bind selected.
        mTabContainer.setData(mTabDataList, mRestoreSelectedPanel)
        mTabContainer.visibility = View.VISIBLE
        mTabContainer.onPageSelected(mRestoreSelectedPanel)
    }
}
