/*
 * Shows a first-pay promotion dialog filled entirely from the FirstPayAlert passed to the
 * constructor: icon image, title, message, optional badge text and both button labels. Text in the
 * message wrapped in square brackets is shown in red, with the brackets removed. Confirm opens the
 * alert's url in a web page when one is given and then dismisses; cancel only dismisses. initView
 * has to run before setData, because setData writes straight into the binding.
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
import com.cylebex.lanmei.databinding.VdbVideochatFirstPayDialogBinding;
import com.cylebex.lanmei.nav.Navigator;

import io.reactivex.functions.Consumer;

public class VideoChatFirstPayDialog extends Dialog {

    private VdbVideochatFirstPayDialogBinding mDialogBinding;
    private Context mContext;

    public VideoChatFirstPayDialog(Context context, FirstPayAlert response) {
        super(context, R.style.confirm_dialog);
        mContext = context;

        initView();
        // Views and click handlers are filled in here from the single response object. Nothing can
        // change them after construction.
        setData(response);
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstPayDialogBinding.inflate(LayoutInflater.from(getContext()));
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
            // Example: "pay [10] now" gives index 4 and index2 7. Stripping the brackets leaves
            // "pay 10 now". The span runs from 4 to 6, where 6 is index2 - 1 because removing "["
            // shifts every later character left by one, so it covers exactly "10". Only the first
            // bracket pair is coloured, though every bracket is removed.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFF4F54), index, index2 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDialogBinding.tvMessage.setText(spannableStringBuilder);
        } else {
            mDialogBinding.tvMessage.setText(response.content);
        }

        // The badge container is hidden when icon_text is null or empty. Its text view is still
        // set on the next line either way.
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
                // With no url, confirm behaves like cancel and only closes the dialog.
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
