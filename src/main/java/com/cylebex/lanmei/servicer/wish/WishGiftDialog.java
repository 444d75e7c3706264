/*
 * Builds a bottom sheet of gifts from a ChatGiftBlock. The whole view is inflated and filled in
 * the constructor, so a send callback can be set before show. On show, the window is styled as
 * full-width, bottom-aligned and animated. If no gift is marked selected, the first one is marked,
 * changing the shared list inside the block.
 */
package com.cylebex.lanmei.servicer.wish;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.layout.GiftWidget;
import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.databinding.VdbWishGiftDialogBinding;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.List;

public class WishGiftDialog extends Dialog {

    /**
     * Set to null by dismiss, so methods that use it should not be called after dismissal.
     */
    public VdbWishGiftDialogBinding mDialogBinding;
    private ChatGiftBlock mChatGiftBlock;
    private GiftWidget.OnSendGiftOnClick mOnSendGiftOnClick;


    public WishGiftDialog(Context context, ChatGiftBlock chatGiftBlock) {
        super(context, R.style.confirm_dialog);

        mChatGiftBlock = chatGiftBlock;

        initView();
    }

    public void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mDialogBinding = VdbWishGiftDialogBinding.inflate(inflater);
        setContentView(mDialogBinding.getRoot());

        mDialogBinding.tvTitle.setText(mChatGiftBlock.gift_title);
        mDialogBinding.giftWidget.setTips(mChatGiftBlock);

        if (mChatGiftBlock.gift_list != null) {
            List<VideoGiftInfo> list = mChatGiftBlock.gift_list;
            // 没有选中的礼物时默认选中第一个
            boolean hasSelected = false;
            for (VideoGiftInfo operation : list) {
                if (operation.isSelect) {
                    hasSelected = true;
                    break;
                }
            }
            // The size check skips an empty list, and since only the first gift is marked, at
            // least one gift stays selected whenever any exist.
            if (!hasSelected && list.size() > 0) {
                list.get(0).isSelect = true;
            }
            mDialogBinding.giftWidget.setList(list);
        }

    }

    public void setSendGiftClick(GiftWidget.OnSendGiftOnClick onSendGiftOnClick) {
        mOnSendGiftOnClick = onSendGiftOnClick;
        // Passes the callback straight to the widget, which calls it with the selected gift or
        // null.
        mDialogBinding.giftWidget.setOnSendGiftOnClick(mOnSendGiftOnClick);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mDialogBinding = null;
    }

    @Override
    public void show() {
        // Window settings are applied on each show, before the window is displayed.
        setupDialog();
        super.show();
    }

    protected void setupDialog() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.anim_dialog);
        // Changing gravity on the live attributes object takes effect when setLayout pushes the
        // attributes back to the window.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }

}
