/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a gift widget filled from
 * a ChatGiftBlock. The constructor inflates the binding and fills the title, tips and list at
 * once, so the widget exists before setSendGiftClick or updateGiftMoney are called. show() applies
 * window placement and animation just before the dialog appears. The block's own gift list is
 * changed in place when no entry is marked selected.
 */
package com.cylebex.lanmei.servicer.servicespace;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.layout.GiftWidget;
import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.databinding.VdbSendGiftDialogBinding;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.List;

public class SendGiftDialog extends Dialog{

    public VdbSendGiftDialogBinding mDialogBinding;
    private GiftWidget.OnSendGiftOnClick mOnSendGiftOnClick;
    private ChatGiftBlock mChatGiftBlock;

    public SendGiftDialog(Context context, ChatGiftBlock chatGiftBlock) {
        super(context, R.style.confirm_dialog);
        mChatGiftBlock = chatGiftBlock;
        initView();
    }

    public void initView(){
        mDialogBinding = VdbSendGiftDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());

        mDialogBinding.tvTitle.setText(mChatGiftBlock.gift_title);

        mDialogBinding.giftWidget.setTips(mChatGiftBlock);
        mDialogBinding.giftWidget.setWhiteStyle(true);

        // With a null gift_list the widget gets no list at all, and no default selection is made.
        if (mChatGiftBlock.gift_list != null) {
            List<VideoGiftInfo> gift_list = mChatGiftBlock.gift_list;
            boolean isSelect = false;
            for (VideoGiftInfo item : gift_list) {
                if (item.isSelect) { //已经选择了礼物
                    isSelect = true;
                    break;
                }
            }
            // 没有选中的礼物时默认选中第一个
            if (!isSelect && gift_list.size() > 0) {
                VideoGiftInfo item = gift_list.get(0);
                item.isSelect = true;
            }
            mDialogBinding.giftWidget.setList(gift_list);
        }
    }

    /**
     * Safe to call any time after construction, since the binding is created in the constructor;
     * the listener is stored and forwarded to the widget.
     */
    public void setSendGiftClick(GiftWidget.OnSendGiftOnClick onSendGiftOnClick){
        mOnSendGiftOnClick = onSendGiftOnClick;
        mDialogBinding.giftWidget.setOnSendGiftOnClick(mOnSendGiftOnClick);
    }

    public void updateGiftMoney(String money){
        if(mDialogBinding.giftWidget != null){
            mDialogBinding.giftWidget.updateMoney(money);
        }
    }

    @Override
    public void show() {
        // Window setup runs before super.show() so the bottom gravity, width and animation are in
        // place when the dialog first appears.
        setupDialog();
        super.show();
    }

    private void setupDialog() {

            Window window = getWindow();
            if (window == null) {
                return;
            }
            window.setWindowAnimations(R.style.anim_dialog);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The gravity is written into the attributes object from getAttributes. The setLayout
            // call below reapplies those attributes, which carries the gravity change with it.
            lp.gravity = (Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

    }
}
