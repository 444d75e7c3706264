/*
 * Shows the user's followed list as a horizontal, page-snapping carousel where the centred card is
 * full size and its neighbours shrink to 90%. WishViewModel loads a WishList and hands it back
 * through setData. Card actions (delete, open space, order, gift) either navigate or go through
 * the view model, whose results return via delWishSuccess, getJumpInfo and sendGiftSuccess. mList
 * is the one list shared with the adapter, and mCurrentPos is the page every "current item" action
 * reads. RxBus events reload the list, stop the unread-count reset, or reopen the gift flow after
 * a recharge.
 */
package com.cylebex.lanmei.servicer.wish;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.rxview.RxView;
import com.norveza.beyond.ui.fragment.MvvmPageFragment;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.SyncMessageCount;
import com.cylebex.lanmei.chat.layout.GiftWidget;
import com.cylebex.lanmei.chat.model.ChatGiftBlock;
import com.cylebex.lanmei.common.model.AjaxResultBlock;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.servicer.wish.model.WishButton;
import com.cylebex.lanmei.servicer.wish.model.WishGiftRequest;
import com.cylebex.lanmei.servicer.wish.model.WishItem;
import com.cylebex.lanmei.servicer.wish.model.WishList;
import com.cylebex.lanmei.servicer.wish.view.WishListEventHandler;
import com.cylebex.lanmei.servicer.wish.view.WishView;
import com.cylebex.lanmei.servicer.wish.viewmodel.WishViewModel;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.videochat.model.VideoGiftInfo;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WishFragment extends MvvmPageFragment<WishList, WishView, WishViewModel> implements WishView, WishListEventHandler {
    /**
     * Kept so onDestroyView can dismiss it and sendGiftSuccess can close it after a gift is sent.
     */
    WishGiftDialog wishGiftDialog= null;

    protected RecyclerViewPager mRecyclerView;
    private LayoutAdapter mAdapter;
    private List<WishItem> mList;
    private ConfirmDialog dialog;
    private WishList mWishList;
    private View mPubView;
    private TextViewDrawable mPubText;
    /**
     * Index of the centred page, updated by the page-change listener and saved across state
     * restore; it may become -1 after the last item is deleted.
     */
    private int mCurrentPos;
    private String mEmptyText;
    /**
     * While true, each onActivityCreated clears the follow unread count; event 3034 turns this
     * off.
     */
    private boolean dontClear=true;
    private View mGiftTipsView;
    private ImageView mGiftIvg;
    /**
     * Holds the gift list and titles from setData plus the account fields from getJumpInfo, and is
     * passed whole to each new WishGiftDialog.
     */
    private ChatGiftBlock mChatGiftBlock = new ChatGiftBlock();

    public static WishFragment newInstance() {
        return new WishFragment();
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle("关注");
            mPageFragmentHost.displayActionBarBack(true);
            mPageFragmentHost.displayActionBarRightIconWithPadding(R.drawable.pub_search, 6, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.goToServicerWishSearch();
                }
            });
        }
    }

    @Override
    protected WishViewModel createViewModel() {
        return new WishViewModel();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView = findViewById(R.id.viewpager);
        mPubView = findViewById(R.id.pub_view);
        mPubText = findViewById(R.id.tv_publish_dating);
        mGiftTipsView= findViewById(R.id.rl_images_tips_small);
        mGiftIvg= findViewById(R.id.iv_gift);
        mList = new ArrayList<>();
        // A WishList kept from an earlier view is rebound without a request; the refresh handlers
        // null it so the next view fetches again.
        if (mWishList != null) {
            setData(mWishList);
        } else {
            loadData(false);
        }

        if (dontClear) {
            // Resets the stored unread count, then posts 0 so badge listeners sync with it.
            AppConfig.wishNew.put(0);
            RxBus.get().post(new SyncMessageCount(0));
        }
    }

    /**
     * Called from setData on every non-empty load, so it builds a fresh adapter over mList and
     * registers the listeners again each time.
     */
    private void init() {
        mPubText.setText("下单");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLongClickable(true);
        mAdapter = new LayoutAdapter(getContext(), mList, this);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            // Scales each visible child by its left edge relative to the centred slot. Example:
            // recycler width 1000, card width 600, so spacing = 200. A card at left 200 gets 1.0.
            // At left -100 it gets 1 - 300/600*0.1 = 0.95. At left 700 it gets 0.9 + 100/600*0.1 ≈
            // 0.917. Anything at left -400 or less, or past 800, gets 0.9.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Guards getChildAt(0) below, which would be null with no children.
                if (mList.size() == 0) return;
                int childCount = mRecyclerView.getChildCount();
                View childAt = mRecyclerView.getChildAt(0);
                int widget = childAt.getWidth();
                int spacing = (mRecyclerView.getWidth() - widget) / 2;
                for (int i = 0; i < childCount; i++) {
                    View v = recyclerView.getChildAt(i);
                    if (v.getLeft() <= spacing) {
                        float scale = 1f;
                        // Partly scrolled off to the left, shrinking linearly from 1.0 at the slot
                        // to 0.9 one card width past it.
                        if (v.getLeft() >= spacing - v.getWidth()) {
                            scale -= (spacing - v.getLeft()) * 1f / v.getWidth()
                                    * 0.1f;
                        } else {
                            scale -= 0.1f;
                        }
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    } else if (v.getLeft() <= recyclerView.getWidth() - spacing) {
                        float scale = 0.9f + (recyclerView.getWidth() - spacing - v.getLeft()) *1f/ v.getWidth()
                                * 0.1f;
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    } else {
                        float scale = 0.9f;
                        v.setScaleY(scale);
                        v.setScaleX(scale);
                    }
                }
            }
        });

        mRecyclerView.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                MLog.i("oldPosition:" + oldPosition + " newPosition:" + newPosition);
                mCurrentPos = newPosition;
            }
        });

        // Re-applies the 0.9 scale after each layout, because onScrolled only runs while
        // scrolling.
        mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // 非当前页缩小显示
                if (mRecyclerView.getChildCount() < 3) {
                    if (mRecyclerView.getChildAt(1) != null) {
                        if (mRecyclerView.getCurrentPosition() == 0) {
                            View v1 = mRecyclerView.getChildAt(1);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        } else {
                            View v1 = mRecyclerView.getChildAt(0);
                            v1.setScaleY(0.9f);
                            v1.setScaleX(0.9f);
                        }
                    }
                } else {
                    if (mRecyclerView.getChildAt(0) != null) {
                        View v0 = mRecyclerView.getChildAt(0);
                        v0.setScaleY(0.9f);
                        v0.setScaleX(0.9f);
                    }

                    if (mRecyclerView.getChildAt(2) != null) {
                        View v2 = mRecyclerView.getChildAt(2);
                        v2.setScaleY(0.9f);
                        v2.setScaleX(0.9f);
                    }
                }

            }
        });


        if (AppConfig.wishGiftTips.get()) mGiftTipsView.setVisibility(View.VISIBLE);
        else mGiftTipsView.setVisibility(View.INVISIBLE);

        // Tapping the gift icon also dismisses the tip for good, then asks the view model whether
        // the current person should get a chat or a gift dialog; the answer arrives in
        // getJumpInfo.
        RxView.clicks(mGiftIvg, lifecycleScopeProvider(), new Consumer() {
            @Override
            public void accept(Object x) {
                AppConfig.wishGiftTips.put(false);
                mGiftTipsView.setVisibility(View.INVISIBLE);
                // Reads mList at mCurrentPos with no bounds check, unlike
                // callBackChongMoneySuccess.
                String id = mList.get(mCurrentPos).coach_uid;
                viewModel.getWishGiftJump(id,mList.get(mCurrentPos).nickname);
            }
        });

        RxView.clicks(mGiftTipsView, lifecycleScopeProvider(), new Consumer() {
            @Override
            public void accept(Object x) {
                AppConfig.wishGiftTips.put(false);
                mGiftTipsView.setVisibility(View.INVISIBLE);
            }
        });

        RxView.clicks(mPubText, lifecycleScopeProvider(), new Consumer() {
            @Override
            public void accept(Object x) {
                if (mList != null && mList.size() > 0) {
                    Navigator.goToOrderNext(mList.get(mCurrentPos).coach_uid, "wish", false);
                }
            }
        });


    }

    @Override
    public void loadData(boolean isRefresh) {
        // The isRefresh flag is ignored here; the first load always passes false.
        showLoading(false);
        viewModel.loadData(false);
    }

    @Override
    public void setData(WishList data) {
        // With no items, only the empty page, publish bar and gift tip are changed, and mWishList
        // is not kept, so a recreated view requests again.
        if (data.wish == null || data.wish.size() <= 0) {
            mEmptyText = data.emptyPageConfig.text;
            mRecyclerView.setVisibility(View.GONE);
            showEmptyMessage(R.drawable.like_kong, data.emptyPageConfig.text);
            mPubView.setVisibility(View.GONE);
            mGiftTipsView.setVisibility(View.INVISIBLE);
        } else {
            mWishList = data;
            mRecyclerView.setVisibility(View.VISIBLE);
            // Contents are replaced in place because the adapter holds this same list instance.
            mList.clear();
            mList.addAll(data.wish);
            init();
            mEmptyText = data.emptyPageConfig.text;
            // The order button is hidden while AppConfig.hasReview is set.
            if (AppConfig.hasReview.get())
                mPubText.setVisibility(View.GONE);
            else
                mPubText.setVisibility(View.VISIBLE);
            mPubView.setVisibility(View.VISIBLE);

            // Gift fields are copied only when present, so without them the block keeps values
            // from an earlier load.
            if(data.gift!=null){
                mChatGiftBlock.gift_list = data.gift.gift_info;
                mChatGiftBlock.gift_tips = data.gift.gift_tips;
                mChatGiftBlock.gift_title = data.gift.gift_title;
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_wish;
    }

    @Override
    protected void recordState(Bundle outState) {
        outState.putInt("currentPod", mCurrentPos);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        // The casted get throws if the key holds a non-Integer; putInt in recordState always
        // stores an int.
        if (savedInstanceState.containsKey("currentPod")) {
            mCurrentPos = (int) savedInstanceState.get("currentPod");
        }
    }

    /**
     * Asks for confirmation with both dismissal paths disabled, so only the two buttons close it;
     * confirming calls changeWish, whose result comes back through delWishSuccess.
     */
    @Override
    public void onDeleteClick(final WishItem wishItem) {
        dialog = new ConfirmDialog(getContext());
        dialog.setMessage("是否从关注中删除" +wishItem.nickname);
        dialog.setLeftTitle("确认删除");
        dialog.setRightTitle("取消");
        dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                viewModel.changeWish(wishItem);
            }
        });
        dialog.setOnCancelListener(new ConfirmDialog.OnCancelListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public void onPlayClick(WishItem wishItem) {
        Navigator.goToServiceSpaceFragment(wishItem.coach_uid, "wish");
    }


    @Override
    public void onDestroyView() {
        // Dismissing both dialogs before the view goes away keeps neither attached to a destroyed
        // window.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (wishGiftDialog != null) {
            wishGiftDialog.dismiss();
            wishGiftDialog = null;
        }
        super.onDestroyView();
    }

    /**
     * Called by the view model after a removal succeeds. It only touches the UI if the item is
     * still listed, but posts event 1096 either way.
     */
    @Override
    public void delWishSuccess(WishItem item) {
        try {
            if (mList.contains(item)) {
                mList.remove(item);
                // Keeps the retained WishList in step so a rebound view shows the shortened list.
                if (mWishList != null) mWishList.wish=mList;
                // Clamps the page index. Example: 3 items at position 2, remove one, leaving size
                // 2 so the index becomes 1. Removing the last item gives -1.
                if (mCurrentPos >= mList.size()) mCurrentPos = mList.size() - 1;
                mAdapter.notifyDataSetChanged();
                if (mList.size() == 0) {
                    showEmptyMessage(R.drawable.like_kong, mEmptyText);
                    mPubView.setVisibility(View.GONE);
                }
                mGiftTipsView.setVisibility(View.INVISIBLE);
            }
            RxBus.get().post(1096, new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void getJumpInfo(WishGiftRequest wishGiftRequest,String uid,String nikeName) {
        // The server response picks the path: "chat" opens the chat with uid parsed as a long,
        // "gift" opens the gift sheet, and any other type does nothing.
        if(wishGiftRequest.type.equals("chat")){
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", Long.valueOf(uid));
            bundle.putString("nickname", nikeName);
            Navigator.goToChat(bundle);
        }else if(wishGiftRequest.type.equals("gift")){
            // Account balance and recharge link are refreshed on each request, while the gift list
            // comes from setData.
            mChatGiftBlock.account_money = wishGiftRequest.gift.account_money;
            mChatGiftBlock.recharge_url = wishGiftRequest.gift.recharge_url;
            mChatGiftBlock.account_money_text = wishGiftRequest.gift.account_money_text;
            wishGiftDialog = new WishGiftDialog(getContext(),mChatGiftBlock);
            wishGiftDialog.setSendGiftClick(new GiftWidget.OnSendGiftOnClick() {
                @Override
                public void onSend(VideoGiftInfo giftInfo) {
                    // The widget reports null when no gift is selected, and that only shows a
                    // banner instead of sending.
                    if (giftInfo == null) {
                        showBannerTips("请选择一个礼物");
                    } else{
                        viewModel.sendGift(String.valueOf(giftInfo.gift_id),uid);
                    }
                }
            });
            wishGiftDialog.show();
        }
    }

    /**
     * After a gift is sent, closes the sheet and opens the chat with that uid.
     */
    @Override
    public void sendGiftSuccess(String uid) {
        if(wishGiftDialog != null)wishGiftDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putLong("chat_uid", Long.valueOf(uid));
        Navigator.goToChat(bundle);
    }


    /**
     * 刷新关注列表
     */
    @Subscribe(code = 1040, threadMode = ThreadMode.MAIN)
    public void onRefreshWish(String code) {
        // Dropping the cached list makes a later view recreation reload too, not just this
        // refresh.
        mWishList = null;
        if (viewModel != null)
            viewModel.loadData(true);
    }

    /**
     * 不再清除关注新消息数
     */
    @Subscribe(code = 3034, threadMode = ThreadMode.MAIN)
    public void onClearWish(String code) {
        dontClear = false;
    }


    @Subscribe(code = 2041, threadMode = ThreadMode.MAIN)
    public void callBackChongMoneySuccess(String code) {
        // Bounds check covers the -1 left by deleting every item and any index kept from an older,
        // longer list.
        if (mCurrentPos < 0 || mCurrentPos >= mList.size()) return;
        WishItem item = mList.get(mCurrentPos);
        String coach_uid;
        if(item != null){
            coach_uid = item.coach_uid;
            // Re-runs the same chat/gift decision for the current person, so the gift sheet
            // reopens with an updated balance.
            viewModel.getWishGiftJump(coach_uid,item.nickname);
        }
    }

    /**
     * 刷新关注列表
     */
    @Subscribe(code = 1075, threadMode = ThreadMode.MAIN)
    public void onCollectUser(WishButton button) {
        mWishList = null;
        if (viewModel != null)
            viewModel.loadData(true);
    }

    /**
     * 刷新关注列表
     */
    @Subscribe(code = 1079, threadMode = ThreadMode.MAIN)
    public void onCollectVipUser(AjaxResultBlock ajaxResultBlock) {
        mWishList = null;
        if (viewModel != null)
            viewModel.loadData(true);
    }
}
