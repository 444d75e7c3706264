/*
 * Presents a like-limit popup that greets the user by nickname and picks one of two layouts from
 * type: 2 shows only the flLookLikeMe panel, and anything else shows the tvConfirm and
 * tvLookMyLike buttons. Each of the four clickable views dismisses the dialog. Three of them first
 * open a web page when their URL is non-empty. Fields are assigned before initView and setData
 * because setData reads them and the inflated binding.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.norveza.beyond.rxview.RxView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbLikeGirlVipLimitDialogBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.sharedpref.AppConfig;

import io.reactivex.functions.Consumer;

/**
 * 喜欢次数限制弹窗
 *
 */
public class LikeGirlVipLimitDialog extends Dialog {

    private Context mContext;
    private VdbLikeGirlVipLimitDialogBinding mDialogBinding;
    /**
     * Compared only against 2; any other value gives the VIP layout.
     */
    private int type;
    public String meet_url;
    public String vip_url;

    public LikeGirlVipLimitDialog(Context context, int type, String meet_url, String vip_url) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        this.type = type;
        this.meet_url = meet_url;
        this.vip_url = vip_url;

        initView();
        setData();
    }

    public void initView() {
        mDialogBinding = VdbLikeGirlVipLimitDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        // Outside taps don't close it; the back key still can, as cancelable is left at its
        // default.
        setCanceledOnTouchOutside(false);
    }

    private void setData() {
        String nickname = AppConfig.nickname.get();
        // The greeting is "Hi," joined directly to the stored nickname, with no space.
        mDialogBinding.tvName.setText("Hi," + nickname);
        // The two branches set complementary visibility, so only one route to meet_url is tappable
        // at a time.
        if (type == 2) {
            mDialogBinding.tvTitle.setText("邂逅够多啦");
            mDialogBinding.tvMessage.setText("你今天送出了20个喜欢\n" +
                    "每天12点，在这里邂逅最新的精选用户");
            mDialogBinding.tvConfirm.setVisibility(View.GONE);
            mDialogBinding.tvLookMyLike.setVisibility(View.GONE);
            mDialogBinding.flLookLikeMe.setVisibility(View.VISIBLE);
        } else {
            mDialogBinding.tvTitle.setText("VIP会员特权");
            mDialogBinding.tvMessage.setText("你今天送出了10个喜欢\n" +
                    "每天12点，在这里邂逅最新的精选用户");
            mDialogBinding.tvConfirm.setVisibility(View.VISIBLE);
            mDialogBinding.tvLookMyLike.setVisibility(View.VISIBLE);
            mDialogBinding.flLookLikeMe.setVisibility(View.GONE);
        }

        // An empty meet_url still closes the dialog, just without navigating.
        RxView.clicks(mDialogBinding.tvLookMyLike, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(meet_url)) {
                    Navigator.goToWebFragment(meet_url);
                }
                dismiss();
            }
        });
        // vip_url is reachable only through this button, which is hidden when type is 2.
        RxView.clicks(mDialogBinding.tvConfirm, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(vip_url)) {
                    Navigator.goToWebFragment(vip_url);
                }
                dismiss();
            }
        });
        // Same destination as tvLookMyLike, for the type 2 layout.
        RxView.clicks(mDialogBinding.flLookLikeMe, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (!TextUtils.isEmpty(meet_url)) {
                    Navigator.goToWebFragment(meet_url);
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
