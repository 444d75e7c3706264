/*
 * Bottom sheet over the call for the paying side. It reads the gift list and two web-page
 * addresses from its arguments and pages the gifts through GiftPageAdapter in customer mode. It
 * then hands whichever gift the adapter's taps marked selected to the host listener. The balance
 * arrives through setWallet, which may run before or after the views exist; showWallet covers both
 * orders.
 */
package com.cylebex.lanmei.videochat.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.utils.ToastUtils;
import com.cylebex.lanmei.videochat.dialog.adapter.GiftPageAdapter;
import com.cylebex.lanmei.videochat.dialog.listener.CustomGiftDialogListener;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import java.util.ArrayList;

/**
 * The caller's gift panel: pick a gift and send it; shows the diamonds left, opens the diamond
 * account and recharge pages.
 */
public class CustomerGiftDialog extends AbstractFragmentDialog {

    private ArrayList<VideoGiftInfo> mGifts;
    private GiftPageAdapter mAdapter;
    private TextView mWallet;
    private String mDiamonds;

    /**
     * Packs the gifts and both page addresses into the fragment's arguments, so initView can read
     * them back with requireArguments().
     */
    public static CustomerGiftDialog getInstance(ArrayList<VideoGiftInfo> gifts, String rechargeUrl, String coachUid,
                                                 String callVideoId, String diamondAccount) {
        CustomerGiftDialog dialog = new CustomerGiftDialog();
        Bundle args = new Bundle();
        args.putParcelableArrayList("gift", gifts);
        args.putString("recharge_url", rechargeUrl);
        args.putString("account_url", diamondAccount);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_customer_gift_dialog;
    }

    @Override
    protected void initView(View v) {
        final Bundle args = requireArguments();
        // The adapter is given this same list, so the isSelect flags its taps set are the ones
        // send() later scans.
        mGifts = args.getParcelableArrayList("gift");
        mAdapter = new GiftPageAdapter(getContext(), GiftPageAdapter.TYPE_CUSTOMER, mGifts);
        ((ViewPager) v.findViewById(R.id.viewpager)).setAdapter(mAdapter);
        mWallet = v.findViewById(R.id.tv_gift_wallet);
        // Shows any balance passed to setWallet before the view was built; with none yet, 0 is
        // shown.
        showWallet();
        mWallet.setOnClickListener(view -> Navigator.goToWebFragment(args.getString("account_url")));
        v.findViewById(R.id.tv_gift_recharge).setOnClickListener(view -> Navigator.goToWebFragment(args.getString("recharge_url")));
        v.findViewById(R.id.tv_gift_send).setOnClickListener(view -> send());
    }

    /**
     * Sends the first gift with isSelect set and stops there; a tap in the adapter leaves only the
     * tapped gift set. With no list or no selection, a toast asks the user to pick a gift instead.
     */
    private void send() {
        if (mGifts != null) {
            for (VideoGiftInfo gift : mGifts) {
                if (gift.isSelect) {
                    ((CustomGiftDialogListener) mListener).send(gift);
                    return;
                }
            }
        }
        ToastUtils.showToast(getString(R.string.videochat_gift_pick));
    }

    /**
     * Stores the balance even when the view is not built yet, so initView can show it later; null
     * shows as 0.
     */
    public void setWallet(String diamonds) {
        mDiamonds = diamonds;
        showWallet();
    }

    private void showWallet() {
        if (mWallet != null) {
            mWallet.setText(getString(R.string.videochat_wallet, mDiamonds == null ? "0" : mDiamonds));
        }
    }

    /**
     * The adapter answers POSITION_NONE for every page, so this rebuilds all pages from the
     * current gift data.
     */
    public void notifyDataSetChanged() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void setWindowLayoutParam(WindowManager.LayoutParams lp, Window window) {
        // Docked full width at the bottom with no dimming, so the call behind stays visible.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0f;
        lp.windowAnimations = R.style.PopupAnimation;
    }
}
