/*
 * Shows a dialog that offers a purchase described by a WxBuyBtn and cannot be dismissed by
 * touching outside it. A price line and a description are styled with spans. The close icon only
 * dismisses, while the pay button dismisses and then opens wxBuyBtn.url through Navigator. Errors
 * while formatting are caught and printed, so the click handlers are still attached even if the
 * text setup fails.
 */
package com.cylebex.lanmei.servicer.servicespace;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.norveza.beyond.rxview.RxView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.model.WxBuyBtn;

import io.reactivex.functions.Consumer;

public class WxBuyDialog extends Dialog {

    public WxBuyDialog(Context context, final WxBuyBtn wxBuyBtn) {
        super(context, R.style.confirm_dialog);
        setContentView(R.layout.wx_buy_dialog);
        setCanceledOnTouchOutside(false);
        TextView tv_desc = findViewById(R.id.tv_desc);
        TextView tv_vip_title = findViewById(R.id.tv_vip_title);
        TextView tv_vip_desc = findViewById(R.id.tv_vip_desc);
        ImageView iv_close = findViewById(R.id.iv_close);
        Button btn_pay = findViewById(R.id.btn_pay);

        try{

            tv_desc.setVisibility(View.GONE);
            tv_vip_title.setVisibility(View.VISIBLE);
            tv_vip_desc.setVisibility(View.VISIBLE);

            // Example: price 9.9 and ori_price 19.9 give "￥9.9 ￥19.9".
            String title = "￥" + wxBuyBtn.price + " ￥" + wxBuyBtn.ori_price;
            String desc = wxBuyBtn.content;

            SpannableStringBuilder spanStr = new SpannableStringBuilder(title);
            // Only the leading ￥ sign is drawn at half size.
            spanStr.setSpan(new RelativeSizeSpan(0.5f), 0, 1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // lastIndexOf finds the second ￥, so in the example "￥19.9" is shrunk to 60% and
            // struck through by the next span.
            spanStr.setSpan(new RelativeSizeSpan(0.6f), title.lastIndexOf("￥"), title.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(new StrikethroughSpan(), title.lastIndexOf("￥"), title.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_vip_title.setText(spanStr);

            SpannableStringBuilder descStr = new SpannableStringBuilder(desc);
            // Text after the last ” is drawn at 70%. Without a ” character, lastIndexOf gives -1
            // and the start becomes 0, so the whole description shrinks. A null content throws,
            // and the catch below absorbs it.
            descStr.setSpan(new RelativeSizeSpan(0.7f), desc.lastIndexOf("”") + 1, desc.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_vip_desc.setText(descStr);

        }catch (Exception e){
            e.printStackTrace();
        }

        RxView.clicks(iv_close, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                dismiss();
            }
        });
        RxView.clicks(btn_pay, new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // The dialog is dismissed first, so it does not stay over the web page that
                // Navigator opens.
                dismiss();
                Navigator.goToWebFragment(wxBuyBtn.url);
            }
        });

    }
}
