/*
 * Builds fragments from navigation bundles by creating each one and copying bundle values straight
 * into its public fields, so those values are set before the fragment's lifecycle runs. The
 * woman-list builder accepts a null bundle, while the homepage builder requires one.
 */
package com.cylebex.lanmei.common

import android.os.Bundle

import com.cylebex.lanmei.almz.homepage.LMZHomepageFragment
import com.cylebex.lanmei.customer.publish.girl.UserGirlInfo
import com.cylebex.lanmei.customer.publish.girl.WomanListFragment

/**
 * Fragment 提供类
 */
object ObjectFragmentProvider {

    fun getWomanListFragment(bundle: Bundle?): WomanListFragment {
        val womanListFragment = WomanListFragment()
        // With a null bundle feedId stays null; with a bundle that lacks the key, getInt gives 0.
        womanListFragment.feedId = bundle?.getInt("feedId")
        // Reads the same "checkUsers" key that WomanListFragment's confirm button posts, so an
        // earlier selection can be shown as checked again.
        womanListFragment.selectUser = bundle?.getParcelableArrayList<UserGirlInfo>("checkUsers") as ArrayList<UserGirlInfo>?
        return womanListFragment
    }

    fun getLMZHomepageFragment(bundle: Bundle): LMZHomepageFragment {

        val f = LMZHomepageFragment()
        // Absent string extras become null, and an absent boolean becomes false.
        f.mUid = bundle.getString("EXTRA_UID")
        f.mOrderId = bundle.getString("EXTRA_ORDER_ID")
        f.mIsVideoOrder = bundle.getBoolean("EXTRA_IS_VIDEO_ORDER")
        f.mSid = bundle.getString("EXTRA_FROM_SID")

        return f
    }
}
