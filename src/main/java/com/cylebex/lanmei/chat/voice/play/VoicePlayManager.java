/*
 * Keeps one MediaPlayer in a process-wide instance. play stops the current sound before starting
 * the next, and stopVoice is the single path that ends a sound, whether it completes, fails or is
 * stopped. The proximity listener and the headset receiver each switch AudioManager between
 * loudspeaker and earpiece. A plugged headset takes precedence over the sensor. Vibration goes
 * straight to the system vibrator.
 */
package com.cylebex.lanmei.chat.voice.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.BlueberryApp;

/**
 * Plays one sound at a time (voice messages, rings, push sounds) and vibrates. While the sensor
 * listener is registered, holding the phone to the ear or plugging a headset in moves the sound
 * off the loudspeaker.
 */
public class VoicePlayManager implements SensorEventListener {

    private static final VoicePlayManager sInstance = new VoicePlayManager();

    private MediaPlayer mPlayer;
    /**
     * Belongs to the sound now playing and is run once when that sound ends.
     */
    private Runnable mOnDone;
    /**
     * Set by the headset broadcast; while it is true, proximity readings no longer switch the
     * speaker.
     */
    private boolean mHeadsetIn;
    private BroadcastReceiver mHeadsetReceiver;

    public static VoicePlayManager get() {
        return sInstance;
    }

    private Context app() {
        return BlueberryApp.get().getApplicationContext();
    }

    public void play(Uri uri, boolean loop) {
        play(uri, loop, null);
    }

    /**
     * Stops what plays and plays uri; onDone runs when it ends, fails or is stopped.
     */
    public synchronized void play(Uri uri, boolean loop, Runnable onDone) {
        // Ends the previous sound first, so its onDone runs before the new callback is stored.
        stopVoice();
        mOnDone = onDone;
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(app(), uri);
            mPlayer.setLooping(loop);
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Completion also goes through stopVoice, which frees the player and runs
                    // onDone; while looping, completion is not reported.
                    stopVoice();
                }
            });
            // prepare is synchronous, so play blocks until the source is ready.
            mPlayer.prepare();
            mPlayer.start();
        } catch (Exception e) {
            MLog.e("VoicePlayManager", "play failed: " + e);
            stopVoice();
        }
    }

    public synchronized void stopVoice() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        // Cleared before it runs, so a callback that calls play or stopVoice does not run it a
        // second time.
        Runnable done = mOnDone;
        mOnDone = null;
        if (done != null) {
            done.run();
        }
    }

    /**
     * Does not unregister the sensor listener or the headset receiver; those need their own calls.
     */
    public void release() {
        stopVoice();
        cancelVibrate();
    }

    /**
     * Vibrates for milliseconds, again and again when repeat is true.
     */
    public void vibrate(long milliseconds, boolean repeat) {
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // The pattern is no delay, on for milliseconds, then off for milliseconds. Repeat
            // index 0 loops from the start until cancelVibrate, and -1 plays it once. Example:
            // vibrate(500, true) buzzes 500 ms, pauses 500 ms and repeats.
            vibrator.vibrate(new long[]{0, milliseconds, milliseconds}, repeat ? 0 : -1);
        }
    }

    public void cancelVibrate() {
        Vibrator vibrator = (Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public void registerSensorEventListener() {
        SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        // On a device without a proximity sensor nothing is registered, so the speaker stays as it
        // is.
        Sensor sensor = sm == null ? null : sm.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        if (sensor != null) {
            sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void unregisterSensorEventListener() {
        SensorManager sm = (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) {
            sm.unregisterListener(this);
        }
    }

    public void registerHeadsetReceiver(Context context) {
        // A second call is ignored, so only one receiver is registered at a time.
        if (mHeadsetReceiver != null) {
            return;
        }
        mHeadsetReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // ACTION_HEADSET_PLUG is sticky, so this also runs at registration with the
                // current state. State 1 means plugged in, which moves sound off the loudspeaker.
                mHeadsetIn = intent.getIntExtra("state", 0) == 1;
                setSpeaker(!mHeadsetIn);
            }
        };
        // The application context is used for both registering and unregistering, so the receiver
        // outlives the calling screen and is removed from the same context.
        context.getApplicationContext().registerReceiver(mHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    public void unregisterHeadsetReceiver(Context context) {
        if (mHeadsetReceiver != null) {
            context.getApplicationContext().unregisterReceiver(mHeadsetReceiver);
            mHeadsetReceiver = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Many proximity sensors report only near or far, with far equal to the maximum range, so
        // the test is >= the maximum range rather than a distance threshold.
        if (!mHeadsetIn) {
            // Near the ear: earpiece; away: loudspeaker.
            setSpeaker(event.values[0] >= event.sensor.getMaximumRange());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    private void setSpeaker(boolean on) {
        AudioManager am = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // MODE_IN_COMMUNICATION with the speakerphone off routes playback to the earpiece;
            // MODE_NORMAL with it on uses the loudspeaker.
            am.setMode(on ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
            am.setSpeakerphoneOn(on);
        }
    }
}
