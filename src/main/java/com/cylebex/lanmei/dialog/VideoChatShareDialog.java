/*
 * Confirm dialog whose title and message come from the given BeautyInfo and whose confirm button
 * is relabelled for WeChat. Confirm closes it, asks Apis.getShareInfo for the share block, and
 * passes its share_info to CommonShareDialog.share, which reports through the same result. A
 * failed request reports false, while cancel only closes and reports nothing.
 */
package com.cylebex.lanmei.dialog;

import android.content.Context;

import com.norveza.beyond.listener.ResponseListener;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.BeautyInfo;
import com.cylebex.lanmei.common.model.ShareBlock;
import com.cylebex.lanmei.network.Apis;

/**
 * Invitation to share the app to WeChat during a call (e.g. for free minutes): the share content
 * comes from the server.
 */
public class VideoChatShareDialog extends ConfirmDialog {

    /**
     * Narrows the type callers pass while keeping CommonShareDialog's onResult.
     */
    public interface IShareResult extends CommonShareDialog.IShareResult {
    }

    public VideoChatShareDialog(Context context, BeautyInfo shareData, final IShareResult result) {
        super(context);
        setTitle(shareData.title);
        setMessage(shareData.content);
        setLeftTitle(context.getString(R.string.dialog_share_wechat));
        setOnConfirmListener(dialog -> {
            dismiss();
            Apis.getShareInfo(new ResponseListener<ShareBlock>() {
                @Override
                public void onResponse(ShareBlock block) {
                    CommonShareDialog.share(getContext(), block.share_info, result);
                }

                @Override
                public void onErrorResponse(Exception error) {
                    result.onResult(false);
                }
            });
        });
    }
}
