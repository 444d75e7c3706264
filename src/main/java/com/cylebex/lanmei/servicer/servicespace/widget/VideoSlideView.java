/*
 * Plays one video behind the servicer's name and action buttons. setVideoList picks the video,
 * loads its cover and starts muted, looping playback; setBtnInfo and setWishBtn fill in the name
 * and decide which buttons appear. The cover stays visible until the VideoView reports the source
 * prepared, and only then is it hidden. The chosen video is kept in mVideo so the host can forward
 * its resume, pause and destroy calls to the three video methods. Taps on the nine interactive
 * views all go to one OnViewClickListener.
 */
package com.cylebex.lanmei.servicer.servicespace.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.servicer.model.ServicerSpaceInfo;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.servicer.wish.model.WishButton;

import java.util.List;

/**
 * Top page of a servicer's homepage: the face video (or first video) playing muted behind the
 * name and the action buttons. A video behind the VIP gate (playVideo) shows its cover only.
 */
public class VideoSlideView extends FrameLayout {

    /**
     * Receives the taps wired in setOnViewClickListener, one method per view.
     */
    public interface OnViewClickListener {
        void onVideoListClick();

        void onChooseBtnClick();

        void onJumpClick();

        void onShare();

        void onShoucang();

        void callVideo();

        void onPublishOrder();

        void onShowGiftPanel();

        void onClickChat();
    }

    private final VideoView mVideoView;
    private final SimpleDraweeView mCover;
    /**
     * Video picked by the last setVideoList call. It is null when that call got neither a face
     * video nor a list entry.
     */
    private Video mVideo;

    public VideoSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_video_slide, this, true);
        mVideoView = findViewById(R.id.video_view);
        mCover = findViewById(R.id.sdv_cover);
        // Runs each time a source is prepared: playback loops with both channels at zero volume,
        // and only then is the cover hidden, so no blank frame shows before the video starts.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mp.setVolume(0, 0);
            mCover.setVisibility(GONE);
        });
    }

    public void setVideoList(List<Video> videos, Video faceVideo, int freeTime) {
        // The face video wins; otherwise the first list entry is used; with both missing, nothing
        // plays.
        mVideo = faceVideo != null ? faceVideo : videos != null && !videos.isEmpty() ? videos.get(0) : null;
        // The counter includes the face video; for example, three list videos plus a face video
        // shows 4.
        int count = (videos == null ? 0 : videos.size()) + (faceVideo == null ? 0 : 1);
        ((TextView) findViewById(R.id.tv_videos)).setText(getResources().getString(R.string.space_videos, count));
        // Made visible again on every call, so the new video's cover hides the old frame until the
        // new source is prepared.
        mCover.setVisibility(VISIBLE);
        if (mVideo == null) {
            return;
        }
        Phoenix.with(mCover).load(mVideo.big_img_url);
        // A gated video (playVideo true) or a video without a URL keeps its cover and never
        // starts.
        if (!mVideo.playVideo && !TextUtils.isEmpty(mVideo.video_url)) {
            mVideoView.setVideoPath(mVideo.video_url);
            mVideoView.start();
        }
    }

    /**
     * Own page: no chat, gift, call, follow or order buttons.
     */
    public void setBtnInfo(boolean isSelf, ServicerSpaceInfo info) {
        ((TextView) findViewById(R.id.tv_name)).setText(info.userinfo == null ? null : info.userinfo.nickname);
        Button choose = findViewById(R.id.btn_choose);
        // The choose button appears only on another servicer's page that has a bottom button, but
        // its text is set whenever a bottom button exists.
        choose.setVisibility(!isSelf && info.bottom_button != null ? VISIBLE : GONE);
        if (info.bottom_button != null) {
            choose.setText(info.bottom_button.text);
        }
        findViewById(R.id.ll_actions).setVisibility(isSelf ? GONE : VISIBLE);
        setWishBtn(info.wish_btn);
    }

    public void setWishBtn(WishButton wishBtn) {
        TextView follow = findViewById(R.id.tv_follow);
        follow.setVisibility(wishBtn == null ? GONE : VISIBLE);
        if (wishBtn != null) {
            // A non-empty content wins. Otherwise status 1 reads as follow and any other status as
            // following.
            follow.setText(TextUtils.isEmpty(wishBtn.content) ? getResources().getString(wishBtn.status == 1
                    ? R.string.space_follow : R.string.space_following) : wishBtn.content);
        }
    }

    public void setOnViewClickListener(final OnViewClickListener listener) {
        findViewById(R.id.tv_videos).setOnClickListener(v -> listener.onVideoListClick());
        findViewById(R.id.btn_choose).setOnClickListener(v -> listener.onChooseBtnClick());
        findViewById(R.id.iv_down).setOnClickListener(v -> listener.onJumpClick());
        findViewById(R.id.tv_share).setOnClickListener(v -> listener.onShare());
        // The follow view reports onShoucang.
        findViewById(R.id.tv_follow).setOnClickListener(v -> listener.onShoucang());
        findViewById(R.id.tv_call).setOnClickListener(v -> listener.callVideo());
        findViewById(R.id.tv_order).setOnClickListener(v -> listener.onPublishOrder());
        findViewById(R.id.tv_gift).setOnClickListener(v -> listener.onShowGiftPanel());
        findViewById(R.id.tv_chat).setOnClickListener(v -> listener.onClickChat());
    }

    public void onResumeVideo() {
        // Uses the same conditions as setVideoList, so a gated or URL-less video is not started on
        // resume.
        if (mVideo != null && !mVideo.playVideo && !TextUtils.isEmpty(mVideo.video_url)) {
            mVideoView.start();
        }
    }

    public void onPauseVideo() {
        mVideoView.pause();
    }

    public void onDestroyVideo() {
        mVideoView.stopPlayback();
    }
}
