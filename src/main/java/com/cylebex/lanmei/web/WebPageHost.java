/*
 * Operations a host must provide to its page: voice playback with AudioPlayerListener callbacks,
 * page switches, phone calls, media and photo menus, permission checks by photo type, and saving
 * images to the photo library.
 */
package com.cylebex.lanmei.web;

import com.cylebex.lanmei.voice.callback.AudioPlayerListener;
import com.cylebex.lanmei.web.model.WebPlayVoiceEntity;

public interface WebPageHost {

    void playVoice(WebPlayVoiceEntity entity, AudioPlayerListener mPlayEnd);

    void stopVoice();

    void showLeftMenu();

    void showCustomerHomePage();

    void showServerHomePage();

    void callPhone(String phone);

    void showWaitGrabPage();

    void closeWaitGrabPage();

    void checkPermission(int photoType);

    void showUpMediaMenu(String url);

    void playVideo(String url);

    void showBannerTips(String taskId);

    void showPhotoMenu(String url, int selectPosition);

    void saveImageToPhoto(final String url);
}
