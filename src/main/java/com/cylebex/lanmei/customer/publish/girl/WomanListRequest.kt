/*
 * Fetches the user list page by page. It builds page URLs, issues each request through Apis,
 * extracts users from each WomanBlock and keeps paging while the last response has has_more == 1.
 * pageCount is shared state: getUrl resets it to 1, getNextPageUrl advances it, and makeRequest
 * sends its current value. It also marks loaded users as checked from a given selection.
 */
package com.cylebex.lanmei.customer.publish.girl

import android.net.Uri
import android.text.TextUtils

import com.norveza.beyond.MLog
import com.norveza.beyond.model.BasePagingListRequest
import com.norveza.beyond.model.IRequest
import com.norveza.beyond.model.TabData
import com.cylebex.lanmei.network.Apis

class WomanListRequest : BasePagingListRequest<WomanBlock, UserGirlInfo> {

    constructor() : super() {

    }

    constructor(tabData: TabData<*>?) : super(tabData) {

    }

    /**
     * Current page number; a URL method must update it before makeRequest reads it.
     */
    private var pageCount = 1

    override fun getUrl(): String {
        // Reset so a first-page load after paging starts again at page 1.
        pageCount = 1
        val parse = Uri.parse("https://api.service.example")
        return Uri.withAppendedPath(parse, "speedy/invisible")
                .buildUpon().appendQueryParameter("page", "" + pageCount).toString()
    }

    override fun getNextPageUrl(): String {
        // Increments before building the URL, e.g. after getUrl (page 1), two calls give page=2
        // and then page=3.
        pageCount++
        val parse = Uri.parse("https://api.service.example")
        return Uri.withAppendedPath(parse, "speedy/invisible")
                .buildUpon().appendQueryParameter("page", "" + pageCount).toString()
    }

    override fun makeRequest(url: String?): IRequest? {
        return Apis.getSpeedyInvisible(url, pageCount, this)
    }

    override fun getItemsFromResponse(response: WomanBlock?): MutableList<UserGirlInfo> {
        val items = ArrayList<UserGirlInfo>()
        // A null response or null list gives an empty list, never null.
        if (response != null && response.list != null) {
            items.addAll(response.list)
        }
        return items
    }

    override fun isNextRequestEnabled(items: MutableList<UserGirlInfo>?): Boolean {
        // Ignores the items argument; paging stops when no response has arrived yet or has_more is
        // anything other than 1.
        return mLastResponse != null && mLastResponse.has_more == 1
    }

    override fun cancelNextRequest(url: String) {
        if (mCurrentRequest == null)
            return
        val currentPage = Uri.parse(mCurrentRequest.url).getQueryParameter("page")
        val page = Uri.parse(url).getQueryParameter("page")
        MLog.i("-->currentPage = $currentPage" + "\t page = $page")
        // Cancels the current request only when it has a page and that page differs from the one
        // requested, e.g. current page=2 and url page=3 cancels, while equal pages keep it.
        if (!TextUtils.isEmpty(currentPage) && !TextUtils.equals(currentPage, page)) {
            mCurrentRequest.cancel()
            MLog.e("=========cancelNextRequest===========")
        }
    }

    fun checkVisibilityUser(selectVisibilityUser: ArrayList<UserGirlInfo>?) {
        if(selectVisibilityUser != null) {
            val size = selectVisibilityUser.size
            // Each selected user starts a linear scan of mItems, so the work grows with selection
            // size times list size.
            for (i in 0 until size) {
                val visibilityUserGirlInfo = selectVisibilityUser.get(i)
                checkUser(visibilityUserGirlInfo)
            }
        }
    }

    fun checkUser(visibilityUserGirlInfo :UserGirlInfo) {
        val items = mItems
        if(items != null) {
            val size = items.size
            val uid = visibilityUserGirlInfo.coach_uid
            for (j in 0 until size) {
                // Only the first item with a matching coach_uid is marked before returning; a user
                // with no match changes nothing, and checked flags are never cleared here.
                if(uid == items.get(j).coach_uid) {
                    items.get(j).check = true
                    return
                }
            }
        }
    }
}
