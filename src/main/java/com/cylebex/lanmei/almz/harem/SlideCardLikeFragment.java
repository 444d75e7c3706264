/*
 * Shows a stack of user cards in a RecyclerView that the user likes or unlikes by dragging or by
 * two buttons, and a third button brings back the last card acted on. Cards come from
 * Apis.getMeetIndex into mUserCardData, and every action targets its last element. Each confirmed
 * like or unlike moves that card into mUserCardMoveData, the undo history, and a confirmed recall
 * moves it back. The hasSwipe flag lets only one action run at a time: an action clears it when it
 * starts, and a server reply or the end of the card animation sets it again. isSwipe follows the
 * server's can_meet flag and is pushed into OnCardTouchCallback to turn drag swiping on or off,
 * and a further page is fetched with the stored lastSyncTime when fewer than four cards remain.
 */
package com.cylebex.lanmei.almz.harem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.OnItemClickListener;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BaseFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.almz.harem.swipecard.CardConfig;
import com.cylebex.lanmei.almz.harem.swipecard.OnCardTouchCallback;
import com.cylebex.lanmei.almz.harem.swipecard.OnItemTouchCallback;
import com.cylebex.lanmei.almz.harem.swipecard.OverLayCardLayoutManager;
import com.cylebex.lanmei.dialog.LikeGirlLimitDialog;
import com.cylebex.lanmei.dialog.LikeGirlVip2LimitDialog;
import com.cylebex.lanmei.dialog.LikeGirlVipLimitDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.utils.ToastUtils;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.BaseItemAnimator;

/**
 * Implements OnItemTouchCallback so the card touch callback reports finished drags through
 * onSwiped, and OnItemClickListener for card taps, which do nothing here.
 */
public class SlideCardLikeFragment extends BaseFragment implements OnItemTouchCallback, OnItemClickListener<UserCardInfo> {
    private RecyclerView mRv;

    private FrameLayout fl_bottom_panel_mask;

    private FrameLayout fl_look_like_me;

    private LinearLayout ll_empty;

    private LinearLayout ll_real_bottom_panel;

    private ImageView iv_menu;

    private CardAdapter mAdapter;

    private OnCardTouchCallback mOnCardTouchCallback;

    private UserCardBlock mUserCardBlock;

    /**
     * Cards still on the stack. The adapter is built from this list and kept in step with notify
     * calls, and like, unlike and swipe handling always use the last index.
     */
    private ArrayList<UserCardInfo> mUserCardData = new ArrayList<>();

    /**
     * Undo history in the order actions were confirmed. The last entry is the one a recall
     * restores, and its isSlideLeft flag picks the slide-in direction.
     */
    private ArrayList<UserCardInfo> mUserCardMoveData = new ArrayList<>();

    private LikeGirlLimitDialog mLikeGirlLimitDialog;

    private LikeGirlVipLimitDialog mLikeGirlVipLimitDialog;

    private LikeGirlVip2LimitDialog mLikeGirlVip2LimitDialog;

    private View iv_love_mask;

    private View iv_dis_love_mask;

    private View iv_recall_mask;

    /**
     * True while no action is pending. Each path that clears it must set it again, in a response
     * or error handler or in an animator end action, or every later button tap and swipe returns
     * early.
     */
    private boolean hasSwipe = true;

    /**
     * Whether drag swiping is allowed. It is set from can_meet in responses, forced false when a
     * limit dialog opens and set true after a confirmed recall, and it only takes effect through
     * toggleSwipe.
     */
    private boolean isSwipe = true;

    /**
     * Sync cursor sent with every getMeetIndex call and replaced from each response. It stays 0
     * until the first page arrives, and the load error handler relies on that.
     */
    private long lastSyncTime;

    /**
     * meet_url and vip_url are overwritten only by non-empty response values, so a later page
     * without them keeps the earlier ones. Both go to the limit dialogs, and meet_url is also
     * opened by the menu button.
     */
    private String meet_url;

    private String vip_url;

    public static SlideCardLikeFragment newInstance() {
        return new SlideCardLikeFragment();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lmz_swipe_card;
    }


    @Override
    public void rebindActionBar() {
        // The host may be absent, so the action bar is hidden only when one is attached.
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(false);
        }
    }

    /**
     * Nothing goes into the Bundle. The card lists live in fields that outlive onDestroyView and
     * are cleared only in onDestroy.
     */
    @Override
    protected void recordState(Bundle outState) {

    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MLog.i("-------------onViewCreated-------------");
        mRv = (RecyclerView) view.findViewById(R.id.rv);
        iv_dis_love_mask = view.findViewById(R.id.iv_dis_love_mask);
        iv_love_mask = findViewById(R.id.iv_love_mask);
        iv_recall_mask = findViewById(R.id.iv_recall_mask);
        iv_menu = (ImageView) findViewById(R.id.iv_menu);

        fl_bottom_panel_mask = (FrameLayout) view.findViewById(R.id.fl_bottom_panel_mask);
        ll_real_bottom_panel = (LinearLayout) view.findViewById(R.id.ll_real_bottom_panel);
        ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        fl_look_like_me = (FrameLayout) view.findViewById(R.id.fl_look_like_me);

        // Setting a click listener makes the view clickable, so taps on the empty view and on the
        // panel mask are consumed here and not passed to views behind them.
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.i("----------ll_empty---------");
            }
        });

        fl_look_like_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goToWebFragment("https://mapi.dating-app.example/meet/meet_list");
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
                // Ignores the tap while an earlier action is still waiting for its reply or
                // animation.
                if (!hasSwipe) {
                    return;
                }
                // Index of the top card. An empty stack gives -1, and the else branch only shows a
                // toast.
                int index = mUserCardData.size() - 1;
                if (index > -1) {
                    hasSwipe = false;
                    // The remove animator is installed before the request. The card itself leaves
                    // mUserCardData when the request succeeds, and the end of that animation
                    // releases hasSwipe.
                    slideOutLeftAnim();
                    // The card is still in the list here, because it is removed only after the
                    // server confirms.
                    UserCardInfo info = mUserCardData.get(index);
                    MLog.i("nickname = " + info.nickname + "\tuid = " + info.uid);
                    meetUnlike(info.uid);
                } else {
                    ToastUtils.showToast("没有妹子了");
                }
            }
        });

        // Mirrors the unlike button, but slides the card out to the right and sends a like.
        iv_love_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasSwipe) {
                    return;
                }
                int index = mUserCardData.size() - 1;
                if (index > -1) {
                    hasSwipe = false;
                    slideOutRightAnim();
                    UserCardInfo info = mUserCardData.get(index);
                    MLog.i("nickname = " + info.nickname + "\tuid = " + info.uid);
                    meetLike(info.uid);
                } else {
                    ToastUtils.showToast("没有妹子了");
                }
            }
        });

        // Recall works on the undo history. The card goes back into mUserCardData only after
        // meetRedo succeeds, which installs the slide-in animator again for the same entry.
        iv_recall_mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasSwipe) {
                    return;
                }
                int index = mUserCardMoveData.size() - 1;
                if (index > -1) {
                    hasSwipe = false;
                    UserCardInfo info = mUserCardMoveData.get(index);
                    MLog.i("nickname = " + info.nickname + "\tuid = " + info.uid + "\tisSlideLeft = " + info.isSlideLeft);
                    if (info.isSlideLeft) {
                        slideInLeftAnim();
                    } else {
                        slideInRightAnim();
                    }
                    meetRedo(info.uid);
                } else {
                    ToastUtils.showToast("没有可反悔的妹子了");
                }
            }
        });

        // Does nothing until a response has supplied a non-empty meet_url.
        iv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(meet_url)) {
                    Navigator.goToWebFragment(meet_url);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPageFragmentHost != null) {
            mPageFragmentHost.translucentStatusBar(false);
        }
        // The layout manager, touch callback and ItemTouchHelper are created anew for each view,
        // so the first toggleSwipe call applies the current isSwipe (true on first creation) to
        // the new callback.
        CardConfig.initConfig(mContext);
        mRv.setLayoutManager(new OverLayCardLayoutManager());
        mOnCardTouchCallback = new OnCardTouchCallback(mRv, this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(mOnCardTouchCallback);
        touchHelper.attachToRecyclerView(mRv);
        toggleSwipe();
        MLog.i("-------------onActivityCreated-------------");
        // A non-null block means data survived a view rebuild, so the kept lists are rebound
        // without a request. On first creation, or after onBuyVipSuccess dropped the block, a full
        // load with loadMore false replaces both lists.
        if (mUserCardBlock != null) {
            MLog.i("mUserCardData.size() = " + mUserCardData.size());
            setAdapter();
            toggleSwipe();
            // Empty stack: show the empty view and hide both bottom panels.
            if (mUserCardData.size() > 0) {
                ll_empty.setVisibility(View.GONE);
                fl_bottom_panel_mask.setVisibility(View.VISIBLE);
                ll_real_bottom_panel.setVisibility(View.VISIBLE);
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                fl_bottom_panel_mask.setVisibility(View.GONE);
                ll_real_bottom_panel.setVisibility(View.GONE);
            }
        } else {
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MLog.i("-------------onDestroyView-------------");
        // Only the adapter is dropped, so setAdapter builds a new one for the next view. The card
        // lists and the cursor stay.
        if (mAdapter != null) {
            mRv.setAdapter(null);
            mAdapter = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MLog.i("-------------onDestroy-------------");
        // The fragment itself is going away, so cached data and both lists are cleared.
        if (mUserCardBlock != null) {
            mUserCardBlock = null;
        }
        if (mUserCardMoveData.size() > 0) {
            mUserCardMoveData.clear();
        }
        if (mUserCardData.size() > 0) {
            mUserCardData.clear();
        }
    }

    /**
     * The null check covers calls made before onActivityCreated has created the callback.
     */
    private void toggleSwipe() {
        if (mOnCardTouchCallback != null) {
            mOnCardTouchCallback.setSwipe(isSwipe);
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, boolean isLeft) {
        if (!hasSwipe) {
            return;
        }
        int index = mUserCardData.size() - 1;
        if (index > -1) {
            hasSwipe = false;
            // Clears the animator so the removal later notified by meetUnlike2 or meetLike2
            // applies at once, since the dragged card is already off screen.
            mRv.setItemAnimator(null);
            UserCardInfo info = mUserCardData.get(index);
            MLog.i("nickname = " + info.nickname + "\tuid = " + info.uid);
            if (isLeft) {
                meetUnlike2(info.uid);
            } else {
                meetLike2(info.uid);
            }
        }
    }

    /**
     * Installs an animator that only animates additions. An added card starts one root width to
     * the left, tilted -20 degrees, and moves to 0 over 500 ms. Removals are left unanimated.
     */
    private void slideInLeftAnim() {
        mRv.setItemAnimator(new BaseItemAnimator() {

            @Override
            protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
            }

            @Override
            protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
                // For a root width of 1080 px, the card starts at translationX -1080 with rotation
                // -20 and ends at 0 with rotation 0.
                holder.itemView.setTranslationX(-holder.itemView.getRootView().getWidth());
                holder.itemView.setRotation(-20);
                holder.itemView.setAlpha(1.0F);
            }

            @Override
            protected void animateAddImpl(RecyclerView.ViewHolder holder) {
                holder.itemView.animate()
                        .translationX(0)
                        .rotation(0)
                        .setDuration(500)
                        .setInterpolator(getInterpolator())
                        .setListener(new DefaultAddAnimatorListener(holder))
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // meetRedo has already put the card back into mUserCardData, so
                                // removing the last history entry here finishes the move, and
                                // hasSwipe is released even when the history is empty.
                                int index = mUserCardMoveData.size() - 1;
                                if (index > -1) {
                                    mUserCardMoveData.remove(index);
                                    mAdapter.notifyDataSetChanged();
                                }
                                hasSwipe = true;
                            }
                        })
                        .setStartDelay(getRemoveDelay(holder))
                        .start();
            }

            @Override
            protected void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

            }
        });
    }


    /**
     * Installs an animator for the top card's removal. The card dims to 0.6 alpha, then moves one
     * root width to the left while tilting to -20 degrees over 300 ms. Additions start one root
     * width to the right with no tilt, and no add animation is run.
     */
    private void slideOutLeftAnim() {
        mRv.setItemAnimator(new BaseItemAnimator() {
            @Override
            protected void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
                super.preAnimateRemoveImpl(holder);
                holder.itemView.setAlpha(0.6F);
            }

            @Override
            protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
                holder.itemView.animate()
                        .translationX(-holder.itemView.getRootView().getWidth())
                        .rotation(-20)
                        .setDuration(300)
                        .setInterpolator(getInterpolator())
                        .setListener(new DefaultRemoveAnimatorListener(holder))
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // The top card has already left mUserCardData, so the stack
                                // is only refreshed here.
                                mAdapter.notifyDataSetChanged();
                                hasSwipe = true;
                                loadMore();
                            }
                        })
                        .setStartDelay(getRemoveDelay(holder))
                        .start();
            }

            @Override
            protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
                holder.itemView.setTranslationX(holder.itemView.getRootView().getWidth());
                holder.itemView.setRotation(0);
                holder.itemView.setAlpha(1.0F);
            }

            @Override
            protected void animateAddImpl(RecyclerView.ViewHolder holder) {

            }

        });
    }


    /**
     * Same as slideInLeftAnim, but the card enters from one root width to the right, tilted +20
     * degrees.
     */
    private void slideInRightAnim() {
        mRv.setItemAnimator(new BaseItemAnimator() {


            @Override
            protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
            }

            @Override
            protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
                holder.itemView.setTranslationX(holder.itemView.getRootView().getWidth());
                holder.itemView.setRotation(20);
                holder.itemView.setAlpha(1.0F);
            }

            @Override
            protected void animateAddImpl(RecyclerView.ViewHolder holder) {
                holder.itemView.animate()
                        .translationX(0)
                        .rotation(0)
                        .setDuration(500)
                        .setInterpolator(getInterpolator())
                        .setListener(new DefaultAddAnimatorListener(holder))
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                int index = mUserCardMoveData.size() - 1;
                                if (index > -1) {
                                    mUserCardMoveData.remove(index);
                                    mAdapter.notifyDataSetChanged();
                                }
                                hasSwipe = true;
                            }
                        })
                        .setStartDelay(getRemoveDelay(holder))
                        .start();
            }

            @Override
            protected void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {

            }
        });
    }

    /**
     * Same as slideOutLeftAnim, but the card leaves to the right, tilted +20 degrees.
     */
    private void slideOutRightAnim() {
        mRv.setItemAnimator(new BaseItemAnimator() {

            @Override
            protected void preAnimateRemoveImpl(RecyclerView.ViewHolder holder) {
                super.preAnimateRemoveImpl(holder);
                holder.itemView.setAlpha(0.6F);
            }

            @Override
            protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
                holder.itemView.animate()
                        .translationX(holder.itemView.getRootView().getWidth())
                        .rotation(20)
                        .setDuration(300)
                        .setInterpolator(getInterpolator())
                        .setListener(new DefaultRemoveAnimatorListener(holder))
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                hasSwipe = true;
                                // This is where a like from the button releases hasSwipe and may
                                // fetch more cards, because meetLike leaves both to the animation.
                                loadMore();
                            }
                        })
                        .setStartDelay(getRemoveDelay(holder))
                        .start();

            }

            @Override
            protected void preAnimateAddImpl(RecyclerView.ViewHolder holder) {
                holder.itemView.setTranslationX(holder.itemView.getRootView().getWidth());
                holder.itemView.setRotation(0);
                holder.itemView.setAlpha(1.0F);
            }

            @Override
            protected void animateAddImpl(RecyclerView.ViewHolder holder) {

            }
        });
    }


    /**
     * On success the response replaces mUserCardBlock and the cursor, then setData merges its
     * list. The loadMore flag decides between appending and replacing.
     */
    private void loadData(boolean loadMore) {
        Apis.getMeetIndex(lastSyncTime, new ResponseListener<UserCardBlock>() {
            @Override
            public void onResponse(UserCardBlock response) {
                mUserCardBlock = response;
                lastSyncTime = response.last_sync_time;
                if (!TextUtils.isEmpty(response.meet_url)) {
                    meet_url = response.meet_url;
                }
                if (!TextUtils.isEmpty(response.vip_url)) {
                    vip_url = response.vip_url;
                }
                setData(loadMore);
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // Shows the empty view only when no page has ever loaded and a view exists. A
                // failed later page leaves the current stack as it is.
                if (lastSyncTime == 0 && ll_empty != null) {
                    ll_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Fetches a further page when fewer than four cards remain. For example, an action that leaves
     * 3 cards triggers a request, and one that leaves 4 does not.
     */
    private void loadMore() {
        if (mUserCardData.size() < 4) {
            loadData(true);
        }
    }

    /**
     * A full load (loadMore false) empties both lists first, so the undo history does not survive
     * it. An appending load keeps them.
     */
    private void setData(boolean loadMore) {
        MLog.i("loadMore = " + loadMore);
        if (!loadMore) {
            if (mUserCardMoveData.size() > 0) {
                mUserCardMoveData.clear();
            }
            if (mUserCardData.size() > 0) {
                mUserCardData.clear();
            }
        }
        if (mUserCardBlock.list != null && mUserCardBlock.list.size() > 0) {
            // New cards go after the remaining ones, so they become the last indices that later
            // actions target.
            mUserCardData.addAll(mUserCardBlock.list);
            ll_empty.setVisibility(View.GONE);
            fl_bottom_panel_mask.setVisibility(View.VISIBLE);
            ll_real_bottom_panel.setVisibility(View.VISIBLE);
        } else if (mUserCardData.size() == 0) {
            ll_empty.setVisibility(View.VISIBLE);
            fl_bottom_panel_mask.setVisibility(View.GONE);
            ll_real_bottom_panel.setVisibility(View.GONE);
        }
        setAdapter();
        // The page's can_meet decides whether drag swiping stays on after the load.
        isSwipe = mUserCardBlock.can_meet == 1;
        toggleSwipe();

    }

    /**
     * 设置适配器
     */
    private void setAdapter() {
        MLog.i("------------setAdapter()-------------");
        // A new adapter is built when none exists or the RecyclerView has none attached. Otherwise
        // the existing one is refreshed for the changed list.
        if (mAdapter == null || mRv.getAdapter() == null) {
            mAdapter = new CardAdapter(mContext, mUserCardData, this::onItemClick);
            mRv.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Confirms an unlike that came from a drag. On success the top card moves to the history with
     * isSlideLeft true and is removed without animation. notifyItemRangeChanged(0, index) then
     * rebinds the cards left below it: removing index 4 of 5 rebinds positions 0 to 3.
     */
    private void meetUnlike2(long uid) {
        Apis.meetUnlike(uid, "meet", new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult response) {
                if (response.ok == 1) {
                    int index = mUserCardData.size() - 1;
                    if (index > -1) {
                        UserCardInfo info = mUserCardData.get(index);
                        info.isSlideLeft = true;
                        mUserCardMoveData.add(info);
                        mRv.setItemAnimator(null);
                        mUserCardData.remove(index);
                        if (mAdapter != null) {
                            mAdapter.notifyItemRemoved(index);
                            mAdapter.notifyItemRangeChanged(0, index);
                        }
                    }
                    // The server's can_meet after the action decides whether more swipes are
                    // allowed.
                    isSwipe = response.can_meet == 1;
                    toggleSwipe();
                    hasSwipe = true;
                    loadMore();
                } else {
                    // The server refused, so the card stays in the list. is_vip 1 opens the Vip2
                    // dialog with type 2, any other value opens the Vip dialog with type 1, and
                    // drag swiping is turned off.
                    if (response.is_vip == 1) {
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    } else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                    hasSwipe = true;
                    isSwipe = false;
                    toggleSwipe();
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                // A failed request releases the lock and leaves the card and the swipe setting
                // unchanged, showing the exception message only if it has one.
                hasSwipe = true;
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtils.showToast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Same as meetUnlike2 for a right drag, but records isSlideLeft false so a recall slides the
     * card back in from the right.
     */
    private void meetLike2(long uid) {
        Apis.meetLike(uid, "meet", new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult response) {
                if (response.ok == 1) {
                    int index = mUserCardData.size() - 1;
                    if (index > -1) {
                        UserCardInfo info = mUserCardData.get(index);
                        info.isSlideLeft = false;
                        mUserCardMoveData.add(info);
                        mRv.setItemAnimator(null);
                        mUserCardData.remove(index);
                        if (mAdapter != null) {
                            mAdapter.notifyItemRemoved(index);
                            mAdapter.notifyItemRangeChanged(0, index);
                        }
                    }
                    hasSwipe = true;
                    isSwipe = response.can_meet == 1;
                    toggleSwipe();
                    loadMore();
                } else {
                    if (response.is_vip == 1) {
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    } else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                    hasSwipe = true;
                    isSwipe = false;
                    toggleSwipe();
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                hasSwipe = true;
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtils.showToast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Confirms an unlike from the button. The card leaves mUserCardData and enters the undo history
     * here, and the slide-out animation then plays.
     */
    private void meetUnlike(long uid) {
        Apis.meetUnlike(uid, "meet", new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult response) {
                if (response.ok == 1) {
                    // Swipe permission is updated before the removal, because with an adapter
                    // hasSwipe is released only later by the animation.
                    isSwipe = response.can_meet == 1;
                    toggleSwipe();
                    int index = mUserCardData.size() - 1;
                    if (index > -1) {
                        // The animator is installed again so the removal notified below animates.
                        slideOutLeftAnim();
                        UserCardInfo info = mUserCardData.remove(index);
                        // With an adapter, the slide-out end action releases hasSwipe and calls
                        // loadMore. Without one no animation will run, so the lock is released
                        // here and no further page is requested.
                        if (mAdapter != null) {
                            mAdapter.notifyItemRemoved(index);
                        } else {
                            hasSwipe = true;
                        }
                        info.isSlideLeft = true;
                        mUserCardMoveData.add(info);
                    }
                } else {
                    if (response.is_vip == 1) {
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    } else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);
                        mLikeGirlVipLimitDialog.show();
                    }
                    hasSwipe = true;
                    isSwipe = false;
                    toggleSwipe();
                }
            }

            @Override
            public void onErrorResponse(Exception exception) {
                hasSwipe = true;
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtils.showToast(exception.getMessage());
                }
            }
        });
    }

    private void meetLike(long uid) {
        Apis.meetLike(uid, "meet", new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult response) {
                // Mirrors meetUnlike: the card is removed with the right slide-out animation and
                // stored with isSlideLeft false.
                if (response.ok == 1) {
                    isSwipe = response.can_meet == 1;
                    toggleSwipe();
                    int index = mUserCardData.size() - 1;
                    if (index > -1) {
                        slideOutRightAnim();
                        UserCardInfo info = mUserCardData.remove(index);
                        if (mAdapter != null) {
                            mAdapter.notifyItemRemoved(index);
                        } else {
                            hasSwipe = true;
                        }
                        info.isSlideLeft = false;
                        mUserCardMoveData.add(info);
                    }
                } else {
                    if (response.is_vip == 1) {
                        mLikeGirlVip2LimitDialog = new LikeGirlVip2LimitDialog(mContext, 2, meet_url, vip_url);
                        mLikeGirlVip2LimitDialog.show();
                    } else {
                        mLikeGirlVipLimitDialog = new LikeGirlVipLimitDialog(mContext, 1, meet_url, vip_url);

                        mLikeGirlVipLimitDialog.show();
                    }
                    hasSwipe = true;
                    isSwipe = false;
                    toggleSwipe();
                }

            }

            @Override
            public void onErrorResponse(Exception exception) {
                hasSwipe = true;
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtils.showToast(exception.getMessage());
                }
            }
        });
    }

    /**
     * On success the restored card goes back to the end of mUserCardData and its insertion is
     * notified, which the slide-in animator plays. The history entry is then removed by that
     * animation's end action, or right here when there is no adapter.
     */
    private void meetRedo(long uid) {
        Apis.meetRedo(uid, new ResponseListener<SlideCardResult>() {
            @Override
            public void onResponse(SlideCardResult response) {
                if (response.ok == 1) {
                    // A confirmed recall always turns drag swiping back on, whatever can_meet
                    // says.
                    isSwipe = true;
                    toggleSwipe();
                    int index = mUserCardMoveData.size() - 1;
                    if (index > -1) {
                        UserCardInfo info = mUserCardMoveData.get(index);
                        MLog.i("nickname = " + info.nickname + "\tuid = " + info.uid + "\tisSlideLeft = " + info.isSlideLeft);
                        if (info.isSlideLeft) {
                            slideInLeftAnim();
                        } else {
                            slideInRightAnim();
                        }
                        mUserCardData.add(info);
                        if (mAdapter != null) {
                            mAdapter.notifyItemInserted(mUserCardData.size() - 1);
                        } else {
                            mUserCardMoveData.remove(index);
                            hasSwipe = true;
                        }
                    } else {
                        ToastUtils.showToast("没有可反悔的妹子了");
                    }
                } else {
                    // A refusal with is_vip 0 opens the basic limit dialog. Any other is_vip shows
                    // the server's message as a banner if it has one, and the history stays as it
                    // was.
                    if (response.is_vip == 0) {
                        mLikeGirlLimitDialog = new LikeGirlLimitDialog(mContext, meet_url, vip_url);
                        mLikeGirlLimitDialog.show();
                    } else if (!TextUtils.isEmpty(response.msg)) {
                        showBannerTips(response.msg);
                    }

                    hasSwipe = true;
                }

            }

            @Override
            public void onErrorResponse(Exception exception) {
                hasSwipe = true;
                if (!TextUtils.isEmpty(exception.getMessage())) {
                    ToastUtils.showToast(exception.getMessage());
                }
            }
        });
    }

    /**
     * Card taps are accepted but do nothing.
     */
    @Override
    public void onItemClick(View view, UserCardInfo viewModel, int position) {
    }

    /**
     * Receives bus event 1103 on the main thread. Dropping the block leaves the current stack on
     * screen, but the next onActivityCreated does a full reload instead of rebinding the kept
     * lists.
     */
    @Subscribe(code = 1103, threadMode = ThreadMode.MAIN)
    public void onBuyVipSuccess(Bundle bundle) {
        MLog.i("-->onBuyVipSuccess");
        if (mUserCardBlock != null) {
            mUserCardBlock = null;
        }
    }
}
