package com.cylebex.lanmei.almz.harem.card;

/**
 * Stack geometry of the v2 swipe cards and the listener told of swipes and touches.
 */
public class CardSetting {

    static final int SHOW_COUNT = 3;
    static final float SCALE_GAP = 0.06f;
    static final float TRANS_Y_GAP_DP = 12;

    OnSwipeCardListener mListener;

    public void setSwipeListener(OnSwipeCardListener listener) {
        mListener = listener;
    }
}
