/*
 * Shows an offline first-pay dialog from a FirstPayAlert: icon, title, a message with its
 * bracketed part in red, button labels, and an optional link line. The link line appears only when
 * link_content is non-empty. Its bracketed part is coloured blue, and tapping it opens link_url in
 * a web page when one was given, then dismisses. Confirm calls the optional OnClickListener and
 * then always dismisses, while cancel only dismisses. The listener is read at click time, so it
 * can be set after construction.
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
import com.cylebex.lanmei.databinding.VdbVideochatFirstPayOfflineDialogBinding;
import com.cylebex.lanmei.nav.Navigator;

import io.reactivex.functions.Consumer;

public class VideoChatFirstPayOffLineDialog extends Dialog {

    private VdbVideochatFirstPayOfflineDialogBinding mDialogBinding;

    private Context mContext;

    /**
     * Null until setOnClickListener is called. The confirm handler reads it on each click.
     */
    private OnClickListener mOnClickListener;

    public VideoChatFirstPayOffLineDialog(Context context, FirstPayAlert response) {
        super(context, R.style.confirm_dialog);
        mContext = context;

        initView();
        setData(response);
    }

    public void initView() {
        mDialogBinding = VdbVideochatFirstPayOfflineDialogBinding.inflate(LayoutInflater.from(getContext()));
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
            // Example: "x[yz]" gives index 1 and index2 4. After stripping, "xyz" is coloured from
            // 1 to 3, which is "yz"; index2 - 1 makes up for the removed "[".
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFF4F54), index, index2 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDialogBinding.tvMessage.setText(spannableStringBuilder);
        } else {
            mDialogBinding.tvMessage.setText(response.content);
        }

        mDialogBinding.tvConfirm.setText(response.enterLabel);
        mDialogBinding.tvCancel.setText(response.cancelLabel);
        mDialogBinding.tvTitle.setText(response.title);

        // Any exception while building the link line is printed and swallowed, so the confirm and
        // cancel buttons below are still wired.
        try {
            // Hidden first, so the link line stays hidden whenever link_content is null or empty.
            mDialogBinding.tvMedalLinkTxt.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(response.link_content)) {
                mDialogBinding.tvMedalLinkTxt.setVisibility(View.VISIBLE);

                if (response.link_content.contains("[")) {
                    String allstr = response.link_content;
                    int index = allstr.indexOf("[");
                    int index2 = allstr.indexOf("]");

                    allstr = allstr.replace("[", "").replace("]", "");

                    SpannableString spannableStringBuilder = new SpannableString(allstr);
                    // Uses the same bracket rule as the message, but colours the span blue.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFF4C76FF), index, index2 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mDialogBinding.tvMedalLinkTxt.setText(spannableStringBuilder);
                } else {
                    mDialogBinding.tvMedalLinkTxt.setText(response.link_content);
                }

                if (!TextUtils.isEmpty(response.link_url)) {
                    // The target url is carried on the view's tag. This method sets no tag when
                    // link_url is empty, so a tap then only dismisses.
                    mDialogBinding.tvMedalLinkTxt.setTag(response.link_url);
                }

                RxView.clicks(mDialogBinding.tvMedalLinkTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mDialogBinding.tvMedalLinkTxt.getTag() != null) {
                            Navigator.goToWebFragment(mDialogBinding.tvMedalLinkTxt.getTag().toString());
                        }

                        dismiss();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Confirm closes the dialog whether or not a listener is set. The listener cannot
                // keep it open.
                if (mOnClickListener != null) {
                    mOnClickListener.onConfirm();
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

    /**
     * Affects the next confirm click, because the handler reads the field when the click happens.
     */
    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void onConfirm();
    }
}
