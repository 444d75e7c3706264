/*
 * Bottom control bar driven by player events: start and resume switch the button to pause, while
 * pause, stop and completion switch it to play. Timer updates carry position and duration in
 * milliseconds, which feed the seek bar directly and the time label as minutes and seconds.
 * Releasing the seek bar sends its progress as the seek position, and a tap event from
 * GestureCover toggles the bar's visibility.
 */
package com.cylebex.lanmei.video.play.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.cylebex.lanmei.R;

import java.util.Locale;

/**
 * Bottom bar: play/pause, position, seek bar and length. A tap on the picture shows or hides it.
 */
public class ControllerCover extends BaseCover {

    private TextView mPlay;
    private TextView mTime;
    private SeekBar mSeekBar;
    private View mBar;
    /**
     * Follows player events, not the button text; the click handler chooses pause or resume by
     * this flag.
     */
    private boolean mPlaying;
    /**
     * True while the user drags the thumb, so timer updates do not move it from under the finger.
     */
    private boolean mTracking;

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        // 12 dp in pixels; at density 2.0 this is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        mPlay = new TextView(context);
        mPlay.setTextColor(0xFFFFFFFF);
        mPlay.setText(R.string.video_pause);
        mPlay.setOnClickListener(v -> {
            if (mPlaying) {
                requestPause(null);
            } else {
                requestResume(null);
            }
        });
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTracking = false;
                Bundle bundle = new Bundle();
                // Progress is in milliseconds because the max is set to the duration in ms, so it
                // passes straight through as the seek position.
                bundle.putInt(OnVideoViewEventHandler.EXTRA_POSITION, seekBar.getProgress());
                requestSeek(bundle);
            }
        });
        mTime = new TextView(context);
        mTime.setTextColor(0xFFFFFFFF);
        bar.addView(mPlay);
        // Width 0 with weight 1 lets the seek bar take all the space left between the button and
        // the time label.
        bar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mTime);
        root.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mBar = bar;
        return root;
    }

    @Override
    public int getCoverLevel() {
        return LEVEL_MEDIUM;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                setPlaying(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                setPlaying(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE:
                int position = bundle.getInt(OnPlayerEventListener.EXTRA_CURRENT_POSITION);
                int duration = bundle.getInt(OnPlayerEventListener.EXTRA_DURATION);
                // The max is reset on every tick, so a duration that becomes known later still
                // rescales the bar.
                mSeekBar.setMax(duration);
                if (!mTracking) {
                    mSeekBar.setProgress(position);
                }
                mTime.setText(format(position) + " / " + format(duration));
                break;
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventCode == GestureCover.EVENT_TAP) {
            // Only the inner bar is toggled; the full-size root stays in place.
            mBar.setVisibility(mBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    private void setPlaying(boolean playing) {
        mPlaying = playing;
        mPlay.setText(playing ? R.string.video_pause : R.string.video_play);
    }

    private static String format(int ms) {
        // Integer division drops the milliseconds: 125999 ms gives 125 s, shown as 02:05. Minutes
        // do not wrap at an hour, so 3725000 ms shows 62:05.
        int s = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
