/*
 * Handles taps on the delete icon over a selected video: it drops the fragment's VideoInfo, hides
 * the four views the fragment showed for that video, then has the fragment re-check its publish
 * button.
 */
package com.cylebex.lanmei.status.publish;

import android.view.View;

class ClearVideoClickListener implements View.OnClickListener {
    final PublishStatusFragment fragment;

    ClearVideoClickListener(PublishStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.mVideoInfo != null) {
            this.fragment.mVideoInfo = null;
        }
        PublishStatusFragment publishStatusFragment = this.fragment;
        publishStatusFragment.mFlVideoContainer.setVisibility(View.GONE);
        publishStatusFragment = this.fragment;
        publishStatusFragment.mFlPlay.setVisibility(View.GONE);
        publishStatusFragment = this.fragment;
        publishStatusFragment.mSdvVideoCover.setVisibility(View.GONE);
        publishStatusFragment = this.fragment;
        publishStatusFragment.mIvDeletedView.setVisibility(View.GONE);
        publishStatusFragment = this.fragment;
        // Runs last so the check sees mVideoInfo already null and greys the button when no text or
        // image is left.
        publishStatusFragment.changeSendButtonStatus();
    }
}
