/*
 * Shows a paged list of users for choosing who cannot see something, with a header "select all"
 * toggle and a confirm button in the action bar. WomanListRequest loads the pages. setData first
 * marks users from the incoming selectUser list as checked, then lets the base class render, then
 * switches between the list and an empty message. Row taps and the header toggle change each
 * item's check flag and refresh the adapter, and check() recomputes the header state. Confirm
 * gathers the checked users, posts them on RxBus under code 1102 and navigates back.
 */
package com.cylebex.lanmei.customer.publish.girl

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.norveza.beyond.listener.OnItemClickListener
import com.norveza.beyond.rxbus.RxBus
import com.norveza.beyond.ui.fragment.BasePagingListFragment
import com.cylebex.lanmei.R
import com.cylebex.lanmei.nav.Navigator
import com.safframework.log.L

/**
 * 选择谁不可见的用户列表
 */
class WomanListFragment : BasePagingListFragment<WomanListRequest, WomanListView, WomanListViewModel>,
        WomanListView, OnItemClickListener<UserGirlInfo> {

    var rl_top_check: RelativeLayout? = null
    var fl_data_list: FrameLayout? = null
    var ll_check: LinearLayout? = null
    var tv_check: TextView? = null
    var iv_check: ImageView? = null
    /**
     * Tracks whether every loaded item is checked and drives the header icon and text.
     */
    var checkAll = false
    /**
     * Set by ObjectFragmentProvider before display; this class only logs it.
     */
    var feedId: Int? = null
    /**
     * Previously confirmed users, matched by coach_uid in setData; null means nothing is
     * preselected.
     */
    var selectUser: ArrayList<UserGirlInfo>? = null

    init {
        L.i("==========init==========")
    }

    constructor() : super() {
        L.i("==========constructor==========")
    }

    override fun rebindActionBar() {
        // Without a host no action bar is set up, so no confirm button exists.
        if(mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true)
            mPageFragmentHost.setActionBarTitle("谁不可见")
            mPageFragmentHost.displayActionBarBack(true)
            mPageFragmentHost.displayActionBarRightText("确定", object : View.OnClickListener {
                override fun onClick(view: View?) {
                    val bundle = Bundle()
                    val checkUsers = ArrayList<UserGirlInfo>()
                    // Scans the loaded items instead of a separate selection list, so the result
                    // follows each item's check flag.
                    val items = mList.items
                    items.forEach({
                        if (it.check) {
                            checkUsers.add(it)
                        }
                    })
                    L.e("checkUsers.size = ${checkUsers.size}")
                    bundle.putParcelableArrayList("checkUsers", checkUsers)
                    // Subscribers to code 1102 receive the bundle; the "checkUsers" key matches
                    // what ObjectFragmentProvider reads back.
                    RxBus.get().post(1102, bundle)
                    // Leaves the screen right after posting, so each confirm delivers the
                    // selection once.
                    Navigator.goBack()
                }
            })
        }
    }

    override fun createViewModel(): WomanListViewModel {
        return WomanListViewModel()
    }

    override fun getList(): WomanListRequest {
        return WomanListRequest()
    }

    override fun createAdapter(data: WomanListRequest?) = WomanListAdapter(data)

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        fl_data_list = view.findViewById(R.id.fl_data_list)
        rl_top_check = view.findViewById(R.id.rl_top_check)
        ll_check = view.findViewById(R.id.ll_check)
        tv_check = view.findViewById(R.id.tv_check)
        iv_check = view.findViewById(R.id.iv_check)
        ll_check?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val items = mList.items
                // On an empty list the toggle does nothing, so checkAll cannot become true while
                // there are no items.
                if(items.size > 0) {
                    // The icon and text show the state after the flip: if everything was checked,
                    // the header goes back to "全选".
                    if(checkAll) {
                        iv_check?.setImageResource(R.drawable.shuibukejian_weigouxuan)
                        tv_check?.text = "全选"
                    } else {
                        iv_check?.setImageResource(R.drawable.shuibukejian_yigouxuan)
                        tv_check?.text = "取消全选"
                    }
                    checkAll = !checkAll
                    // Forces every item to the new state, e.g. 2 of 5 checked becomes 5 of 5 when
                    // turning on.
                    items.forEach({
                        it.check = checkAll
                    })
                    // Refreshes everything because every row may have changed.
                    mAdapter.notifyDataSetChanged()
                }
            }

        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if(mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false)
        }
        L.i("feedId = $feedId")
    }

    override fun setData(data: WomanListRequest?) {
        // Preselection runs before super.setData so the checked flags already exist when the base
        // class renders the rows.
        if (selectUser != null) {
            val selectVisibilityUser = selectUser
            val size = selectVisibilityUser!!.size
            L.i("size = $size")
            if (size > 0 && data != null) {
                // Marks each loaded item whose coach_uid appears in the selection.
                data?.checkVisibilityUser(selectVisibilityUser)
            }
            val items = mList.items
            // The header starts as all-checked only when the selection count equals the loaded
            // item count, e.g. 4 selected and 4 loaded.
            if (items.size > 0 && selectVisibilityUser!!.size == items.size) {
                checkAll = true
                iv_check?.setImageResource(R.drawable.shuibukejian_yigouxuan)
                tv_check?.text = "取消全选"
            }
        }
        super.setData(data)
        // With no ready data, the header and list are hidden and the empty message shows inside
        // fl_data_list; otherwise both are shown and the empty view is hidden.
        if(!viewModel.isDataReady) {
            rl_top_check?.visibility = View.GONE
            mPullRefreshLayout.visibility = View.GONE
            showEmptyMessage(fl_data_list, R.drawable.blank_page_qiangdan,"暂无数据")
        } else {
            mPullRefreshLayout.visibility = View.VISIBLE
            rl_top_check?.visibility = View.VISIBLE
            hideEmptyView()
        }
    }

    override fun getLayoutRes() = R.layout.woman_list_fragment

    override fun setRefreshEnabled() {
        if(mPullRefreshLayout != null) {
            // Pull-to-refresh is switched off for this list.
            mPullRefreshLayout.isEnabled = false
        }
    }

    override fun setOnItemClickListeners() {
        if (mAdapter != null) {
            // Registers this fragment so row taps reach onItemClick through the listener the
            // adapter hands to each WomanViewHolder.
            mAdapter.setOnItemClickListener(this)
        }
    }

    override fun onItemClick(view: View?, item: UserGirlInfo?, position: Int) {
        L.i("==================onItemClick================")
        if(item != null) {
            // Finds the loaded item with the same coach_uid and sets it to the opposite of the
            // tapped item's state; when both are the same object this toggles it. Only the first
            // match changes.
            for (info in mList.items) {
                if(item.coach_uid == info.coach_uid){
                    L.i("item.uid = ${info.coach_uid}")
                    info.check = !item.check
                    break
                }
            }
            mAdapter.notifyDataSetChanged()
        }
        // Runs even when item is null, so the header reflects the current flags after every tap.
        check()
    }

    private fun check() {
        val checkUsers = ArrayList<UserGirlInfo>()
        val items = mList.items
        items.forEach(
                {
                    if(it.check) {
                        checkUsers.add(it)
                    }
                }
        )
        L.e("checkUsers.size = ${checkUsers.size}")
        L.e("items.size = ${items.size}")
        // All-checked needs at least one item, e.g. 3 of 3 checked gives "取消全选", while 0 of 0 or 2
        // of 3 gives "全选"; checkAll follows the same result.
        if (checkUsers.size > 0 && checkUsers.size == items.size) {
            checkAll = true
            iv_check?.setImageResource(R.drawable.shuibukejian_yigouxuan)
            tv_check?.text = "取消全选"
        } else {
            checkAll = false
            iv_check?.setImageResource(R.drawable.shuibukejian_weigouxuan)
            tv_check?.text = "全选"
        }
    }

}
