/*
 * Listens for four broadcasts and, for each one, turns the AudioManager speakerphone on or off. It
 * keeps no state, so each broadcast is judged on its own. Any other action is ignored.
 */
package com.cylebex.lanmei.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * Routes played audio when a headset comes or goes: to the headset while a wired or Bluetooth
 * one is connected, back to the loudspeaker when it is unplugged, disconnected or Bluetooth is
 * turned off.
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        String action = intent.getAction();
        // Without an AudioManager or an action there is nothing to switch, so it returns early.
        if (audio == null || action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_HEADSET_PLUG:
                // In the plug broadcast, "state" is 1 when plugged and 0 when unplugged; if the
                // extra is missing it defaults to 0, which turns the speaker on.
                audio.setSpeakerphoneOn(intent.getIntExtra("state", 0) == 0);
                break;
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                // This broadcast arrives as output is about to leave the headset, so the
                // loudspeaker is switched on right away.
                audio.setSpeakerphoneOn(true);
                break;
            case BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED:
                // A missing extra counts as disconnected and turns the speaker on; the in-between
                // connecting and disconnecting states change nothing.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothProfile.STATE_DISCONNECTED);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    audio.setSpeakerphoneOn(false);
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    audio.setSpeakerphoneOn(true);
                }
                break;
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                // The default STATE_ON means a missing extra leaves the speaker alone; only
                // STATE_OFF switches it on.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON) == BluetoothAdapter.STATE_OFF) {
                    audio.setSpeakerphoneOn(true);
                }
                break;
            default:
                break;
        }
    }
}
