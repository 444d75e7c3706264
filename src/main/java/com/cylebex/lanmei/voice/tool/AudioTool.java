/*
 * Plays one audio file at a time through a single MediaPlayer, and checks on a background task
 * whether a voice file for a url exists on disk. play always tears down the previous player
 * through stopMp3 before building a new one, registers this object for proximity events while
 * audio plays, and reports to the caller through AudioPlayerListener. stopMp3 is shared by outside
 * callers, the completion path and every failure path; it releases the player in mp and
 * unregisters the sensor listener. The id field is a caller-set label that stopMp3 and the end of
 * playback reset to an empty string.
 */
package com.cylebex.lanmei.voice.tool;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.utils.FileUtils;
import com.cylebex.lanmei.voice.callback.AudioPlayerListener;

import java.io.IOException;

public class AudioTool implements SensorEventListener {

    private final static String TAG = "AudioTool";
    private MediaPlayer mp;

    private String id;
    private AudioManager audioManager;
    private SensorManager mSensorManager;
    private Sensor mProximitySensor;

    /**
     * The path lookup and existence test run in doInBackground, off the calling thread; mListener
     * gets the result later in onPostExecute, so the method returns before the answer is known.
     */
    public static void isAudioExist(final String url, final CheckBackListener mListener) {

        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                String filePath = FileUtils.getVoicePath(BlueberryApp.get(), url);
                return FileUtils.exists(filePath);
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                mListener.checkFeedback(aBoolean);
            }
        }.execute();


    }

    public AudioTool() {
        audioManager = (AudioManager) BlueberryApp.get().getSystemService(Context.AUDIO_SERVICE);
        mSensorManager = (SensorManager) BlueberryApp.get().getSystemService(Context.SENSOR_SERVICE);
        mProximitySensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only delegates to play; both names lead to the same playback path.
     */
    public void playMp3(String path, final AudioPlayerListener mPlayEnd) {
        play(path, mPlayEnd);
    }

    public void play(String path, final AudioPlayerListener mPlayEnd) {
        MLog.i(TAG, "playMp3 path: " + path);
        // Stopping first keeps an earlier player from running or staying allocated when play is
        // called again; it also unregisters the sensor listener, which the next line registers
        // again.
        stopMp3();

        if (BlueberryApp.get() != null && mSensorManager != null) {
            mSensorManager.registerListener(this, mProximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }

        mp = new MediaPlayer();
        mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mp.reset();
        try {
            mp.setDataSource(path);
            // prepare() is synchronous and blocks the calling thread until the source is ready. If
            // any step throws, the catch blocks below print it, release the player and end with
            // mPlayEnd.onEnd().
            mp.prepare();
            mp.start();
            mPlayEnd.onStart();
            /**
             * 播放完成事件
             */
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopMp3();
                    AudioTool.this.id = "";
                    mPlayEnd.onEnd();
                }
            });
            /**
             * 播放错误事件
             */
            mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning false from onError makes MediaPlayer also call the completion
                    // listener, which then runs stopMp3 with mp already null and reports onEnd.
                    AudioTool.this.mp.reset();
                    AudioTool.this.mp.release();
                    AudioTool.this.mp = null;
                    return false;
                }
            });

        } catch (IllegalArgumentException e) {
            // A failure at any step releases the player and reports onEnd, not onError, so callers
            // see a failed start as a finished clip; onStart is skipped when the failure comes
            // before start.
            e.printStackTrace();
            stopMp3();
            mPlayEnd.onEnd();
        } catch (SecurityException e) {
            e.printStackTrace();
            stopMp3();
            mPlayEnd.onEnd();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            stopMp3();
            mPlayEnd.onEnd();
        } catch (IOException e) {
            e.printStackTrace();
            stopMp3();
            mPlayEnd.onEnd();
        } catch (Exception e) {
            e.printStackTrace();
            stopMp3();
            mPlayEnd.onEnd();
        }
    }

    /**
     * Can be called while idle: with mp null it only unregisters the sensor listener, and any
     * exception is printed and swallowed.
     */
    public void stopMp3() {
        try {
            // A playing player is stopped first; any player in mp is then released and its id
            // cleared.
            if (mp != null) {
                // stop is only legal while playing, but release runs in every state, so a paused
                // or prepared player is freed too.
                if (mp.isPlaying()) mp.stop();
                mp.release();
                mp = null;
                AudioTool.this.id = "";
            }
            if (mSensorManager != null) {
                mSensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no player exists, for example after completion or stopMp3 has nulled mp.
     */
    public void pause() {
        if (mp != null) {
            mp.pause();
        }
    }

    public void resume() {
        if (mp != null) {
            // The isPlaying check makes resume a no-op on a player that is already playing.
            if (!mp.isPlaying()) mp.start();
        }
    }

    /**
     * 用来检测外部调用的接口
     */
    public interface CheckBackListener {
        /**
         * 外部调用方可用来实现的接口
         *
         * @param flag 文件是否存在
         *             true: 文件存在
         *             false: 文件不存在
         */
        void checkFeedback(boolean flag);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
