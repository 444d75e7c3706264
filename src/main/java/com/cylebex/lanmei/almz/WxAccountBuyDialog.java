/*
 * Modal dialog showing a purchase price from a WxBuyBtn, with a pay button that opens its url in
 * the in-app web page. Both buttons dismiss it first.
 */
package com.cylebex.lanmei.almz;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.norveza.beyond.rxview.RxView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.WxBuyBtn;

import io.reactivex.functions.Consumer;

public class WxAccountBuyDialog extends Dialog {

    public WxAccountBuyDialog(Context context, WxBuyBtn buyBtn) {
        super(context, R.style.confirm_dialog);
        setContentView(R.layout.wx_account_buy_dialog);
        // Outside taps do not dismiss it; only the close icon or the pay button do.
        setCanceledOnTouchOutside(false);

        TextView tv_vip_title = findViewById(R.id.tv_vip_title);
        ImageView iv_close = findViewById(R.id.iv_close);
        TextView tv_pay = findViewById(R.id.tv_pay);

        // Puts a fixed prefix character before the price; if buyBtn is null the exception is
        // printed and the layout's own title text stays.
        try {
            tv_vip_title.setText("\uffe5" + buyBtn.price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxView.clicks(iv_close, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(tv_pay, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                Navigator.goToWebFragment(buyBtn.url);
            }
        });
    }

}
