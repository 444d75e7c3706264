/*
 * Lists a servicer's videos from the "videos" argument and scrolls to "position". Each row shows a
 * cover, a description and, for private videos (type 3), either a locked price line or a bought
 * count. A tap on a locked row asks for confirmation and buys the video; any other row plays
 * straight away. A long press deletes a video only when both "is_self" and "can_edit" are set.
 * Buying and deleting both change the shared mVideos in place and then refresh the adapter.
 */
package com.cylebex.lanmei.servicer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.adapter.BaseAdapter;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.dialog.ConfirmDialog;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.video.VideoPlayActivity;

import java.util.ArrayList;

/**
 * A servicer's videos ("videos"). A private video (type 3) not bought yet must be unlocked for
 * its price first (red_packet/buy_video, then RxBus 1070 with the video); the owner ("is_self")
 * plays them all and, with "can_edit", deletes one with a long press.
 */
public class VideoListFragment extends BasePageFragment {

    /**
     * Backing list shared with the adapter. Buying and deleting change it in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    private ArrayList<Video> mVideos;
    /**
     * Kept as a field so the server callbacks can refresh the rows; it is null before the view
     * exists.
     */
    private RecyclerView.Adapter mAdapter;

    public static VideoListFragment newInstance(Bundle args) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        // A Bundle returns null for a missing key, so an empty list stands in to keep the adapter
        // from getting null.
        fragment.mVideos = args.getParcelableArrayList("videos");
        if (fragment.mVideos == null) {
            fragment.mVideos = new ArrayList<>();
        }
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.vdb_video_list;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.video_list_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    private boolean isSelf() {
        return requireArguments().getBoolean("is_self");
    }

    private boolean isLocked(Video video) {
        // The owner never sees a lock. A type 3 video with has_buy 0 plays for the owner but is
        // locked for anyone else, and other types are never locked.
        return video.type == 3 && video.has_buy == 0 && !isSelf();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recovers the list when the fragment was recreated without going through newInstance.
        if (mVideos == null) {
            mVideos = requireArguments().getParcelableArrayList("videos");
            if (mVideos == null) {
                mVideos = new ArrayList<>();
            }
        }
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseAdapter<Video>(mContext, mVideos) {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(mLayoutInflater.inflate(R.layout.item_video_list, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindRow(holder.itemView, mData.get(position));
            }
        };
        list.setAdapter(mAdapter);
        // A missing "position" reads as 0, the top of the list.
        list.scrollToPosition(requireArguments().getInt("position"));
    }

    private void bindRow(View row, final Video video) {
        Phoenix.with((SimpleDraweeView) row.findViewById(R.id.sdv_cover)).load(video.small_img_url);
        ((TextView) row.findViewById(R.id.tv_desc)).setText(video.buy_desc);
        TextView price = row.findViewById(R.id.tv_price);
        if (video.type == 3) {
            // A locked video shows its price and "video_free_time"; an unlocked private video
            // shows buy_num.
            price.setText(isLocked(video)
                    ? getString(R.string.video_list_locked, video.price, requireArguments().getInt("video_free_time"))
                    : getString(R.string.video_list_bought, video.buy_num));
        } else {
            // Rows are recycled, so the text is cleared; otherwise a non-private row could keep an
            // older row's price.
            price.setText("");
        }
        row.setOnClickListener(v -> {
            if (isLocked(video)) {
                confirmBuy(video);
            } else {
                VideoPlayActivity.start(mContext, video.video_url, false);
            }
        });
        row.setOnLongClickListener(v -> {
            // Returns true only when it deleted, so the long press counts as handled only for the
            // owner with editing rights.
            if (isSelf() && requireArguments().getBoolean("can_edit")) {
                delete(video);
                return true;
            }
            return false;
        });
    }

    private void confirmBuy(final Video video) {
        ConfirmDialog dialog = new ConfirmDialog(mContext);
        // The left button confirms the unlock and the right one cancels.
        dialog.setMessage(getString(R.string.video_list_buy, video.price))
                .setLeftTitle(getString(R.string.video_list_unlock))
                .setRightTitle(getString(R.string.video_list_cancel))
                .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(ConfirmDialog d) {
                        d.dismiss();
                        buy(video);
                    }
                })
                .setOnCancelListener(new ConfirmDialog.OnCancelListener() {
                    @Override
                    public void onCancel(ConfirmDialog d) {
                        d.dismiss();
                    }
                });
        dialog.show();
    }

    private void buy(final Video video) {
        String coachUid = requireArguments().getString("coach_uid");
        // An empty "coach_uid" is sent as 0.
        Apis.buyVideo(TextUtils.isEmpty(coachUid) ? 0 : Long.parseLong(coachUid), video.video_id, new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (response.ok != 1) {
                    showBannerTips(response.msg);
                    return;
                }
                // Marking the video bought makes isLocked false, so after the refresh the row
                // shows the bought count. buy_num grows by one, for example from 4 to 5.
                video.has_buy = 1;
                video.buy_num++;
                // Posts the updated video on RxBus 1070, redraws the list, then plays the video.
                RxBus.get().post(1070, video);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                VideoPlayActivity.start(mContext, video.video_url, false);
            }

            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips(error.getMessage());
            }
        });
    }

    private void delete(final Video video) {
        Apis.deleteVideo(String.valueOf(video.video_id), new ResponseListener<BaseInfo>() {
            @Override
            public void onResponse(BaseInfo response) {
                if (response.ok != 1) {
                    showBannerTips(response.msg);
                    return;
                }
                // Removes the same Video that was bound to the row, then refreshes the list.
                mVideos.remove(video);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                // After a successful delete, posts "video_list" on RxBus 2042.
                RxBus.get().post(2042, "video_list");
            }

            @Override
            public void onErrorResponse(Exception error) {
                showBannerTips(error.getMessage());
            }
        });
    }
}
