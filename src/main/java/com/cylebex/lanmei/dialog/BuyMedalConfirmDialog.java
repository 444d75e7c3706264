/*
 * Confirm dialog built from a server callback's function data: the title, message and both button
 * labels come from that data. A missing funcData is replaced by a fresh FuncDataInfo so the
 * setters still get an object. Confirm closes the dialog and, when enter data exists, passes its
 * url (or its page name if the url is empty) to Navigator.goToPage. Cancel closes it and tells the
 * optional listener.
 */
package com.cylebex.lanmei.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.network.model.FuncDataInfo;
import com.cylebex.lanmei.servicer.listener.OnBuyMedalListener;

/**
 * Offer of the server (visit limit reached): buy opens its page (a web url or a page name),
 * cancel tells the listener.
 */
public class BuyMedalConfirmDialog extends ConfirmDialog {

    private OnBuyMedalListener mListener;

    public BuyMedalConfirmDialog(Context context, CallbackInfo callback) {
        super(context);
        // Back and outside taps can't close it, so only the two buttons end the dialog.
        setCancelable(false);
        final FuncDataInfo data = callback.funcData != null ? callback.funcData : new FuncDataInfo();
        setTitle(data.title);
        setMessage(data.msg);
        setLeftTitle(data.enterLabel);
        setRightTitle(data.cancelLabel);
        setOnConfirmListener(dialog -> {
            dismiss();
            if (data.enterData != null) {
                Navigator.goToPage(TextUtils.isEmpty(data.enterData.url) ? data.enterData.pageName : data.enterData.url);
            }
        });
        setOnCancelListener(dialog -> {
            dismiss();
            if (mListener != null) {
                mListener.onBuyMedalCancel();
            }
        });
    }

    public void setOnBuyMedalListener(OnBuyMedalListener listener) {
        mListener = listener;
    }
}
