/*
 * Inflates one feed row and fills it from a StatusInfo on each bind. Text fields hide when empty,
 * showType 2 to 4 with images builds an image grid, and showType 5 shows a video cover that opens
 * the player. Every click target reports through one OnItemClickListener3, passing the post, its
 * bind position and an action code. A touch listener, if one is given, is attached to the like
 * button once in the constructor.
 */
package com.cylebex.lanmei.status.tab.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norveza.beyond.listener.OnItemClickListener3;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.utils.DensityUtil;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.status.model.StatusInfo;
import com.cylebex.lanmei.status.tab.ImageGridViewAdapter;
import com.cylebex.lanmei.status.tab.OnFlowerTouchListener;
import com.cylebex.lanmei.video.VideoPlayActivity;

/**
 * A feed post row: poster, text, the media of its showType, place, like/chat/book buttons. Clicks
 * report action codes: 0 poster, 2 chat, 3 book, 4 open, 6 long press on the text, 7 like.
 */
public class StatusViewHolder extends RecyclerView.ViewHolder {

    /**
     * May be null, in which case click reports nothing.
     */
    private final OnItemClickListener3<StatusInfo> mListener;
    private final Context mContext;
    private final SimpleDraweeView mAvatar;
    private final SimpleDraweeView mVideoCover;
    private final TextView mNickname;
    private final TextView mTime;
    private final TextView mContent;
    private final TextView mAddress;
    private final TextView mLike;
    private final RecyclerView mImages;
    private final View mVideo;

    public StatusViewHolder(LayoutInflater inflater, ViewGroup parent, OnItemClickListener3<StatusInfo> listener,
                            final OnFlowerTouchListener touchListener) {
        super(inflater.inflate(R.layout.status_item, parent, false));
        mListener = listener;
        mContext = itemView.getContext();
        mAvatar = itemView.findViewById(R.id.sdv_status_avatar);
        mNickname = itemView.findViewById(R.id.tv_status_nickname);
        mTime = itemView.findViewById(R.id.tv_status_time);
        mContent = itemView.findViewById(R.id.tv_status_content);
        mImages = itemView.findViewById(R.id.rv_status_images);
        mVideo = itemView.findViewById(R.id.fl_status_video);
        mVideoCover = itemView.findViewById(R.id.sdv_status_video);
        mAddress = itemView.findViewById(R.id.tv_status_address);
        mLike = itemView.findViewById(R.id.tv_status_like);
        mImages.setNestedScrollingEnabled(false);
        if (touchListener != null) {
            // Set once here because it does not depend on the bound post, unlike the click
            // listeners, which bind sets again each time.
            mLike.setOnTouchListener(touchListener::onTouch);
        }
    }

    public void bind(final StatusInfo info, final int position) {
        if (!TextUtils.isEmpty(info.face_url)) {
            Phoenix.with(mAvatar).load(info.face_url);
        }
        mNickname.setText(info.nickname);
        mTime.setText(info.time_str);
        mContent.setText(info.content);
        mContent.setVisibility(TextUtils.isEmpty(info.content) ? View.GONE : View.VISIBLE);
        mAddress.setText(info.address);
        mAddress.setVisibility(TextUtils.isEmpty(info.address) ? View.GONE : View.VISIBLE);
        mLike.setText(String.valueOf(info.like_num));
        // is_like 1 selects the like button; any other value leaves it unselected.
        mLike.setSelected(info.is_like == 1);

        // Images show only for showType 2, 3 or 4 with at least one image; otherwise the grid is
        // hidden.
        boolean images = info.showType >= 2 && info.showType <= 4 && info.images != null && !info.images.isEmpty();
        mImages.setVisibility(images ? View.VISIBLE : View.GONE);
        if (images) {
            // Each cell is a third of the screen width minus 24dp. Example: 1080px at density 3
            // gives (1080 - 72) / 3 = 336px.
            int cell = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dipToPixels(mContext, 24)) / 3;
            // showType 2 gets one column with a double cell (672px in the example above), showType
            // 4 gets two columns, and showType 3 gets three.
            mImages.setLayoutManager(new GridLayoutManager(mContext, info.showType == 2 ? 1 : info.showType == 4 ? 2 : 3));
            mImages.setAdapter(new ImageGridViewAdapter(mContext, info, info.showType == 2 ? cell * 2 : cell, mListener));
        }
        mVideo.setVisibility(info.showType == 5 ? View.VISIBLE : View.GONE);
        // The cover loads only when video_img is set; tapping it opens the player with video_url.
        if (info.showType == 5) {
            if (!TextUtils.isEmpty(info.video_img)) {
                Phoenix.with(mVideoCover).load(info.video_img);
            }
            mVideo.setOnClickListener(v -> VideoPlayActivity.start(mContext, info.video_url, false));
        }

        // Listeners are set on every bind because each one captures the post and position of that
        // bind.
        mAvatar.setOnClickListener(v -> click(v, info, position, 0));
        itemView.findViewById(R.id.tv_status_chat).setOnClickListener(v -> click(v, info, position, 2));
        itemView.findViewById(R.id.tv_status_order).setOnClickListener(v -> click(v, info, position, 3));
        itemView.setOnClickListener(v -> click(v, info, position, 4));
        // A tap on the text reports the same code 4 as a tap on the row.
        mContent.setOnClickListener(v -> click(v, info, position, 4));
        mContent.setOnLongClickListener(v -> {
            click(v, info, position, 6);
            return true;
        });
        mLike.setOnClickListener(v -> click(v, info, position, 7));
    }

    private void click(View view, StatusInfo info, int position, int code) {
        if (mListener != null) {
            mListener.onClick(view, info, position, code);
        }
    }
}
