/*
 * Shows a swipeable stack of user cards in a RecyclerView and turns each swipe or button tap into
 * a like or unlike request. loadData fetches a UserCardBlock page into mUserCardData, a list
 * shared by the adapter and CardTouchHelperCallback. setData then refreshes the empty and panel
 * views, the quota counter and whether swiping is allowed. When a card leaves the stack,
 * onSwipedOut remembers it in removeUserCardInfo and sends meetLike or meetUnlike. A refused or
 * failed request puts the card back through recoverMoveData, while a success refills the deck once
 * fewer than three cards remain. Left-swiped cards are also pushed onto the application-wide
 * mUserCardMoveData list, whose last entry the recall button restores through meetRedo.
 */
package com.cylebex.lanmei.almz.harem.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.harem.SlideCardResult;
import com.cylebex.lanmei.almz.harem.UserCardBlock;
import com.cylebex.lanmei.almz.harem.UserCardInfo;
import com.cylebex.lanmei.almz.harem.card.CardLayoutManager;
import com.cylebex.lanmei.almz.harem.card.CardSetting;
import com.cylebex.lanmei.almz.harem.card.CardTouchHelperCallback;
import com.cylebex.lanmei.almz.harem.card.OnSwipeCardListener;
import com.cylebex.lanmei.almz.harem.card.utils.ReItemTouchHelper;
import com.cylebex.lanmei.dialog.LikeGirlLimitDialog;
import com.cylebex.lanmei.dialog.LikeGirlVip2LimitDialog;
import com.cylebex.lanmei.dialog.LikeGirlVipLimitDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.ToastUtils;

import java.util.ArrayList;

/**
 * 后宫滑卡 ---- 喜欢滑卡页面
 */
public class SlideCard2LikeFragment extends BaseFragment implements OnItemClickListener<UserCardInfo> {

    private RecyclerView mRv;
    private ImageView iv_menu;
    private TextView tv_look_count;
    private View iv_dis_love_mask;
    private View iv_love_mask;
    private View iv_recall_mask;
    private FrameLayout fl_bottom_panel_mask;
    private FrameLayout fl_look_like_me;
    private LinearLayout ll_real_bottom_panel;
    private LinearLayout ll_empty;
    /**
     * Sync cursor sent with every index request and replaced by each successful response. It stays
     * 0 until the first success, which lets the load error handler tell a first-load failure from
     * a later one.
     */
    private long lastSyncTime;
    /**
     * Only overwritten by non-empty values from a response, so a page without a URL keeps the
     * earlier one; handed to every limit dialog and opened by the menu button.
     */
    private String meet_url;
    private String vip_url;
    private CardAdapter2 mAdapter;
    /**
     * Created in onActivityCreated; the like and dislike buttons call swipeManually on it, so they
     * rely on that method having run.
     */
    ReItemTouchHelper mReItemTouchHelper;
    /**
     * The deck itself. The same list instance is given to the adapter and to
     * CardTouchHelperCallback, so it is only cleared and refilled in place, never replaced.
     */
    private ArrayList<UserCardInfo> mUserCardData = new ArrayList<>();
    /**
     * Last index response. Non-null means data is already held, so onActivityCreated rebinds
     * instead of requesting again; onDestroy clears it.
     */
    private UserCardBlock mUserCardBlock;
    /**
     * The most recently swiped-out card, kept so recoverMoveData can put it back if the server
     * refuses or fails the like or unlike. Only one card is held, so each new swipe overwrites it.
     */
    private UserCardInfo removeUserCardInfo;

    public static SlideCard2LikeFragment newInstance() {
        return new SlideCard2LikeFragment();
    }

    /**
     * The host is optional, so the action bar is hidden only when one is attached.
     */
    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    /**
     * Nothing is written to the bundle; cards survive view recreation through instance fields, and
     * a fresh instance starts with a null block and reloads.
     */
    @Override
    protected void recordState(Bundle state) {

    }

    @Override
    protected void restoreState(Bundle state) {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_swipe_card;
    }

    /**
     * Binds the views and wires the buttons. The dislike and like buttons follow one rule: when
     * isSwipe is false they show a limit dialog and stop, otherwise they start a programmatic
     * swipe of the top card, or toast when the deck is empty.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i("-------------onViewCreated-------------");
        mRv = view.findViewById(R.id.rv);
        iv_dis_love_mask = view.findViewById(R.id.iv_dis_love_mask);
        iv_love_mask = findViewById(R.id.iv_love_mask);
        iv_recall_mask = findViewById(R.id.iv_recall_mask);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);
        tv_look_count = (TextView) findViewById(R.id.tv_look_count);
        fl_bottom_panel_mask = view.findViewById(R.id.fl_bottom_panel_mask);
        ll_real_bottom_panel = view.findViewById(R.id.ll_real_bottom_panel);
        ll_empty = view.findViewById(R.id.ll_empty);
        fl_look_like_me = view.findViewById(R.id.fl_look_like_me);
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("----------ll_empty---------");
            }
        });
        fl_look_like_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToWebFragment("https://mapi.app.example/meet/meet_list");
            }
        });
        fl_bottom_panel_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("----------fl_bottom_panel_mask---------");
            }
        });
        iv_dis_love_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("isSwipe = " + isSwipe + "\t isVip = " + isVip);
                // Blocked state: VIP users get LikeGirlVip2LimitDialog built with 2, everyone else
                // LikeGirlVipLimitDialog built with 1; the same choice recurs in onTouchUp,
                // meetLike and meetUnlike.
                if(!isSwipe){
                    if(isVip){
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    }else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                    return;
                }
                if(mUserCardData.size() > 0){
                    UserCardInfo item = mUserCardData.get(0);
                    MLog.i("nickname = " + item.nickname + "\tuid = " + item.uid);
                    // Direction 4 is the one onSwipedOut treats as unlike, so a tap takes the same
                    // path as a leftward drag, including the move-list record.
                    mReItemTouchHelper.swipeManually(4);
                }else {
                    ToastUtils.showToast("暂时没有可邂逅的人了");
                }
            }
        });
        iv_love_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("iv_love_mask isSwipe = " + isSwipe + "\t isVip = " + isVip);
                if(!isSwipe){
                    if(isVip){
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    }else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                    return;
                }
                if(mUserCardData.size() > 0) {
                    UserCardInfo item = mUserCardData.get(0);
                    MLog.i("nickname = " + item.nickname + "\tuid = " + item.uid);
                    // Direction 8 is the like branch in onSwipedOut.
                    mReItemTouchHelper.swipeManually(8);
                }else {
                    ToastUtils.showToast("暂时没有可邂逅的人了");
                }
            }
        });
        iv_recall_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index of the newest entry in the shared move list, -1 when it is empty, hence
                // the count > -1 test. Only that last entry can be recalled, so recalls run newest
                // first.
                int count = BlueberryApp.get().mUserCardMoveData.size() - 1;
                if(count > -1) {
                    UserCardInfo item = BlueberryApp.get().mUserCardMoveData.get(count);
                    MLog.i("nickname = " + item.nickname + "\tuid = " + item.uid + "\tisSlideLeft = " + item.isSlideLeft);
                    // The card is not restored here; meetRedo re-reads the list's last entry only
                    // once the server accepts.
                    meetRedo(item.uid);
                }else {
                    ToastUtils.showToast("没有可反悔的了");
                }
            }
        });
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a response has supplied a non-empty meet_url.
                if(!TextUtils.isEmpty(meet_url)) {
                    Navigator.goToWebFragment(meet_url);
                }
            }
        });
    }

    /**
     * Runs after onViewCreated because it needs mRv and the panel views bound there. It builds the
     * swipe listener, callback, touch helper and layout manager, then either rebinds held data or
     * starts the first load.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        CardSetting setting = new CardSetting();
        setting.setSwipeListener(new OnSwipeCardListener<UserCardInfo>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, float offsetX, float offsetY, int direction) {
                // Fades the like overlays in with the drag for a rightward offset and the dislike
                // overlays for a leftward one. The leftward branch uses -ratio, so a ratio of -0.5
                // there gives alpha 0.5. Each branch zeroes the opposite pair so a drag crossing
                // the centre never leaves both visible.
                if (viewHolder instanceof CardViewHolder2) {
                    CardViewHolder2 myHolder = (CardViewHolder2) viewHolder;
                    if(offsetX > 0){
                        myHolder.setAlpha(R.id.iv_love, ratio);
                        myHolder.setAlpha(R.id.v_like_mask, ratio);
                        myHolder.setAlpha(R.id.iv_del, 0);
                        myHolder.setAlpha(R.id.v_no_like_mask, 0);
                    }else if(offsetX < 0){
                        myHolder.setAlpha(R.id.iv_del, -ratio);
                        myHolder.setAlpha(R.id.v_no_like_mask, -ratio);
                        myHolder.setAlpha(R.id.iv_love, 0);
                        myHolder.setAlpha(R.id.v_like_mask, 0);
                    }else {
                        myHolder.setAlpha(R.id.iv_love, 0);
                        myHolder.setAlpha(R.id.iv_del, 0);
                        myHolder.setAlpha(R.id.v_no_like_mask, 0);
                        myHolder.setAlpha(R.id.v_like_mask, 0);
                    }
                }
            }

            @Override
            public void onSwipedClear() {
                MLog.i("-------------onSwipedClear()---------------");
            }

            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, UserCardInfo item, int direction) {
                // Resets rotation and all four overlay alphas so a holder reused for another card
                // starts clean.
                viewHolder.itemView.setRotation(0);
                if (viewHolder instanceof CardViewHolder2) {
                    CardViewHolder2 myHolder = (CardViewHolder2) viewHolder;
                    myHolder.setAlpha(R.id.iv_love, 0);
                    myHolder.setAlpha(R.id.iv_del, 0);
                    myHolder.setAlpha(R.id.v_like_mask, 0);
                    myHolder.setAlpha(R.id.v_no_like_mask, 0);
                }
                // Stored before the request starts, so recoverMoveData has the card whenever the
                // response comes back.
                removeUserCardInfo = item;
                // Only direction 4 marks the card isSlideLeft and pushes it onto the move list the
                // recall button pops; likes (8) are sent without a record and cannot be recalled.
                if(4 == direction){
                    meetUnlike(item.uid);
                    item.isSlideLeft = true;
                    BlueberryApp.get().mUserCardMoveData.add(item);
                }else if(8 == direction){
                    meetLike(item.uid);
                }
            }

            @Override
            public void onTouchUp(MotionEvent ev) {
                // Releasing a touch while swiping is disabled shows the same limit dialog as the
                // buttons.
                if(!isSwipe){
                    if(isVip){
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    }else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                }
            }

            @Override
            public void onTouchDown(MotionEvent ev) {
            }
        });
        // Callback, helper and layout manager share one CardSetting, and the callback gets the
        // live mUserCardData list; the layout manager takes the helper so it can drive swipes.
        CardTouchHelperCallback callback = mCardTouchHelperCallback = new CardTouchHelperCallback<>(mRv, mUserCardData, setting);
        mReItemTouchHelper = new ReItemTouchHelper(callback);
        CardLayoutManager mCardLayoutManager = new CardLayoutManager(mReItemTouchHelper, setting);
        mRv.setLayoutManager(mCardLayoutManager);
        MLog.i("-------------onActivityCreated-------------");
        // A non-null block means this view is being rebuilt for an instance that already has data,
        // since onDestroyView drops only the adapter. The held cards are rebound and the panels
        // and swipe switch restored without a request.
        if (mUserCardBlock != null) {
            MLog.i("mUserCardData.size() = " + mUserCardData.size());
            setAdapter();
            if(mUserCardData.size() > 0){
                ll_empty.setVisibility(View.GONE);
                fl_bottom_panel_mask.setVisibility(View.VISIBLE);
                ll_real_bottom_panel.setVisibility(View.VISIBLE);
            }else {
                ll_empty.setVisibility(View.VISIBLE);
                fl_bottom_panel_mask.setVisibility(View.GONE);
                ll_real_bottom_panel.setVisibility(View.GONE);
            }
            if(mCardTouchHelperCallback != null) {
                mCardTouchHelperCallback.setSwitchListener(isSwipe);
            }
        } else {
            loadData(false);
        }
    }

    CardTouchHelperCallback<UserCardInfo> mCardTouchHelperCallback;

    @Override
    public void onItemClick(View view, UserCardInfo item, int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLog.i("-------------onDestroyView-------------");
        // Detaching the adapter makes setAdapter build a fresh one for the next view;
        // mUserCardData itself is kept for the rebind.
        if (mAdapter != null) {
            mRv.setAdapter(null);
            mAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i("-------------onDestroy-------------");
        // Unlike onDestroyView, this drops the held block and cards, so nothing carries over once
        // the fragment itself is gone.
        if(mUserCardBlock != null){
            mUserCardBlock = null;
        }
        if(mUserCardData.size() > 0){
            mUserCardData.clear();
        }
    }

    /**
     * Requests a page from the lastSyncTime cursor. On success it stores the block, advances the
     * cursor, keeps only non-empty URLs and passes the same isLoadMore flag to setData.
     */
    private void loadData(final boolean isLoadMore) {
        Apis.getMeetIndex(lastSyncTime, new ResponseListener<UserCardBlock>() {
            @Override
            public void onResponse(UserCardBlock userCardBlock) {
                mUserCardBlock = userCardBlock;
                lastSyncTime = userCardBlock.last_sync_time;
                if(!TextUtils.isEmpty(userCardBlock.meet_url)){
                    meet_url = userCardBlock.meet_url;
                }
                if(!TextUtils.isEmpty(userCardBlock.vip_url)){
                    vip_url = userCardBlock.vip_url;
                }
                setData(isLoadMore);
            }

            @Override
            public void onErrorResponse(Exception error) {
                // Only a failure before any successful load shows the empty view; ll_empty is
                // checked because it is assigned only in onViewCreated.
                if(lastSyncTime == 0 && ll_empty != null){
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Refills only below 3 cards: if a like leaves 2, a page is appended; with 5 left, nothing is
     * requested.
     */
    private void loadMore() {
        if(mUserCardData.size() < 3){
            loadData(true);
        }
    }

    /**
     * A fresh load (isLoadMore false) replaces the deck, while a load-more appends the page after
     * the cards still held.
     */
    private void setData(boolean isLoadMore) {
        MLog.i("loadMore = " + isLoadMore);
        if (!isLoadMore && mUserCardData.size() > 0) {
            mUserCardData.clear();
        }
        // An empty page while loading more keeps the cards still held.
        if (mUserCardBlock.list != null) {
            mUserCardData.addAll(mUserCardBlock.list);
        }
        // The empty view and the two bottom panels are always toggled opposite each other, so an
        // empty deck hides the buttons.
        if (mUserCardData.size() > 0) {
            ll_empty.setVisibility(View.GONE);
            fl_bottom_panel_mask.setVisibility(View.VISIBLE);
            ll_real_bottom_panel.setVisibility(View.VISIBLE);
        }else {
            ll_empty.setVisibility(View.VISIBLE);
            fl_bottom_panel_mask.setVisibility(View.GONE);
            ll_real_bottom_panel.setVisibility(View.GONE);
        }
        setAdapter();
        // The server sends these flags as ints, and only exactly 1 counts as true.
        isSwipe = mUserCardBlock.can_meet == 1;
        isVip = mUserCardBlock.is_vip == 1;
        today_meet_count = mUserCardBlock.today_meet_count;
        vip_max_meet_num = mUserCardBlock.vip_max_meet_num;
        max_meet_num = mUserCardBlock.max_meet_num;
        setLookCount();
        // The swipe permission is pushed to the callback after every refresh so drags match the
        // button checks.
        if(mCardTouchHelperCallback != null) {
            mCardTouchHelperCallback.setSwitchListener(isSwipe);
        }
    }

    /**
     * Quota figures from the last index response; today_meet_count is also refreshed by each
     * accepted like or unlike. setLookCount reads all three.
     */
    public int today_meet_count;
    public int vip_max_meet_num;
    public int max_meet_num;

    /**
     * Shows remaining/maximum for the user's tier, clamped at zero: a non-VIP with max_meet_num 20
     * and today_meet_count 5 sees 15/20, and with 25 used sees 0/20.
     */
    private void setLookCount() {
        if(tv_look_count != null){
            if(isVip){
                int count = vip_max_meet_num - today_meet_count;
                if(count < 0){
                    count = 0;
                }
                tv_look_count.setText(count + "/" + vip_max_meet_num);
            }else {
                int count = max_meet_num - today_meet_count;
                if(count < 0){
                    count = 0;
                }
                tv_look_count.setText(count + "/" + max_meet_num);
            }
        }
    }

    /**
     * A new adapter is built when none exists or the RecyclerView lost it in onDestroyView.
     * Otherwise the adapter already wraps mUserCardData, so notifying it is enough.
     */
    private void setAdapter() {
        MLog.i("------------setAdapter()-------------");
        if (mAdapter == null || mRv.getAdapter() == null) {
            mAdapter = new CardAdapter2(mContext, mUserCardData, this::onItemClick);
            mRv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Whether swiping is currently allowed; checked by the buttons and onTouchUp, and mirrored
     * into mCardTouchHelperCallback through setSwitchListener.
     */
    private boolean isSwipe = false;
    private boolean isVip = false;
    private LikeGirlLimitDialog mLikeGirlLimitDialog;
    private LikeGirlVipLimitDialog mLikeGirlVipLimitDialog;
    private LikeGirlVip2LimitDialog mLikeGirlVip2LimitDialog;

    /**
     * Each response first refreshes the VIP and swipe flags. ok == 1 updates the counter and may
     * refill the deck; any other value means the swipe was refused, so the card is restored and a
     * limit dialog shown.
     */
    private void meetUnlike(long uid) {
        Apis.meetUnlike(uid, "meet", new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult slideCardResult) {
                isVip = slideCardResult.is_vip == 1;
                isSwipe = slideCardResult.can_meet == 1;
                if(mCardTouchHelperCallback != null) {
                    mCardTouchHelperCallback.setSwitchListener(isSwipe);
                }
                if (slideCardResult.ok == 1) {
                    MLog.i("meetUnlike size = " + mUserCardData.size());
                    today_meet_count = slideCardResult.today_meet_count;
                    setLookCount();
                    loadMore();
                } else {
                    recoverMoveData();
                    if(isVip){
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    }else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                }
            }

            // On a failed request the card comes back and swiping is re-enabled whatever can_meet
            // last said, with the error text toasted when there is one.
            @Override
            public void onErrorResponse(Exception error) {
                recoverMoveData();
                isSwipe = true;
                if(mCardTouchHelperCallback != null) {
                    mCardTouchHelperCallback.setSwitchListener(isSwipe);
                }
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showToast(error.getMessage());
                }
            }
        });
    }

    /**
     * Handled like meetUnlike. Liked cards were never pushed onto the move list, so
     * recoverMoveData only re-inserts the card at the front of the deck.
     */
    private void meetLike(long uid) {
        Apis.meetLike(uid, "meet", new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult slideCardResult) {
                isVip = slideCardResult.is_vip == 1;
                isSwipe = slideCardResult.can_meet == 1;
                if(mCardTouchHelperCallback != null) {
                    mCardTouchHelperCallback.setSwitchListener(isSwipe);
                }
                if (slideCardResult.ok == 1) {
                    MLog.i("meetLike size = " + mUserCardData.size());
                    today_meet_count = slideCardResult.today_meet_count;
                    setLookCount();
                    loadMore();
                } else {
                    recoverMoveData();
                    if(isVip){
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    }else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                recoverMoveData();
                isSwipe = true;
                if(mCardTouchHelperCallback != null) {
                    mCardTouchHelperCallback.setSwitchListener(isSwipe);
                }
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showToast(error.getMessage());
                }
            }
        });
    }

    /**
     * Asks the server to undo the last slide of uid. Only on ok == 1 is the newest move-list entry
     * moved back to the front of the deck and swiping re-enabled. The entry is re-read here, so it
     * is whatever is last when the response arrives.
     */
    private void meetRedo(long uid) {
        Apis.meetRedo(uid, new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult slideCardResult) {
                isVip = slideCardResult.is_vip == 1;
                isSwipe = slideCardResult.can_meet == 1;
                if (slideCardResult.ok == 1) {
                    int count = BlueberryApp.get().mUserCardMoveData.size() - 1;
                    if(count > -1) {
                        UserCardInfo item = BlueberryApp.get().mUserCardMoveData.get(count);
                        MLog.i("nickname = " + item.nickname + "\tuid = " + item.uid + "\tisSlideLeft = " + item.isSlideLeft);
                        mUserCardData.add(0, item);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        BlueberryApp.get().mUserCardMoveData.remove(item);
                        isSwipe = true;
                        if(mCardTouchHelperCallback != null) {
                            mCardTouchHelperCallback.setSwitchListener(isSwipe);
                        }
                    }else {
                        ToastUtils.showToast("没有可反悔的妹子了");
                    }
                } else {
                    // On refusal, non-VIP users get the basic limit dialog, while VIP users see
                    // the server's message only if it sent one.
                    if (!isVip) {
                        mLikeGirlLimitDialog = new LikeGirlLimitDialog(mContext, meet_url, vip_url);
                        mLikeGirlLimitDialog.show();
                    } else if(!TextUtils.isEmpty(slideCardResult.msg)){
                        showBannerTips(slideCardResult.msg);
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (!TextUtils.isEmpty(error.getMessage())) {
                    ToastUtils.showToast(error.getMessage());
                }
            }
        });
    }

    /**
     * Undoes a refused swipe. The card leaves the move list only when it is the same object as the
     * last entry, then goes back in at index 0, the slot the buttons read as the top card.
     */
    private void recoverMoveData() {
        if(removeUserCardInfo != null){
            int count = BlueberryApp.get().mUserCardMoveData.size() - 1;
            // only left swipes are recorded in the move list
            if(count > -1 && BlueberryApp.get().mUserCardMoveData.get(count) == removeUserCardInfo) {
                BlueberryApp.get().mUserCardMoveData.remove(count);
            }
            mUserCardData.add(0, removeUserCardInfo);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Bus handler for events with code 1103, delivered on the main thread. It marks the user as
     * VIP, stores that in AppConfig.isVip and unlocks swiping without waiting for a new server
     * response.
     */
    @Subscribe(code = 1103, threadMode = ThreadMode.MAIN)
    public void onBuyVipSuccess(Bundle bundle) {
        MLog.e("-->onBuyVipSuccess");
        isVip = true;
        isSwipe = true;
        AppConfig.isVip.put(true);
        if (mCardTouchHelperCallback != null) {
            mCardTouchHelperCallback.setSwitchListener(isSwipe);
        }
    }
}
