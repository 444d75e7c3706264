/*
 * Defines the callbacks the homepage view model makes into its screen. It adds a reload result,
 * permission to start a video chat, a first pay alert, gift config data and the outcome of
 * blocking or unblocking to the base view's data methods.
 */
package com.cylebex.lanmei.almz.homepage

import com.norveza.beyond.mvvm.MvvmBaseView
import com.cylebex.lanmei.almz.homepage.model.LMZHomeBlock
import com.cylebex.lanmei.chat.model.HomepageGiftConfig
import com.cylebex.lanmei.customer.model.FirstPayAlert

interface LMZHomepageView : MvvmBaseView<LMZHomeBlock> {
    fun onReloadResult(response : LMZHomeBlock?)
    fun onCallVideoChat()
    fun showChongDialog(firstPayAlert: FirstPayAlert?)
    fun setGiftData(giftConfig : HomepageGiftConfig?)
    /**
     * The view model passes 1 after a successful addBlack and 0 after a successful cancelBlack.
     */
    fun blackOperateOver(isBlack : Int, msg : String?)
}
