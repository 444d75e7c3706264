/*
 * Runs the servicer homepage's requests and reports to the attached ServiceSpaceView: the page
 * data, a cached gift bar, blocking, and two order paths. Every reply checks isViewAttached before
 * touching the view, so a reply that arrives after detach is dropped. The one exception is
 * addBlack's bus event, which is sent anyway. Both order paths end in onOrderResult, which turns
 * the server's callback into a video call, a confirm dialog or a message.
 */
package com.cylebex.lanmei.servicer.servicespace.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.chat.model.HomepageGiftConfig;
import com.cylebex.lanmei.customer.model.ForMoneyBlock;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.servicespace.view.ServiceSpaceView;
import com.cylebex.lanmei.videochat.model.SendVideoChatEntity;

import java.util.HashMap;

/**
 * Loads a servicer's homepage and runs its actions: block, report, gifts and video call orders.
 */
public class ServiceSpaceViewModel extends MvvmBaseViewModel<ServicerSpaceInfo, ServiceSpaceView> {

    /**
     * The cached gift bar reply; null until the first success, and replaced on each refresh.
     */
    private HomepageGiftConfig mGiftConfig;

    public void getServiceSpaceInfo(String uid, String orderNo, String sid) {
        Apis.getNewServiceSpaceInfo(new ResponseListener<ServicerSpaceInfo>() {
            @Override
            public void onResponse(ServicerSpaceInfo response) {
                if (isViewAttached()) {
                    getView().showContent();
                    getView().setData(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                // A failed page load puts the view into its error state with the exception.
                if (isViewAttached()) {
                    getView().showError(error);
                }
            }
        }, uid, orderNo, sid);
    }

    /**
     * The gift bar; kept and shown again unless refresh.
     */
    public void getGiftConfig(String uid, boolean refresh) {
        // A cached config is handed back without a request; for example, opening the bar a second
        // time with refresh false skips the network.
        if (mGiftConfig != null && !refresh) {
            if (isViewAttached()) {
                getView().setGiftData(mGiftConfig);
            }
            return;
        }
        Apis.getGiftConfig(uid, new ResponseListener<HomepageGiftConfig>() {
            @Override
            public void onResponse(HomepageGiftConfig response) {
                mGiftConfig = response;
                if (isViewAttached()) {
                    getView().setGiftData(response);
                }
            }

            // Errors are ignored: the view keeps its current gift bar, and mGiftConfig is not
            // changed.
            @Override
            public void onErrorResponse(Exception error) {
            }
        });
    }

    /**
     * Reload after a gift when there is no gift bar yet or the user has not chatted yet.
     */
    public boolean needReLoadGiftConfig() {
        // True when nothing is cached, when the cache has no gift_info, or when is_chatted is 0;
        // any other is_chatted value skips the reload.
        return mGiftConfig == null || mGiftConfig.gift_info == null || mGiftConfig.gift_info.is_chatted == 0;
    }

    public void addBlack(final String uid, String sid) {
        Apis.addBlack(uid, sid, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                Bundle bundle = new Bundle();
                // uid must be numeric, or Long.parseLong throws NumberFormatException inside the
                // reply callback.
                bundle.putLong("uid", Long.parseLong(uid));
                // Posted before the attach check, so other screens learn of the block even when
                // this view is gone.
                RxBus.get().post(1100, bundle);
                if (isViewAttached()) {
                    getView().blackOperateOver(1, response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    // Failures here use showErrorMessage; only the page load uses showError.
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    public void cancelBlack(String uid, String sid) {
        Apis.cancelBlack(uid, sid, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (isViewAttached()) {
                    getView().blackOperateOver(0, response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    public void reportUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            // An empty or null url opens nothing.
            Navigator.goToWebFragment(url);
        }
    }

    /**
     * Orders a video call with the servicer at its price (from a rocket placement).
     */
    public void addCreateOrder(String sid, String uid, String price) {
        HashMap<String, String> params = new HashMap<>();
        params.put("coach_uid", uid);
        params.put("price", price);
        params.put("_sid", sid);
        // The reply is handled like any order reply: only its callback, ok and msg matter here.
        Apis.addOnLineSpeedy(params, new ResponseListener<ForMoneyBlock>() {
            @Override
            public void onResponse(ForMoneyBlock response) {
                onOrderResult(response);
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * Checks the balance before calling the servicer; a first recharge offer may come first.
     */
    public void submitOnLineOrder(String orderNo, String uid) {
        Apis.checkMoney(uid, new ResponseListener<SendVideoChatEntity>() {
            @Override
            public void onResponse(SendVideoChatEntity response) {
                // A first-pay alert takes precedence: the dialog is shown, and onOrderResult does
                // not run for this reply.
                if (response.first_pay_alert != null) {
                    if (isViewAttached()) {
                        getView().showChongDialog(response.first_pay_alert);
                    }
                } else {
                    onOrderResult(response);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().showErrorMessage(error);
                }
            }
        });
    }

    /**
     * "video_chat" starts the call, "showConfirmDialog" asks the user first; otherwise the
     * server's message is shown.
     */
    private void onOrderResult(BaseInfo response) {
        // Checked once up front, so every branch below can call getView directly.
        if (!isViewAttached()) {
            return;
        }
        CallbackInfo callback = response.callback;
        // For example, funcName "video_chat" hands the whole callback to onCallVideoChat, while
        // "showConfirmDialog" with a null funcData falls through to the ok check.
        if (callback != null && TextUtils.equals("video_chat", callback.funcName)) {
            getView().onCallVideoChat(callback);
        } else if (callback != null && TextUtils.equals("showConfirmDialog", callback.funcName) && callback.funcData != null) {
            Bundle bundle = new Bundle();
            // url comes from funcData.data and stays null when data is absent; the other keys copy
            // funcData fields.
            bundle.putString("url", callback.funcData.data == null ? null : callback.funcData.data.url);
            bundle.putString("pageName", callback.funcData.pageName);
            bundle.putString("content", callback.funcData.msg);
            bundle.putString("cancelLabel", callback.funcData.cancelLabel);
            bundle.putString("enterLabel", callback.funcData.enterLabel);
            getView().showFillConfirmDialog(bundle);
        } else if (response.ok != 1) {
            getView().showBannerTips(response.msg);
        }
    }
}
