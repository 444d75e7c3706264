/*
 * A picker that its caller fills in two steps before the send button is used. setTips supplies the
 * texts, balance and recharge link of a gift block, and setList supplies the gifts shown in the
 * pager. Selection is kept as isSelect flags on the gift objects themselves. A send reports the
 * first flagged gift of the last list given, or null.
 */
package com.cylebex.lanmei.chat.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.videochat.dialog.adapter.GiftPageAdapter;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.List;

/**
 * Gift picker (layout chat_gift_widget): pages of gifts to select one from, the sender's balance
 * with a recharge link, and a send button that reports the selected gift (null when none).
 */
public class GiftWidget extends LinearLayout {

    public interface OnSendGiftOnClick {
        void onSend(VideoGiftInfo videoGiftInfo);
    }

    private final TextView mTips;
    private final TextView mMoney;
    private final TextView mRecharge;
    private final ViewPager mPager;
    private List<VideoGiftInfo> mGifts;
    private String mMoneyLabel;
    private OnSendGiftOnClick mOnSendGiftOnClick;

    public GiftWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.chat_gift_widget, this, true);
        mTips = findViewById(R.id.tv_gift_tips);
        mMoney = findViewById(R.id.tv_gift_money);
        mRecharge = findViewById(R.id.tv_gift_recharge);
        mPager = findViewById(R.id.vp_gift);
        findViewById(R.id.tv_gift_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSendGiftOnClick != null) {
                    // The selection is read at click time, so flags changed on the shared gift
                    // objects after setList are seen.
                    mOnSendGiftOnClick.onSend(getSelected());
                }
            }
        });
    }

    private VideoGiftInfo getSelected() {
        if (mGifts != null) {
            for (VideoGiftInfo gift : mGifts) {
                if (gift.isSelect) {
                    return gift;
                }
            }
        }
        return null;
    }

    /**
     * Tips, balance and recharge page of the block.
     */
    public void setTips(final ChatGiftBlock block) {
        mTips.setText(block.gift_tips);
        mTips.setVisibility(TextUtils.isEmpty(block.gift_tips) ? GONE : VISIBLE);
        // The label is stored before updateMoney, so the balance line uses this block's label.
        mMoneyLabel = block.account_money_text;
        updateMoney(block.account_money);
        mRecharge.setVisibility(TextUtils.isEmpty(block.recharge_url) ? GONE : VISIBLE);
        // The listener keeps this block, so the recharge page follows the latest setTips call.
        mRecharge.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToWebFragment(block.recharge_url);
            }
        });
    }

    public void setList(List<VideoGiftInfo> gifts) {
        mGifts = gifts;
        // A new adapter is created on each call, so the pager rebuilds its pages from the given
        // list.
        mPager.setAdapter(new GiftPageAdapter(getContext(), GiftPageAdapter.TYPE_CUSTOMER, gifts));
    }

    public void updateMoney(String money) {
        // When the block gave no label, the app's balance string is used, and a null amount shows
        // as "0". No label and null money gives the balance string, a space and 0.
        String label = TextUtils.isEmpty(mMoneyLabel) ? getContext().getString(R.string.chat_gift_balance) : mMoneyLabel;
        mMoney.setText(label + " " + (money == null ? "0" : money));
    }

    /**
     * White texts (for a dark dialog) instead of grey ones.
     */
    public void setWhiteStyle(boolean white) {
        int color = ContextCompat.getColor(getContext(), white ? android.R.color.white : R.color.grey_c7c7c7);
        // Only the tips and balance texts change colour; the recharge link keeps its own.
        mTips.setTextColor(color);
        mMoney.setTextColor(color);
    }

    public void setOnSendGiftOnClick(OnSendGiftOnClick onSendGiftOnClick) {
        mOnSendGiftOnClick = onSendGiftOnClick;
    }
}
