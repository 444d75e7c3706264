/*
 * Callbacks reporting audio playback loading, start, end and error.
 */
package com.cylebex.lanmei.voice.callback;

public interface AudioPlayerListener {
    void onStart();
    void onEnd();
    void onError(String error);
    void onLoading();
}
