/*
 * Bottom-anchored share sheet. Each WeChat row closes the sheet and asks Apis.getCommonShareInfo
 * for the share content of the stored url and post data, with the chosen type. The answer is
 * copied into a WeiXinEntity and handed to share. share reports failure at once when there is no
 * entity or WeChat isn't installed. Otherwise it stores a one-shot callback in
 * WXBaseActivity.sWxCallback and starts the share, and the result reports success only if the
 * later answer carries error_code 0.
 */
package com.cylebex.lanmei.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.norveza.beyond.listener.ResponseListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.customer.common.model.CommonShare;
import com.cylebex.lanmei.customer.common.model.CommonSharePostData;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.wxapi.WXBaseActivity;
import com.cylebex.lanmei.wxapi.WXEntryActivity;
import com.cylebex.lanmei.wxapi.WXShare;
import com.cylebex.lanmei.wxapi.model.WeiXinData;
import com.cylebex.lanmei.wxapi.model.WeiXinEntity;

/**
 * Bottom menu sharing a page to WeChat (a chat or the moments): the content comes from the
 * page's share url; the result tells whether WeChat reported it shared.
 */
public class CommonShareDialog extends Dialog {

    /**
     * These values go both to the server request and into WeiXinEntity.type: 1 means moments and 2
     * means a chat.
     */
    private static final int TYPE_MOMENTS = 1;
    private static final int TYPE_CHAT = 2;

    public interface IShareResult {
        void onResult(boolean isSuccess);
    }

    private final IShareResult mResult;
    private final CommonSharePostData mPostData;

    public CommonShareDialog(Context context, IShareResult result, CommonSharePostData postData) {
        super(context, R.style.confirm_dialog);
        mResult = result;
        mPostData = postData;
        setContentView(R.layout.vdb_common_share_dialog);
        Window window = getWindow();
        // The window spans the full width, keeps its own height and sits on the bottom edge of the
        // screen.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_wx_chat).setOnClickListener(v -> load(TYPE_CHAT));
        findViewById(R.id.tv_wx_moments).setOnClickListener(v -> load(TYPE_MOMENTS));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void load(final int type) {
        // The sheet closes before the request is sent, so the answer arrives after the dialog is
        // gone; a null post data fails at once with no request.
        dismiss();
        if (mPostData == null) {
            mResult.onResult(false);
            return;
        }
        Apis.getCommonShareInfo(mPostData.url, mPostData.postData, type, new ResponseListener<CommonShare>() {
            @Override
            public void onResponse(CommonShare share) {
                WeiXinEntity entity = new WeiXinEntity();
                // The same type that chose the server's content also tells WXShare where to post.
                entity.type = type;
                entity.data = new WeiXinData();
                entity.data.title = share.title;
                entity.data.content = share.content;
                entity.data.img_path = share.img_url;
                entity.data.jump_url = share.url;
                share(getContext(), entity, mResult);
            }

            @Override
            public void onErrorResponse(Exception error) {
                ToastUtils.showToast(error.getMessage());
                mResult.onResult(false);
            }
        });
    }

    /** Sends the share to WeChat; the result comes with WeChat's answer. */
    static void share(Context context, WeiXinEntity entity, final IShareResult result) {
        if (entity == null || !WXEntryActivity.getApiInstance(context).isWXAppInstalled()) {
            ToastUtils.showToast(context.getString(R.string.dialog_no_wechat));
            result.onResult(false);
            return;
        }
        // Static one-shot slot: it is set just before the share and clears itself when called, so
        // a second share started before the answer replaces the first one's callback.
        WXBaseActivity.sWxCallback = (type, json) -> {
            WXBaseActivity.sWxCallback = null;
            // Success is read from the raw JSON text: only a body containing "error_code":0,
            // written without a space, counts.
            result.onResult(json.contains("\"error_code\":0"));
        };
        WXShare.wxShare(entity);
    }
}
