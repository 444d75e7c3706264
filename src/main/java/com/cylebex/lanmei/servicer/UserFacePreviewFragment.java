/*
 * Shows the cover of an already uploaded face video and plays it on tap. Submit sends the video's
 * server paths and length through applyUserFaceVideo, and a reply with ok == 1 closes the page.
 * The video comes from the "video" argument.
 */
package com.cylebex.lanmei.servicer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.Phoenix;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.ui.fragment.BasePageFragment;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.servicer.model.AlertCallback;
import com.cylebex.lanmei.servicer.model.Video;
import com.cylebex.lanmei.video.VideoPlayActivity;

/**
 * Preview of a recorded face video ("video", uploaded); "Submit" applies with it.
 */
public class UserFacePreviewFragment extends BasePageFragment {

    private Video mVideo;

    public static UserFacePreviewFragment newInstance(Bundle args) {
        UserFacePreviewFragment fragment = new UserFacePreviewFragment();
        fragment.setArguments(args);
        // Read early here. onViewCreated reads the arguments again if the field is empty, for
        // example when the system recreates the fragment without newInstance.
        fragment.mVideo = args.getParcelable("video");
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_user_face_preview;
    }

    @Override
    public void rebindActionBar() {
        if (mPageFragmentHost != null) {
            mPageFragmentHost.toggleActionBar(true);
            mPageFragmentHost.setActionBarTitle(getString(R.string.face_preview_title));
            mPageFragmentHost.displayActionBarBack(true);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mVideo == null && getArguments() != null) {
            mVideo = getArguments().getParcelable("video");
        }
        View submit = view.findViewById(R.id.btn_submit);
        // Without a video, submit is disabled and no listeners are set, so submit() only runs with
        // a non-null mVideo.
        if (mVideo == null) {
            submit.setEnabled(false);
            return;
        }
        SimpleDraweeView cover = view.findViewById(R.id.sdv_cover);
        Phoenix.with(cover).load(mVideo.big_img_url);
        cover.setOnClickListener(v -> VideoPlayActivity.start(mContext, mVideo.video_url, false));
        submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        showProgressDialog();
        // Sends only the video path, seconds and image path; the other four optional arguments are
        // null.
        Apis.applyUserFaceVideo(mVideo.video_path, mVideo.seconds, mVideo.img_path, null, null, null, null,
                new ResponseListener<AlertCallback>() {
                    @Override
                    public void onResponse(AlertCallback response) {
                        dismissProgressDialog();
                        // Prefers message and falls back to msg only when message is null, so an
                        // empty message still replaces msg.
                        showBannerTips(response.message != null ? response.message : response.msg);
                        // On failure the page stays open so the user can submit again.
                        if (response.ok == 1) {
                            Navigator.goBack();
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        dismissProgressDialog();
                        showBannerTips(error.getMessage());
                    }
                });
    }
}
