/*
 * Shows the in-space variant of the first-pay promotion dialog, filled from the FirstPayAlert
 * passed to the constructor: icon, title, message, optional badge and both button labels. A
 * bracketed part of the message is drawn in red, with the brackets themselves removed. Confirm
 * opens the alert's url in a web page when one is present and then dismisses; cancel just
 * dismisses. The binding must exist before setData runs, which is why the constructor calls
 * initView first.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import com.norveza.beyond.rxview.RxView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.model.FirstPayAlert;
import com.cylebex.lanmei.databinding.VdbVideochatFirstPayInSpaceDialogBinding;
import com.cylebex.lanmei.nav.Navigator;

import io.reactivex.functions.Consumer;

public class VideoChatFirstPayInSpaceDialog extends Dialog {

    private VdbVideochatFirstPayInSpaceDialogBinding mDialogBinding;
    private Context mContext;

    public VideoChatFirstPayInSpaceDialog(Context context, FirstPayAlert response) {
        super(context, R.style.confirm_dialog);
        mContext = context;

        initView();
        // All content and both click handlers come from this one call. The class offers no setter
        // to change them later.
        setData(response);
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstPayInSpaceDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
    }

    private void setData(FirstPayAlert response) {
        Phoenix.with(mDialogBinding.ivIcon).load(response.img);

        if (response.content.contains("[")) {
            // Highlight the text that was wrapped in brackets
            String allstr = response.content;
            int index = allstr.indexOf("[");
            int index2 = allstr.indexOf("]");

            allstr = allstr.replace("[", "").replace("]", "");

            SpannableString spannableStringBuilder = new SpannableString(allstr);
            // Example: "a[bc]d" gives index 1 and index2 4. After stripping, "abcd" is coloured
            // from 1 to 3, which is exactly "bc"; subtracting one from index2 makes up for the
            // removed "[". Only the first bracket pair gets the colour.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFF4F54), index, index2 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDialogBinding.tvMessage.setText(spannableStringBuilder);
        } else {
            mDialogBinding.tvMessage.setText(response.content);
        }

        // The badge row shows only for a non-empty icon_text. The text is assigned below in either
        // case, so an empty value leaves a hidden, empty label.
        if (TextUtils.isEmpty(response.icon_text)) {
            mDialogBinding.xinshoull.setVisibility(View.GONE);
        } else {
            mDialogBinding.xinshoull.setVisibility(View.VISIBLE);
        }

        mDialogBinding.tvRed.setText(response.icon_text);
        mDialogBinding.tvConfirm.setText(response.enterLabel);
        mDialogBinding.tvCancel.setText(response.cancelLabel);
        mDialogBinding.tvTitle.setText(response.title);

        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty or null url skips navigation, and the dialog still closes.
                if (!TextUtils.isEmpty(response.url)) {
                    Navigator.goToWebFragment(response.url);
                }

                dismiss();
            }
        });

        RxView.clicks(mDialogBinding.tvCancel, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        mDialogBinding = null;
    }
}
