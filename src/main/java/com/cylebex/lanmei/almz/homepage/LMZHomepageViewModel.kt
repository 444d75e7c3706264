/*
 * Fetches the homepage block, gift config and video chat balance check through Apis, and sends
 * each result to the attached LMZHomepageView. Every callback checks isViewAttached first, so
 * results that arrive after the view detaches are dropped. The home block and gift config are
 * cached, and later calls reuse them unless a reload or refresh is asked for. The class also
 * blocks and unblocks a user and opens a report URL.
 */
package com.cylebex.lanmei.almz.homepage

import android.os.Bundle
import android.text.TextUtils

import com.norveza.beyond.listener.ResponseListener
import com.norveza.beyond.mvvm.MvvmBaseViewModel
import com.norveza.beyond.rxbus.RxBus
import com.cylebex.lanmei.almz.homepage.model.LMZHomeBlock
import com.cylebex.lanmei.chat.model.HomepageGiftConfig
import com.cylebex.lanmei.nav.Navigator
import com.cylebex.lanmei.network.Apis
import com.cylebex.lanmei.network.model.BaseInfo
import com.cylebex.lanmei.videochat.model.SendVideoChatEntity

class LMZHomepageViewModel : MvvmBaseViewModel<LMZHomeBlock, LMZHomepageView>() {

    /**
     * Both loadData overloads set this on success. It is public, so other code can read the last
     * block.
     */
    var mHomeBlock : LMZHomeBlock? = null
    /**
     * This is the cache for getGiftConfig, and needReLoadGiftConfig inspects it.
     */
    private  var mGiftConfig : HomepageGiftConfig? = null

    //提供一个 loadData 方法，参数 reload 表示是否是重新加载
    fun loadData(uid : String?, reload : Boolean) {
        // The cached block is reused only when reload is false, a block is cached and a view is
        // attached; otherwise a new request is sent.
        if(!reload && null != mHomeBlock && isViewAttached){
            view.setData(mHomeBlock!!)
            return
        }
        Apis.getLmzServiceSpaceInfo(uid, "home", object : ResponseListener<LMZHomeBlock>{
            override fun onErrorResponse(error: Exception?) {
                if (isViewAttached) {
                    view.showError(error)
                }
            }

            override fun onResponse(response: LMZHomeBlock?) {
                // The response is stored even when it is null, so a null result clears the cache
                // and the next non-reload call fetches again.
                mHomeBlock = response
                if (isViewAttached) {
                    view.setData(response)
                    view.showContent()
                }
            }
        })
    }

    /**
     * This overload always makes a request and ignores errors. It delivers the result through
     * onReloadResult instead of setData and showContent.
     */
    fun loadData(uid : String?) {
        Apis.getLmzServiceSpaceInfo(uid, "home", object : ResponseListener<LMZHomeBlock>{
            override fun onErrorResponse(error: Exception?) {

            }

            override fun onResponse(response: LMZHomeBlock) {
                mHomeBlock = response
                if (isViewAttached) {
                    view.onReloadResult(response)
                }
            }
        })
    }

    fun checkMoney(coachUid : String?) {
        Apis.checkMoney(coachUid, object : ResponseListener<SendVideoChatEntity> {
            override fun onErrorResponse(error: Exception?) {
                if (isViewAttached) {
                    view.showBannerTips(error?.message)
                }
            }

            override fun onResponse(response: SendVideoChatEntity?) {
                // A first pay alert takes precedence: the dialog is shown and ok is not examined.
                if (response!!.first_pay_alert != null) {
                    if (isViewAttached) {
                        view.showChongDialog(response.first_pay_alert!!)
                    }
                    return
                }
                // An ok value of 1 lets the view start the video chat; any other value shows the
                // server's msg as a banner.
                if (response.ok == 1) {
                    if (isViewAttached) {
                        view.onCallVideoChat()
                    }
                } else if (isViewAttached) {
                    view.showBannerTips(response.msg)
                }
            }
        })
    }

    fun getGiftConfig(uid : String?, refresh : Boolean){
        // When a config is cached and refresh is false, this returns without a request even if no
        // view is attached.
        if(mGiftConfig != null && !refresh){
            if (isViewAttached) {
                view.setGiftData(mGiftConfig!!)
            }
            return
        }
        Apis.getGiftConfig(uid, object : ResponseListener<HomepageGiftConfig> {
            // Errors are ignored and any cached config stays unchanged.
            override fun onErrorResponse(error: Exception) {

            }

            override fun onResponse(response: HomepageGiftConfig) {
                mGiftConfig = response
                if (isViewAttached) {
                    view.setGiftData(response)
                }
            }
        })
    }

    fun needReLoadGiftConfig() : Boolean{
        // A reload is needed when there is no config, no gift_info, or is_chatted is 0. For
        // example, a cached config with is_chatted 1 gives false.
        return mGiftConfig == null || mGiftConfig?.gift_info == null || mGiftConfig?.gift_info?.is_chatted == 0
    }

    fun addBlack(uid: String, _sid: String?) {
        Apis.addBlack(uid, _sid, object : ResponseListener<BaseInfo> {
            override fun onErrorResponse(error: Exception) {
                if (isViewAttached) {
                    view.showBannerTips(error.message)
                }
            }

            override fun onResponse(response: BaseInfo) {
                val bundle = Bundle()
                // uid must be a decimal number string, because toLong throws NumberFormatException
                // otherwise.
                bundle.putLong("uid", uid.toLong())
                // Posts event code 1100 with the blocked uid on RxBus so other subscribers can
                // react; cancelBlack posts no matching event.
                RxBus.get().post(1100, bundle)
                if (isViewAttached) {
                    view.blackOperateOver(1, response.msg)
                }
            }
        })
    }

    fun cancelBlack(uid: String, _sid: String?) {
        Apis.cancelBlack(uid, _sid, object: ResponseListener<BaseInfo> {
            override fun onErrorResponse(error: Exception) {
                if (isViewAttached) {
                    view.showBannerTips(error.message)
                }
            }

            override fun onResponse(response: BaseInfo) {
                if (isViewAttached) {
                    view.blackOperateOver(0, response.msg)
                }
            }

        })
    }

    fun reportUrl(reportUrl: String?) {
        // A null or empty URL is ignored, so navigation happens only for non-empty strings.
        if (!TextUtils.isEmpty(reportUrl)) {
            Navigator.goToWebFragment(reportUrl)
        }
    }
}
