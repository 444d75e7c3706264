/*
 * Supplies the rows of the order list and turns each tap into a number for the list's listener.
 * codeOf maps a server button's action to a code, bindButtons inflates one button per mapped
 * action, and click forwards the code with the row's current cell and position. Each holder runs a
 * wait count-down whose start time the OrderListCallback keeps per order. It also shows a reward
 * tip; closing the tip stores false in AppConfig.showRewardTips.
 */
package com.cylebex.lanmei.order.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.norveza.beyond.viewholder.BaseVdbViewHolder;
import com.norveza.beyond.viewholder.provider.ViewHolderProvider;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.common.model.VipInfo;
import com.cylebex.lanmei.databinding.VdbOrderListItemBinding;
import com.cylebex.lanmei.order.model.ButtonInfo;
import com.cylebex.lanmei.order.model.OrderInfo;
import com.cylebex.lanmei.order.model.OrderListCellModel;
import com.cylebex.lanmei.order.view.OrderListCallback;
import com.cylebex.lanmei.sharedpref.AppConfig;

/**
 * Rows of the classic order list (OrderTab). Taps report a code to the listener: 1 the place,
 * 2 pay, 3 finish, 4 call, 5 rate the user, 6 rate, 7 a server request, 8 why rating is not
 * open yet, 9 reward.
 */
public class OrderListVHProvider extends ViewHolderProvider<OrderListCellModel, OrderListVHProvider.OrderViewHolder> {

    public OrderListVHProvider(boolean useListener) {
        super(useListener);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3 listener) {
        return new OrderViewHolder(VdbOrderListItemBinding.inflate(inflater, parent, false), listener);
    }

    private static int codeOf(ButtonInfo button) {
        // A null action counts as empty and falls to default; code 0 means the row shows no button
        // for it.
        switch (button.action == null ? "" : button.action) {
            case "pay":
                return 2;
            case "show_finish":
                return 3;
            case "show_phone":
                return 4;
            case "show_user_rate":
                return 5;
            case "show_rate":
                // A grey (is_red 2) rate button gets 8 instead of 6, so its tap explains why
                // rating is not open yet.
                return button.is_red == 2 ? 8 : 6;
            case "request":
                return 7;
            case "order_reward":
                return 9;
            default:
                return 0;
        }
    }

    public static class OrderViewHolder extends BaseVdbViewHolder<OrderListCellModel, VdbOrderListItemBinding> {

        private final WaitCountDown mCountDown;
        /**
         * Cell and position of the last bind; the listeners set in the constructor read these, so
         * they report the current item.
         */
        private OrderListCellModel mCell;
        private int mPosition;

        public OrderViewHolder(VdbOrderListItemBinding binding, OnItemClickListener3<OrderListCellModel> listener) {
            super(binding, listener);
            mCountDown = new WaitCountDown(binding.orderTimer);
            binding.addrRl.setOnClickListener(v -> click(v, 1));
            binding.tvRewardTips.setOnClickListener(v -> click(v, 9));
            // Saving false keeps the tip hidden on every later bind of any row; the visibility
            // change hides it at once.
            binding.ivCloseRewardTips.setOnClickListener(v -> {
                AppConfig.showRewardTips.put(false);
                binding.rlRewardTips.setVisibility(View.GONE);
            });
        }

        public OrderListCellModel getHolderData() {
            return mCell;
        }

        @Override
        public void bind(OrderListCellModel cell, int position) {
            mCell = cell;
            mPosition = position;
            OrderInfo info = cell.getData();
            binding.setOrder(info);
            // Address is addr alone, or addr, a space and addr_desc; the whole address block hides
            // when addr is empty.
            binding.orderListAddr.setText(TextUtils.isEmpty(info.addr_desc) ? info.addr : info.addr + " " + info.addr_desc);
            binding.addrRl.setVisibility(TextUtils.isEmpty(info.addr) ? View.GONE : View.VISIBLE);
            binding.orderDrink.setVisibility(info.is_drink == 1 ? View.VISIBLE : View.GONE);
            binding.orderListCoachLabel.setVisibility(info.show_coach == 1 ? View.VISIBLE : View.GONE);
            VipInfo vip = new VipInfo();
            vip.is_vip = info.is_vip;
            vip.black_viplevel = info.black_viplevel;
            binding.uvvVip.setVipInfo(vip);
            boolean reward = bindButtons(info);
            // The tip needs both a reward button on this order and the tip not yet closed.
            binding.rlRewardTips.setVisibility(reward && AppConfig.showRewardTips.get() ? View.VISIBLE : View.GONE);
            if (info.wait_time > 0 && mOnItemClickListener3 instanceof OrderListCallback) {
                OrderListCallback callback = (OrderListCallback) mOnItemClickListener3;
                // The first bind of an order stores now as its start in the callback, and
                // recycling reuses it. End = start + wait_time seconds, e.g. start 5000 and wait
                // 60 give 65000 ms.
                String startedAt = callback.getTimeStamp(info.order_no);
                if (startedAt == null) {
                    startedAt = String.valueOf(System.currentTimeMillis());
                    callback.putTimeStamp(info.order_no, startedAt);
                }
                mCountDown.start(callback.getCountDownTimer(), Long.parseLong(startedAt) + info.wait_time * 1000L);
            } else {
                mCountDown.stop();
            }
            // Runs the pending data binding now instead of at the next frame.
            binding.executePendingBindings();
        }

        /**
         * One button per server button this list handles (none while in review); true when one
         * of them is the reward.
         */
        private boolean bindButtons(OrderInfo info) {
            LinearLayout box = binding.orderEditBtns;
            // Buttons are rebuilt on each bind, or a recycled row would keep the last order's
            // buttons.
            box.removeAllViews();
            boolean reward = false;
            if (info.button_list != null && !AppConfig.hasReview.get()) {
                for (ButtonInfo button : info.button_list) {
                    final int code = codeOf(button);
                    if (code == 0) {
                        continue;
                    }
                    reward |= code == 9;
                    // is_red 1 gives a red fill and 2 a grey fill; anything else gets a grey
                    // border. Filled buttons get white text.
                    boolean filled = button.is_red == 1 || button.is_red == 2;
                    TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.order_list_button, box, false);
                    view.setText(button.title);
                    view.setBackgroundResource(button.is_red == 1 ? R.drawable.btn_all_red_r20
                            : filled ? R.drawable.btn_all_grey_r20 : R.drawable.btn_border_grey888888_r20);
                    view.setTextColor(ContextCompat.getColor(mContext, filled ? R.color.white_text : R.color.grey_40404e));
                    view.setOnClickListener(v -> click(v, code));
                    box.addView(view);
                }
            }
            // The button row hides when nothing was added, e.g. in review or when no action maps
            // to a code.
            box.setVisibility(box.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            return reward;
        }

        private void click(View view, int code) {
            // A tap before the first bind has no cell and is dropped.
            if (mOnItemClickListener3 != null && mCell != null) {
                mOnItemClickListener3.onClick(view, mCell, mPosition, code);
            }
        }
    }
}
