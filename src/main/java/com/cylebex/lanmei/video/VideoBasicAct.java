/*
 * Base for the video pages: shows them full screen with no title bar, keeps the screen on, and
 * maps the volume keys to the music stream.
 */
package com.cylebex.lanmei.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.norveza.beyond.ui.BaseActivity;

/**
 * @desc 视频 改变音量大小
 */

public class VideoBasicAct extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These calls come before super.onCreate because requestWindowFeature must run before any
        // content is added to the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Lets the layout extend past the screen decorations.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Both volume keys adjust STREAM_MUSIC, the stream video playback uses, with the
            // volume panel and a click sound; returning true consumes the key.
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ((AudioManager) this.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;

            case KeyEvent.KEYCODE_VOLUME_UP:
                ((AudioManager) this.getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
        }

        // Every other key gets the base handling.
        return super.onKeyDown(keyCode, event);
    }

}
