/*
 * Shows a prompt the user cannot cancel, with a close control and a publish-order button. Each one
 * closes the dialog and then reports the choice to the listener given to the constructor, if there
 * is one. The view and both click handlers are set up once, in the constructor.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.norveza.beyond.rxview.RxView;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.databinding.VdbVideochatOrderHintDialogBinding;

import io.reactivex.functions.Consumer;

/**
 * 视频聊天订单提示弹框
 */
public class VideoChatOrderHintDialog extends Dialog {

    private OnSelectListener mVideoChatDialogListener;

    private VdbVideochatOrderHintDialogBinding mDialogBinding;

    public VideoChatOrderHintDialog(Context context, OnSelectListener videoChatDialogListener) {
        super(context, R.style.confirm_dialog);
        mVideoChatDialogListener = videoChatDialogListener;
        initView();
    }

    public void initView() {
        mDialogBinding = VdbVideochatOrderHintDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(mDialogBinding.getRoot());
        setCanceledOnTouchOutside(false);
        // Back and outside taps are disabled, so the dialog closes only through these two controls
        // unless code calls dismiss directly.
        setCancelable(false);


        RxView.clicks(mDialogBinding.flClose, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                dismiss();
                if(mVideoChatDialogListener!=null){
                    mVideoChatDialogListener.onCancel();
                }
            }
        });


        RxView.clicks(mDialogBinding.btnPublishOrder, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog is dismissed before the callback, so the listener runs after it has
                // already closed.
                dismiss();
                if(mVideoChatDialogListener!=null){
                    mVideoChatDialogListener.onPublish();
                }
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Drops the binding so that the closed dialog no longer holds its views.
        mDialogBinding = null;
    }

    /**
     * 按钮点击回调监听器
     */
    public interface OnSelectListener {

        /**
         * 关闭弹框
         */
        void onCancel();

        /**
         * 发布订单
         */
        void onPublish();
    }
}
