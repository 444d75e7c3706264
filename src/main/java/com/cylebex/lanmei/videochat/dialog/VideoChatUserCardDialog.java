/*
 * Bottom sheet with the other party's profile during a call. getInstance sets the info object and
 * the customer flag as fields, and initView reads them once. initView closes the card at once if
 * the info or its userinfo is missing. The WeChat row appears only for the customer when wx_sell
 * exists. Its button's action string picks between the two VideoChatServiceDialogListener calls.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norveza.beyond.rxbus.RxBus;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.ReportCallback;
import com.cylebex.lanmei.customer.model.CusSpaceInfo;
import com.cylebex.lanmei.servicer.model.UserInfo;
import com.cylebex.lanmei.servicer.model.WxSell;
import com.cylebex.lanmei.videochat.dialog.listener.VideoChatServiceDialogListener;

/**
 * Card of the other side of the call: photo, name, city, declaration and a report button; the
 * caller also gets the servicer's WeChat offer (copy, or buy through the listener).
 */
public class VideoChatUserCardDialog extends AbstractFragmentDialog {

    private CusSpaceInfo mInfo;
    private boolean mIsCustomer;

    public static VideoChatUserCardDialog getInstance(CusSpaceInfo info, boolean isCustomer) {
        VideoChatUserCardDialog dialog = new VideoChatUserCardDialog();
        dialog.mInfo = info;
        dialog.mIsCustomer = isCustomer;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_video_chat_user_card;
    }

    @Override
    protected void initView(View v) {
        // Without user data there is nothing to show, so the card closes itself rather than
        // showing empty fields.
        if (mInfo == null || mInfo.userinfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Age and service city fill the videochat_card_info format; a null city becomes an empty
        // string, so the line never shows "null".
        UserInfo user = mInfo.userinfo;
        // An empty face_url leaves the avatar view as the layout sets it.
        if (!TextUtils.isEmpty(user.face_url)) {
            Phoenix.with((SimpleDraweeView) v.findViewById(R.id.sdv_card_avatar)).load(user.face_url);
        }
        ((TextView) v.findViewById(R.id.tv_card_nickname)).setText(user.nickname);
        ((TextView) v.findViewById(R.id.tv_card_info)).setText(getString(R.string.videochat_card_info, user.age,
                user.service_city == null ? "" : user.service_city));
        ((TextView) v.findViewById(R.id.tv_card_declar)).setText(user.service_declar);
        v.findViewById(R.id.tv_card_report).setOnClickListener(view -> {
            dismissAllowingStateLoss();
            // Posted after the dismiss; the host picks up the ReportCallback and opens the report
            // flow.
            RxBus.get().post(new ReportCallback());
        });
        final WxSell wx = mInfo.wx_sell;
        View wxRow = v.findViewById(R.id.ll_card_wx);
        // Visibility and binding share one condition, so a hidden row never gets a listener.
        wxRow.setVisibility(mIsCustomer && wx != null ? View.VISIBLE : View.GONE);
        if (mIsCustomer && wx != null) {
            ((TextView) v.findViewById(R.id.tv_card_wx_title)).setText(wx.title);
            TextView btn = v.findViewById(R.id.tv_card_wx_btn);
            btn.setText(wx.btn);
            btn.setOnClickListener(view -> {
                // Cast at tap time; it throws if the host's listener does not implement
                // VideoChatServiceDialogListener.
                VideoChatServiceDialogListener listener = (VideoChatServiceDialogListener) mListener;
                // "buy" also needs a buy_btn to pass on. Any other action, or "buy" without
                // buy_btn, does nothing on tap.
                if ("buy".equals(wx.action) && wx.buy_btn != null) {
                    listener.onBuyWx(wx.buy_btn);
                } else if ("copy".equals(wx.action)) {
                    // The offer's title is passed as the text to copy.
                    listener.onCopyWx(wx.title);
                }
            });
        }
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams lp, Window window) {
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.windowAnimations = R.style.PopupAnimation;
    }
}
