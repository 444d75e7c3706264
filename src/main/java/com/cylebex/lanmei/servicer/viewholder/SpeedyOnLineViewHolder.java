/*
 * Renders one on-line order in a list: the poster's head area with VIP badge and medals, the
 * title, credit, price colours and grab buttons, all driven by the cell model's status code. bind
 * fills the views and wires the say-hi and grab clicks. It then calls grabButtonsShowStatus to
 * choose the visible button and finally pushes the model into the data binding. When the model
 * limits grabbing, the holder registers itself with a countdown timer shared through the click
 * listener. Each tick then calls setRobbery to show the remaining seconds on the lock button until
 * it falls back to the grab button.
 */
package com.cylebex.lanmei.servicer.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.MediaCard;
import com.cylebex.lanmei.common.model.VipInfo;
import com.cylebex.lanmei.databinding.VdbSpeedyItemOnlineBinding;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.SpeedInfo;
import com.cylebex.lanmei.servicer.model.SpeedListCellModel;
import com.cylebex.lanmei.servicer.view.OnSpeedListCallback;
import com.cylebex.lanmei.utils.SharpCountDownTimer;
import com.cylebex.lanmei.utils.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SpeedyOnLineViewHolder extends BaseVdbViewHolder<SpeedListCellModel, VdbSpeedyItemOnlineBinding> implements SharpCountDownTimer.CountDown {

    /**
     * This is the model from the most recent bind; onTick reads it, so ticks follow whatever row
     * the holder currently shows.
     */
    private SpeedListCellModel mCellModel;
    /**
     * The timer comes from the listener and is shared; this holder only adds itself to it as a
     * listener and does not create it.
     */
    private SharpCountDownTimer mSharpCountDownTimer;

    public SpeedyOnLineViewHolder(VdbSpeedyItemOnlineBinding binding, OnItemClickListener3<SpeedListCellModel> onItemClickListener3) {
        super(binding, onItemClickListener3);
    }

    @Override
    public void bind(final SpeedListCellModel cellModel, final int position) {
        super.bind(cellModel, position);
        // Stored before any other step so that timer ticks arriving after this bind already see
        // the new model.
        this.mCellModel = cellModel;
        SpeedInfo data = cellModel.getData();
        // The VIP badge appears for any positive is_vip, and a VipInfo is built from the three
        // fields the badge view needs.
        if (data.is_vip > 0) {
            binding.llHead.uvvVip.setVisibility(View.VISIBLE);
            VipInfo vipInfo = new VipInfo();
            vipInfo.is_vip = data.is_vip;
            vipInfo.vip_card_url = data.vip_card_url;
            vipInfo.black_viplevel = data.black_viplevel;
            binding.llHead.uvvVip.setVipInfo(vipInfo);
        } else {
            binding.llHead.uvvVip.setVisibility(View.GONE);
        }
        //伴侣名称勋章墙
        try {
            // Only the first getChildCount() medals are shown. An entry with an empty img_url
            // leaves its child view hidden.
            if (data.medal_card != null && data.medal_card.size() > 0) {
                binding.llHead.speedyOnlineMediaCards.setVisibility(View.VISIBLE);
                // All child views are hidden first, so a recycled row drops the medals of its
                // earlier bind before the new ones are shown.
                for (int i = 0; i < binding.llHead.speedyOnlineMediaCards.getChildCount(); i++) {
                    binding.llHead.speedyOnlineMediaCards.getChildAt(i).setVisibility(View.GONE);
                }
                ArrayList<MediaCard> medal_card = data.medal_card;
                for (int i = 0; i < medal_card.size(); i++) {
                    if (!TextUtils.isEmpty(medal_card.get(i).img_url)) {
                        if (i < binding.llHead.speedyOnlineMediaCards.getChildCount()) {
                            SimpleDraweeView draweeView = (SimpleDraweeView) binding.llHead.speedyOnlineMediaCards.getChildAt(i);
                            draweeView.setVisibility(View.VISIBLE);
                            Phoenix.with(draweeView).load(medal_card.get(i).img_url);
                        }
                    }
                }
            } else {
                binding.llHead.speedyOnlineMediaCards.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any failure while drawing medals, such as a child that is not a SimpleDraweeView, is
            // printed, and the rest of bind still runs.
            e.printStackTrace();
        }

        binding.llHead.speedListHeader.setType(1);
        binding.llHead.speedListHeader.setIsHideIdentity(cellModel.hasHideIdentity(), cellModel.getNickName());
        // The title falls back to a fixed label when the model has no category description.
        if (!TextUtils.isEmpty(cellModel.getData().categoryDesc)) {
            binding.grabOnlineTitleTxt.setText(cellModel.getData().categoryDesc);
        } else {
            binding.grabOnlineTitleTxt.setText("视频聊天");
        }
        if (!TextUtils.isEmpty(cellModel.getCredit())) {
            binding.creditSorce.setText(cellModel.getCredit());
        }
        if (!TextUtils.isEmpty(cellModel.getCreditImgUrl())) {
            Phoenix.with(binding.creditImg).load(cellModel.getCreditImgUrl());
        }
        // For limited grabs the holder needs the shared countdown. mOnItemClickListener3 must then
        // implement OnSpeedListCallback, or the cast throws ClassCastException. A null listener or
        // a null timer just skips registration.
        if (cellModel.limitGrab()) {
            OnSpeedListCallback listener = ((OnSpeedListCallback) mOnItemClickListener3);
            if (listener != null) {
                if (listener.getCountDownTimer() != null) {
                    mSharpCountDownTimer = listener.getCountDownTimer();
                    // Removing before adding means a row bound again is listed once, as long as
                    // removeListener drops an earlier registration of this holder.
                    mSharpCountDownTimer.removeListener(this);
                    mSharpCountDownTimer.addListener(this);
                }
            }
        }
        // The say-hi button shows only when the model allows it and the poster's identity is not
        // hidden.
        if (cellModel.isShowHI() && !cellModel.hasHideIdentity()) {
            binding.grabButtonLayout.sayhi.setVisibility(View.VISIBLE);
            RxView.clicks(binding.grabButtonLayout.sayhi, new Consumer<Object>() {
                @Override
                public void accept(Object o) throws Exception {
                    // The request carries the speedy id as a string. On success the chat opens
                    // with the poster's nickname, the sender id under chat_uid and the source tag
                    // "hi". On failure the exception message is shown as a toast.
                    Apis.sendHiReadyOrder(String.valueOf(cellModel.getSpeedyId()), new ResponseListener<BaseInfo>() {
                        @Override
                        public void onResponse(BaseInfo response) {
                            Bundle params = new Bundle();
                            params.putString("nickname", cellModel.getNickName());
                            params.putLong("chat_uid", cellModel.getSendId());
                            params.putString("sid", "hi");
                            Navigator.goToChat(params);
                        }

                        @Override
                        public void onErrorResponse(Exception ex) {
                            ToastUtils.showToast(ex.getMessage());
                        }
                    });
                }
            });
        } else {
            binding.grabButtonLayout.sayhi.setVisibility(View.GONE);
        }

        // Status sets text colours and click handlers. 0 is the grabbable state, 1 and 3 keep dark
        // text, and 2 and 4 turn it grey. Any other value leaves the colours from the previous
        // bind.
        int status = cellModel.getStatus();
        switch (status) {
            // 可点击
            case 0:
                setBlack(cellModel);
                // Both grab buttons report to the item listener with a null view. Action 0 comes
                // from grabOrderTxt and 1 from grabOrderLockTxt, so the listener can tell which
                // was tapped.
                RxView.clicks(binding.grabButtonLayout.grabOrderTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(null, cellModel, position, 0);
                        }
                    }
                });
                RxView.clicks(binding.grabButtonLayout.grabOrderLockTxt, new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (mOnItemClickListener3 != null) {
                            mOnItemClickListener3.onClick(null, cellModel, position, 1);
                        }
                    }
                });
                // Shows the countdown at once instead of waiting for the first timer tick.
                if (cellModel.limitGrab()) {
                    setRobbery(cellModel);
                }
                break;
            // 不可点击
            case 1:
                setBlack(cellModel);
                break;
            case 2:
                setGrey(cellModel);
                break;
            case 3:
                setBlack(cellModel);
                break;
            case 4:
                setGrey(cellModel);
                break;
        }
        // Button visibility is settled after the colours; for status 0 with limited grabbing, this
        // step also runs setRobbery.
        grabButtonsShowStatus(cellModel);
        // The name colour is reset on every bind, whatever the status.
        binding.llHead.tvName.setTextColor(ContextCompat.getColor(mContext,R.color._black_181830));
        binding.setCellModel(cellModel);
        // Setting the model and executing pending bindings last makes the layout expressions apply
        // now rather than on the next frame.
        binding.executePendingBindings();
    }

    /**
     * 按钮状态控制
     */
    public void grabButtonsShowStatus(SpeedListCellModel model) {
        // Status 0 shows only the grab button, and setRobbery may swap in the lock button while a
        // limit countdown runs. Statuses 1 to 4 hide both grab buttons and show the status tip in
        // white text with 20 dip side padding. The background is red for 3 and grey for the
        // others. Unknown statuses change no visibility.
        int status = model.getStatus();
        switch (status) {
            case 0:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                if (model.limitGrab()) {
                    setRobbery(model);
                }
                break;
            case 1:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(model.getStatusTips());
                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0,
                        DensityUtil.dip2px(mContext, 20), 0);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                break;
            case 2:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(model.getStatusTips());
                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                break;
            case 3:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(model.getStatusTips());
                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_red_ffa1a4_r20);
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                break;
            case 4:
                binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
                binding.grabButtonLayout.grabbedOrderTxt.setVisibility(View.VISIBLE);
                binding.grabButtonLayout.grabbedOrderTxt.setText(model.getStatusTips());
                binding.grabButtonLayout.grabbedOrderTxt.setTextColor(Color.WHITE);
                binding.grabButtonLayout.grabbedOrderTxt.setBackgroundResource(R.drawable.btn_all_grey_d1d1d1_r20);
                binding.grabButtonLayout.grabbedOrderTxt.setPadding(DensityUtil.dip2px(mContext, 20), 0, DensityUtil.dip2px(mContext, 20), 0);
                binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                break;
        }
        // The views are invalidated and the bindings executed so the new button state is drawn
        // without waiting for another bind.
        binding.grabButtonLayout.grabOrderTxt.postInvalidate();
        binding.grabButtonLayout.grabbedOrderTxt.postInvalidate();
        binding.executePendingBindings();
    }

    private int getColor(int id) {
        // Resolves the colour resource against the holder's context.
        return ContextCompat.getColor(mContext, id);
    }

    @Override
    public void onTick() {
        // A tick updates the row only while its model is still in status 0 and
        // execCountDownTimer() returns false.
        if (mCellModel != null && mCellModel.getStatus() == 0 && !mCellModel.execCountDownTimer()) {
            setRobbery(mCellModel);
        }
    }

    private void setRobbery(SpeedListCellModel model) {
        int time = model.getEndTime();
        MLog.i("setRobbery time: " + time);
        // With 5 seconds left, the grab button is hidden and the lock button reads "5s". At zero
        // or below, the lock reads "0s", and a second later the grab button returns, so "0s" stays
        // on screen briefly.
        if (time > 0) {
            binding.grabButtonLayout.grabOrderTxt.setVisibility(View.GONE);
            binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.VISIBLE);
            binding.grabButtonLayout.grabOrderLockTxt.setText(time + "s");
        } else {
            binding.grabButtonLayout.grabOrderLockTxt.setText("0s");
            // The runnable acts on this holder's views when it runs, whatever model is bound to
            // them by then.
            itemView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.grabButtonLayout.grabOrderTxt.setVisibility(View.VISIBLE);
                    binding.grabButtonLayout.grabOrderLockTxt.setVisibility(View.GONE);
                }
            }, 1000);
        }
    }

    private void setBlack(SpeedListCellModel model) {
        // Dark title, dark grey description and red price; used for statuses 0, 1 and 3.
        binding.grabOnlineTitleTxt.setTextColor(getColor(R.color.black_40404e));
        binding.grabOnlineDesc.setTextColor(getColor(R.color.grey_545455));
        binding.tvPrice.setTextColor(getColor(R.color.red_eb5c60));
    }

    private void setGrey(SpeedListCellModel model) {
        // One light grey for title, price and description; used for statuses 2 and 4.
        binding.grabOnlineTitleTxt.setTextColor(getColor(R.color.grey_c7c7c7));
        binding.tvPrice.setTextColor(getColor(R.color.grey_c7c7c7));
        binding.grabOnlineDesc.setTextColor(getColor(R.color.grey_c7c7c7));
    }

    /**
     * Nothing happens when the timer finishes; the lock button reverts only through onTick
     * reaching an end time of zero or less.
     */
    @Override
    public void onFinish() {

    }
}
