/*
 * Shows a homepage popup whose image comes from a HomepageLayer and which, when tapped, routes
 * according to the layer's type and param. The close icon always dismisses. The image tap
 * dismisses only when it acts on a non-empty param.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.norveza.beyond.rxview.RxView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.HomepageLayer;
import com.cylebex.lanmei.databinding.VdbHomeDialogBinding;
import com.cylebex.lanmei.nav.Navigator;

import io.reactivex.functions.Consumer;

/**
 * 首页弹窗
 */
public class HomeDialog extends Dialog {

    private Context mContext;
    private VdbHomeDialogBinding mDialogBinding;
    private HomepageLayer mHomepageLayer;

    public HomeDialog(Context context, HomepageLayer mHomepageLayer) {
        super(context, R.style.confirm_dialog);
        mContext = context;
        this.mHomepageLayer = mHomepageLayer;
        initView();
    }

    public void initView() {
        mDialogBinding = VdbHomeDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);

        RxView.clicks(mDialogBinding.ivClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
            }
        });
        // Loads img_url into the background image; the layer passed to the constructor must be
        // non-null, since it is read here.
        Phoenix.with(mDialogBinding.sdvBg).load(mHomepageLayer.img_url);
        RxView.clicks(mDialogBinding.sdvBg, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // An empty param, or a type other than 1, 2 or 3, leaves the tap ignored and the
                // dialog open.
                if (!TextUtils.isEmpty(mHomepageLayer.param)) {
                    if (mHomepageLayer.type == 1) {//浏览器
                        Navigator.goToWebFragment(mHomepageLayer.param);
                        dismiss();
                    } else if (mHomepageLayer.type == 2) {//空间
                        // Passes the param together with a fixed "homepage_layer" source string.
                        Navigator.goToServiceSpaceFragment(mHomepageLayer.param,"homepage_layer");
                        dismiss();
                    } else if (mHomepageLayer.type == 3) {

                        // Type 3 only closes the popup, with no navigation.
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }
}
