/*
 * Shows one feed post through a single StatusViewHolder. It shows the post handed in through the
 * arguments at once, then always fetches the server copy by feed id and rebinds with it. Holder
 * action codes open the author's space, a chat or an order, copy the text, or like the post. Like
 * results arriving over RxBus code 1090 update the count. The action bar offers Delete for the
 * current user's own post, which posts RxBus 1089 and goes back, and Report for anyone else's.
 */
package com.cylebex.lanmei.status.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.rxbus.Subscribe;
import com.norveza.beyond.rxbus.ThreadMode;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.dialog.ConfirmDialog2;
import com.cylebex.lanmei.dialog.LikePayDiamondDialog;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.status.model.LikeInfo;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.status.tab.viewholder.StatusViewHolder;
import com.cylebex.lanmei.utils.ClipboardUtils;
import com.cylebex.lanmei.utils.CollectManager;
import com.cylebex.lanmei.utils.ToastUtils;

/**
 * One feed post ("feed_id", "statusInfo" shown until the server's copy arrives). Own posts can be
 * deleted, others' reported; likes go through the same paid-like check as the feed.
 */
public class StatusDetailFragment extends BasePageFragment {

    /**
     * Set in newInstance and read again from the arguments in onViewCreated, so it is also right
     * when the fragment is recreated from its arguments.
     */
    private long mFeedId;
    /**
     * Starts as the passed-in post, which may be null. It is replaced by the server copy and
     * changed in place by like events.
     */
    private StatusInfo mStatusInfo;
    private StatusViewHolder mHolder;
    private LikePayDiamondDialog mLikeDialog;
    private ConfirmDialog2 mDeleteDialog;

    /**
     * args must be non-null. The fields are filled here as well, so rebindActionBar can use them
     * before any view exists.
     */
    public static StatusDetailFragment newInstance(Bundle args) {
        StatusDetailFragment fragment = new StatusDetailFragment();
        fragment.setArguments(args);
        fragment.mFeedId = args.getLong("feed_id");
        fragment.mStatusInfo = args.getParcelable("statusInfo");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_status_detail_fragment;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost == null) {
            return;
        }
        mPageFragmentHost.toggleActionBar(true);
        mPageFragmentHost.displayActionBarBack(true);
        mPageFragmentHost.setActionBarTitle(getString(R.string.status_detail_title));
        // Compares the post's uid with the stored current uid. With no post yet the page counts as
        // not owned, so Report shows until the server copy arrives and this runs again.
        boolean own = mStatusInfo != null && mStatusInfo.uid == AppConfig.uid.get();
        mPageFragmentHost.displayActionBarRightText(getString(own ? R.string.status_delete : R.string.status_report),
                v -> {
                    if (own) {
                        showDeleteDialog();
                    } else {
                        Navigator.goToStatusReport(mFeedId);
                    }
                });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read again because a fragment recreated by the system through its no-argument
        // constructor has mFeedId at its default 0.
        mFeedId = getArguments().getLong("feed_id");
        // Holder actions are routed to onAction, and the root view serves as the holder's parent.
        mHolder = new StatusViewHolder(LayoutInflater.from(mContext), (ViewGroup) view, this::onAction, null);
        ((ViewGroup) view).addView(mHolder.itemView);
        // Hidden while there is no post to show; a progress dialog stands in until the request
        // below fills it.
        mHolder.itemView.setVisibility(mStatusInfo == null ? View.GONE : View.VISIBLE);
        if (mStatusInfo != null) {
            mHolder.bind(mStatusInfo, 0);
        } else {
            showProgressDialog();
        }
        // Always fetched, even when a post was passed in, so the shown copy is replaced by the
        // server's.
        Apis.getFeedDetail(mFeedId, new ResponseListener<StatusInfo>() {
            @Override
            public void onResponse(StatusInfo response) {
                // Skips the reply if the fragment is no longer added to its activity.
                if (!isAdded()) {
                    return;
                }
                dismissProgressDialog();
                // A feed_id of 0 means the post no longer exists. A banner is shown, and any
                // passed-in copy stays on screen.
                if (response.feed_id == 0) {
                    showBannerTips(getString(R.string.status_gone));
                    return;
                }
                mStatusInfo = response;
                // mHolder is null once the view is destroyed, so a late reply still updates
                // mStatusInfo but skips binding.
                if (mHolder != null) {
                    mHolder.itemView.setVisibility(View.VISIBLE);
                    mHolder.bind(response, 0);
                }
                // Now that the owner is known, the Delete or Report action is set again, but only
                // while the page is visible.
                if (!isHidden()) {
                    rebindActionBar();
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }

    /**
     * Code dispatch: 0 opens the author's space, 2 a chat, 3 the order page, 6 copies non-empty
     * text and 7 likes; any other code does nothing. Codes 0, 2 and 3 pass "feed" as the source.
     */
    private void onAction(View view, StatusInfo info, int position, int code) {
        String uid = String.valueOf(info.uid);
        if (code == 0) {
            Navigator.goToServiceSpaceFragment(uid, "feed");
        } else if (code == 2) {
            Bundle bundle = new Bundle();
            bundle.putLong("chat_uid", info.uid);
            bundle.putString("nickname", info.nickname);
            bundle.putString("sid", "feed");
            Navigator.goToChat(bundle);
        } else if (code == 3) {
            Navigator.goToOrderNext(uid, "feed", false);
        } else if (code == 6 && !TextUtils.isEmpty(info.content)) {
            ClipboardUtils.copy(mContext, info.content);
            ToastUtils.showToast(getString(R.string.status_copied));
        } else if (code == 7) {
            // When this setting is on, the like waits for the user to confirm in the diamond
            // dialog, whose callback calls CollectManager.like. Otherwise the like goes straight
            // through.
            if (AppConfig.showLikePayDiamondDialog.get()) {
                mLikeDialog = new LikePayDiamondDialog(mContext, info, statusInfo -> CollectManager.like(statusInfo.feed_id));
                mLikeDialog.show();
            } else {
                CollectManager.like(info.feed_id);
            }
        }
    }

    @Subscribe(code = 1090, threadMode = ThreadMode.MAIN)
    public void onLikeStatus(LikeInfo likeInfo) {
        // Applies only to the post on screen and only while the view exists.
        if (mStatusInfo != null && mHolder != null && likeInfo.feedId == mStatusInfo.feed_id) {
            // Flag 1 adds one like and any other value removes one: a like_num of 4 becomes 5 on
            // flag 1 and 3 on flag 0.
            mStatusInfo.like_num += likeInfo.flag == 1 ? 1 : -1;
            mStatusInfo.is_like = likeInfo.flag;
            mHolder.bind(mStatusInfo, 0);
        }
    }

    private void showDeleteDialog() {
        // Kept in a field so onDestroyView can dismiss it if the view goes first.
        mDeleteDialog = new ConfirmDialog2(mContext);
        mDeleteDialog.setMessage(getString(R.string.status_delete_confirm))
                .setLeftTitle(getString(R.string.status_cancel))
                .setRightTitle(getString(R.string.status_delete))
                .setOnCancelListener(dialog -> dialog.dismiss())
                .setOnConfirmListener(dialog -> {
                    dialog.dismiss();
                    deleteFeed();
                });
        mDeleteDialog.show();
    }

    private void deleteFeed() {
        showProgressDialog();
        Apis.deleteFeed(mFeedId, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (!isAdded()) {
                    return;
                }
                dismissProgressDialog();
                if (response.ok == 1) {
                    ToastUtils.showToast(getString(R.string.status_deleted));
                    // Code 1089 with an empty Bundle makes a live DiscoverFragment reload its feed
                    // before this page closes.
                    RxBus.get().post(1089, new Bundle());
                    Navigator.goBack();
                } else {
                    showBannerTips(response.msg);
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                dismissProgressDialog();
                showBannerTips(error.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Dialogs are dismissed and dropped so none outlives the view it was shown from.
        if (mLikeDialog != null) {
            mLikeDialog.dismiss();
            mLikeDialog = null;
        }
        if (mDeleteDialog != null) {
            mDeleteDialog.dismiss();
            mDeleteDialog = null;
        }
        mHolder = null;
        super.onDestroyView();
    }
}
