/*
 * Sends call requests through Apis and reports only call start and accept back to the page,
 * through a shared listener that drops replies once the view is detached. Refusals, tracks, VOIP
 * notices, acceptance stats and gift receipts go out with IGNORE, so their results and errors are
 * dropped. The remaining methods are text helpers: network quality labels, chronometer text to
 * seconds, and end codes to descriptions.
 */
package com.cylebex.lanmei.videochat.chat.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.mvvm.MvvmBaseViewModel;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.BaseInfo;
import com.cylebex.lanmei.videochat.chat.view.VideoChatView;
import com.cylebex.lanmei.videochat.model.SendVideoChatEntity;

/**
 * Server side of a video call: start or accept it, refuse it, and the reports sent along the way
 * (tracks, VOIP notices, gift receipts), plus the texts the pages send with them.
 */
public class VideoChatViewModel extends MvvmBaseViewModel<Bundle, VideoChatView> {

    /**
     * Indexed by the engine's quality code: 0 is unknown through 6 down.
     */
    private static final String[] QUALITY = {"unknown", "excellent", "good", "poor", "bad", "very bad", "down"};

    /** Replies nobody waits for. */
    private static final ResponseListener<BaseInfo> IGNORE = new ResponseListener<BaseInfo>() {
        @Override
        public void onResponse(BaseInfo response) {
        }

        @Override
        public void onErrorResponse(Exception error) {
        }
    };

    public void sendVideoChat(String coachUid, String preId, String orderNo) {
        Apis.sendVideoChat(coachUid, null, null, callListener());
    }

    public void acceptVideoChat(String callVideoId) {
        Apis.acceptVideoChat(callVideoId, callListener());
    }

    /**
     * A new listener per call. The reply may arrive after the page is gone, so the view is checked
     * before each use; success needs ok equal to 1 and a non-null call_video_info, anything else
     * fails with the server's msg.
     */
    private ResponseListener<SendVideoChatEntity> callListener() {
        return new ResponseListener<SendVideoChatEntity>() {
            @Override
            public void onResponse(SendVideoChatEntity response) {
                if (!isViewAttached()) {
                    return;
                }
                if (response.ok == 1 && response.call_video_info != null) {
                    getView().onCallVideoSuccess(response.call_video_info);
                } else {
                    getView().onCallVideoFail(new Exception(response.msg));
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (isViewAttached()) {
                    getView().onCallVideoFail(error);
                }
            }
        };
    }

    public void refuseVideoChat(String callVideoId, String reason, String netQuality) {
        // Refusal without a type: refuseType goes out as null.
        refuseVideoChat(callVideoId, null, reason, netQuality);
    }

    public void refuseVideoChat(String callVideoId, String refuseType, String reason, String netQuality) {
        Apis.refuseVideoChat(callVideoId, refuseType, reason, netQuality, IGNORE);
    }

    public void sendAcceptVideoCall(String callVideoId, String track) {
        Apis.sendAcceptVideoCallStatics(callVideoId, track, IGNORE);
    }

    public void sendTrack(String callVideoId, String message) {
        Apis.sendTrack(callVideoId, message, IGNORE);
    }

    public void sendVOIP(String receiveUid, String callVideoId, int isCancel, String netQuality) {
        Apis.sendVoip(receiveUid, callVideoId, isCancel, netQuality, IGNORE);
    }

    public void receiveGift(String recordId) {
        Apis.receiveGiftStatistics(recordId, IGNORE);
    }

    /** "up:good|down:poor" from the engine's quality codes. */
    public String getNetQuality(int txQuality, int rxQuality) {
        // Example: tx 2 and rx 3 give up:good|down:poor.
        return "up:" + quality(txQuality) + "|down:" + quality(rxQuality);
    }

    private static String quality(int code) {
        // Codes outside the table come back as their number, so 9 gives 9 and -1 gives -1.
        return code >= 0 && code < QUALITY.length ? QUALITY[code] : String.valueOf(code);
    }

    /** Seconds shown by a Chronometer ("MM:SS" or "H:MM:SS"). */
    public int getChronometerSeconds(String text) {
        int seconds = 0;
        if (!TextUtils.isEmpty(text)) {
            // Each part multiplies the total so far by 60: 01:02:03 gives (1*60+2)*60+3 = 3723,
            // and 05:30 gives 330.
            for (String part : text.trim().split(":")) {
                try {
                    seconds = seconds * 60 + Integer.parseInt(part.trim());
                } catch (NumberFormatException e) {
                    // One non-numeric part makes the whole result 0, as does null or empty text.
                    return 0;
                }
            }
        }
        return seconds;
    }

    /** What an end code of the pages means, sent with the end of the call. */
    public String getCallEndDesc(String code) {
        // A switch on a null String throws NullPointerException, so null is mapped to the empty
        // string, which falls to the default.
        switch (code == null ? "" : code) {
            case "1":
                return "hung up";
            case "2":
                return "the other side hung up";
            case "3":
                return "heartbeat lost";
            case "4":
                return "the other side's network failed";
            case "5":
                return "no data from the other side";
            case "12":
                return "diamonds used up";
            case "19":
                return "ended by the system";
            default:
                // Uses the code as given, so null yields ended (null).
                return "ended (" + code + ")";
        }
    }
}
