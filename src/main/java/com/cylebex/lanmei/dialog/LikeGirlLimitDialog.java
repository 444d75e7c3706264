/*
 * Shows a like-limit notice that greets the user by stored nickname, with two buttons that each
 * open a web page and a close icon. The constructor must run initView before setData, because
 * setData writes into the binding that initView inflates. Every click handler ends in dismiss.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.norveza.beyond.rxview.RxView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbLikeGirlLimitDialogBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;

import io.reactivex.functions.Consumer;

/**
 * 喜欢次数限制弹窗
 *
 */
public class LikeGirlLimitDialog extends Dialog {

    private Context mContext;
    private VdbLikeGirlLimitDialogBinding mDialogBinding;
    /**
     * Both URLs are optional; an empty one makes its button just close the dialog.
     */
    public String meet_url;
    public String vip_url;

    public LikeGirlLimitDialog(Context context, String meet_url, String vip_url) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        this.meet_url = meet_url;
        this.vip_url = vip_url;

        initView();
        setData();
    }

    public void initView() {
        mDialogBinding = VdbLikeGirlLimitDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Outside taps don't close it, but the back key still can, since cancelable is left at the
        // Dialog default.
        setCanceledOnTouchOutside(false);
    }

    private void setData() {
        String nickname = AppConfig.nickname.get();
        mDialogBinding.tvName.setText("Hi," + nickname);

        // tvLookMyLike opens meet_url and tvConfirm opens vip_url, each before dismissing.
        RxView.clicks(mDialogBinding.tvLookMyLike, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(meet_url)) {
                    Navigator.goToWebFragment(meet_url);
                }
                dismiss();
            }
        });
        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(vip_url)) {
                    Navigator.goToWebFragment(vip_url);
                }
                dismiss();
            }
        });
        RxView.clicks(mDialogBinding.ivClose, new Consumer<Object>() {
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
