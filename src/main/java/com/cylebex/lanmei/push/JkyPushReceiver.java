/*
 * Receives broadcasts with action "com.cylebex.lanmei.push.JkyPushReceiver" and acts on the
 * integer "type" extra. Type 1 carries a parcelled socket message, type 3 starts an
 * offline-message sync, and type 4 fetches socket settings for the push service. A socket message
 * first gets its sound and vibration cue. It is then parsed with Gson by its type string into a
 * model object, which is posted on the event bus (often under a numeric code) or sent through
 * MessageNotifyCenter; chat messages are also stored via IMMessageReceiveManager. Last, a
 * background app gets a system notification, while a foreground app gets extra handling for
 * "notice" messages.
 */
package com.cylebex.lanmei.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.norveza.beyond.rxbus.RxBus;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.AccountException;
import com.cylebex.lanmei.callback.MessageCountCallback;
import com.cylebex.lanmei.callback.NewOrderCallback;
import com.cylebex.lanmei.callback.SyncMessageCount;
import com.cylebex.lanmei.chat.manager.IMMessageReceiveManager;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.chat.utils.ServiceUtils;
import com.cylebex.lanmei.chat.voice.play.VoicePlayManager;
import com.cylebex.lanmei.common.LifecycleHandler;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.UserManager;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.MixedConfig;
import com.cylebex.lanmei.customer.model.PushSpeedyGrabBlock;
import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.message.utils.ChatMessageHelper;
import com.cylebex.lanmei.network.Apis;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.push.model.PushMessageInfo;
import com.cylebex.lanmei.push.model.PushVideoCallGiftInfo;
import com.cylebex.lanmei.push.model.PushVideoCallHangupInfo;
import com.cylebex.lanmei.push.model.PushVideoCallPrice;
import com.cylebex.lanmei.push.model.PushVideoCallTimerInfo;
import com.cylebex.lanmei.push.model.PushVideoChatLuckyWheelInvite;
import com.cylebex.lanmei.push.model.SocketMsg;
import com.cylebex.lanmei.sharedpref.AppConfig;
import com.cylebex.lanmei.utils.ClickHelper;
import com.cylebex.lanmei.videochat.model.AgoraReceiveEntity;
import com.cylebex.lanmei.videochat.model.CallVideoNotify;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: each call builds its own Gson and reads shared settings from AppConfig,
 * UserManager and the application object, so nothing carries over between broadcasts.
 */
public class JkyPushReceiver extends BroadcastReceiver {

    public static final String TAG = "JkyPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        MLog.i(TAG, "======================onReceive=======================");
        if (intent == null) {
            return;
        }

        if (TextUtils.equals("com.cylebex.lanmei.push.JkyPushReceiver", intent.getAction())) {
            try {
                // Defaults to 0 when the extra is missing, which matches none of the branches
                // below, so the broadcast does nothing.
                int type = intent.getIntExtra("type", 0);

                MLog.i(TAG, "onReceive type = " + type);

                if (type == 1) {
                    // A missing extra yields null, which is skipped without logging.
                    SocketMsg socketMsg = intent.getParcelableExtra("SocketMsg");

                    if (socketMsg != null) {
                        MLog.i(TAG, socketMsg.toString());
                        handleSocketMsg(socketMsg);
                    }
                } else if (type == 3) {
                    MLog.i(TAG, "---->onReceive syncMessage()");

                    // 通知刷新等抢列表
                    context.sendBroadcast(new Intent("com.cylebex.lanmei.WAIT_GRAB_ACTION"));
                    // The refresh broadcast has already gone out, even when syncMessage returns
                    // early because of its request throttle.
                    syncMessage();
                } else if (type == 4) {
                    MLog.i(TAG, "---->onReceive updateSocketConfig()");
                    // updateSocketConfig switches to the application context, so its network
                    // callback never uses this receiver's context.
                    updateSocketConfig(context);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * 处理socket推送过来的消息
     */
    private void handleSocketMsg(SocketMsg socketMsg) {
        MLog.i(TAG, "==>handleSocketMsg");
        MLog.i(TAG, "==>socketMsg.type=" + socketMsg.type);


        // voip messages stop here: no sound, no parsing and no notification.
        if (TextUtils.equals("voip", socketMsg.type)) {
            return;
        }


        // Every branch below parses the same content string into whatever model its type needs.
        Gson gson = new Gson();


        String string = socketMsg.content;

        MLog.i(TAG, string);

        // This first pass over chat messages only decides the sound cue. Own gift (8) and share
        // (5) messages return before any handling. Own messages of other types stay silent but
        // continue. Messages from others sound only when a chat is open with a different peer.
        if (TextUtils.equals("msg", socketMsg.type)) {
            ChatMessageInfo messageInfo = gson.fromJson(string, ChatMessageInfo.class);    // 消息
            if (messageInfo.send_uid == UserManager.get().getUserId()) {
                if (messageInfo.type == 8) {
                    MLog.i(TAG, "===================ChatMessageType.GIFT==================");
                    // 如果是礼物就不发声了
                    return;
                } else if (messageInfo.type == 5) {
                    //如果是分享就不发声了
                    MLog.i(TAG, "===================ChatMessageType.SHARE==================");
                    return;
                }
            } else {
                // 不是当前焦点聊天，就通知
                long currentChatUID = BlueberryApp.get().getCurrentChatUID();
                // Example: with chat 42 open, a message for chat 7 rings. A message for chat 42
                // stays silent, and so does any message while no chat is open (uid 0).
                if (currentChatUID > 0 && currentChatUID != messageInfo.chat_uid) {
                    playVoice(socketMsg);
                }
            }
        } else {
            // Every non-chat type reaches playVoice, which picks the sound by type.
            playVoice(socketMsg);
        }

        // The branches below form one if/else chain on socketMsg.type, so at most one runs. Unless
        // that branch returns, control always reaches the foreground/background step at the end.
        if (TextUtils.equals("system_lock_speedy", socketMsg.type)) {
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            RxBus.get().post(1026, pushMessageInfo);
        } else if (TextUtils.equals(socketMsg.type, "video_call")) {
            //视频通话邀请 接受 拒绝等逻辑
            AgoraReceiveEntity videoEntity = gson.fromJson(string, AgoraReceiveEntity.class);
            if (videoEntity != null) {
                // Returning here also skips the system notification at the end of the method.
                if (videoEntity.is_new_version != 1) {//屏蔽老版本的视频
                    return;
                }
                // ring, agree and refuse post under 1104, 1105 and 1106. notice posts without a
                // code. Any other sub-type posts nothing but still reaches the notification step.
                if (TextUtils.equals("ring", videoEntity.type)) {
                    RxBus.get().post(1104, videoEntity);
                } else if (TextUtils.equals("agree", videoEntity.type)) {// 同意
                    RxBus.get().post(1105, videoEntity);
                } else if (TextUtils.equals("refuse", videoEntity.type)) {// 拒绝
                    RxBus.get().post(1106, videoEntity);
                } else if (TextUtils.equals("notice", videoEntity.type)) {
                    // The match is against the id stored in AppConfig.callVideoChatRouse.
                    // Returning skips both the post and the end-of-method notification.
                    if (TextUtils.equals(videoEntity.call_video_id, AppConfig.callVideoChatRouse.get())) {//过滤本人邀请或者拒绝的视频
                        return;
                    }
                    RxBus.get().post(videoEntity);
                }
            }
        } else if (TextUtils.equals("socket_callback", socketMsg.type)) {
            // 对socket请求的回调数据
            CallbackInfo callbackInfo = gson.fromJson(string, CallbackInfo.class);
            // Posted without a code, so subscribers pick it up by its CallbackInfo class.
            RxBus.get().post(callbackInfo);
        } else if (TextUtils.equals("system_lock_grab", socketMsg.type)) {
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            RxBus.get().post(1027, pushMessageInfo);
        } else if (TextUtils.equals("use_beauty_message", socketMsg.type)) {
            // 使用美颜道具
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            RxBus.get().post(1030, pushMessageInfo);
        } else if (TextUtils.equals(socketMsg.type, "signal_notify")) {
            CallVideoNotify callVideoNotify = gson.fromJson(string, CallVideoNotify.class);
            RxBus.get().post(callVideoNotify);
        } else if (TextUtils.equals(socketMsg.type, "wx_free_notify")) {
            // 免费报名通告不做处理
        }

        else if (TextUtils.equals("service_pass", socketMsg.type)) {
            MLog.e("------------Constants.TYPE_SERVICE_PASS-------------");
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            RxBus.get().post(1024, pushMessageInfo);

        } else if (TextUtils.equals("speedy_choose_coach", socketMsg.type)) {
            PushSpeedyGrabBlock speedyGrabBlock = gson.fromJson(string, PushSpeedyGrabBlock.class);
            // Copies the outer category_type into ext_info before it is parcelled, so the
            // method-1008 listener receives it. A payload without ext_info throws here, and
            // onReceive catches the exception.
            speedyGrabBlock.ext_info.category_type = speedyGrabBlock.category_type;
            Bundle data = new Bundle();
            data.putInt("method", 1008);
            data.putParcelable("data", speedyGrabBlock.ext_info);
            MessageNotifyCenter.getInstance().doNotify(data);
            // The bus post under 1008 happens only when push_content is non-empty; the
            // MessageNotifyCenter call above always runs.
            if (!TextUtils.isEmpty(speedyGrabBlock.push_content)) {
                RxBus.get().post(1008, speedyGrabBlock.push_content);
            }

        } else if (TextUtils.equals("speedy_grab_order", socketMsg.type)) {
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            RxBus.get().post(1009, pushMessageInfo);

        } else if (TextUtils.equals("speedy_new_order", socketMsg.type)) {
            // 新客单
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            // Three posts: a NewOrderCallback, then the same push_content under code 27 and under
            // code 1010.
            RxBus.get().post(new NewOrderCallback(1));
            RxBus.get().post(27, pushMessageInfo.push_content);
            RxBus.get().post(1010, pushMessageInfo.push_content);

        } else if (TextUtils.equals("grab_msg_10m", socketMsg.type)) {
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            Bundle data = new Bundle();
            data.putParcelable("message", pushMessageInfo);
            RxBus.get().post(16, data);

        }
        else if (TextUtils.equals("speedy_system_cancel", socketMsg.type) || TextUtils.equals("video_error_refuse", socketMsg.type)) {
            // speedy_system_cancel and video_error_refuse share this handling and the code-23
            // post.
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            //取新增的弹框信息
            if (pushMessageInfo.alert_info != null) {
                pushMessageInfo.show_msg = pushMessageInfo.alert_info.content;
                pushMessageInfo.enter_msg = pushMessageInfo.alert_info.enter;
            }
            Bundle data = new Bundle();
            data.putParcelable("message", pushMessageInfo);
            RxBus.get().post(23, data);

        } else if (TextUtils.equals("msg", socketMsg.type)) { // 消息
            ChatMessageInfo messageInfo = gson.fromJson(string, ChatMessageInfo.class);
            // Own location messages (type 2) are marked status 2 and given the local face and
            // nickname from AppConfig. They are sent as method 1003 and posted under 1004, then
            // return without being stored.
            if (messageInfo.send_uid == UserManager.get().getUserId()) {
                if (messageInfo.type == 8) {
                    MLog.i(TAG, "===================ChatMessageType.GIFT==================");
                    return;
                } else if (messageInfo.type == 5) {
                    MLog.i(TAG, "===================ChatMessageType.SHARE==================");
                    return;
                } else if (messageInfo.type == 2) {
                    MLog.i(TAG, "===================ChatMessageType.LOCATION==================");
                    messageInfo.status = 2;
                    messageInfo.face_url = AppConfig.faceUrl.get();
                    messageInfo.nickname = AppConfig.nickname.get();
                    Bundle data = new Bundle();
                    data.putInt("method", 1003);
                    data.putParcelable("data", messageInfo);
                    MessageNotifyCenter.getInstance().doNotify(data);
                    RxBus.get().post(1004, data);
                    return;
                }

            }

            //首条系统消息只用于点亮小红点，不入库
            MLog.i(TAG, "AppConfig.addRedDot.get(): " + AppConfig.addRedDot.get());
            // Only the first message from sender 10000000 while addRedDot is false is consumed:
            // the flag is set, and the message is neither stored nor delivered. Later messages
            // from that sender pass through.
            if (!AppConfig.addRedDot.get() && 10000000L == messageInfo.send_uid) {
                AppConfig.addRedDot.put(true);
                return;
            }

            // Own messages of other types are stored too, but only messages from others raise the
            // unread count below.
            IMMessageReceiveManager.get().insert(messageInfo);

            if (messageInfo.send_uid != UserManager.get().getUserId()) {
                //其它人发的信息 主页消息红点+1
                RxBus.get().post(new MessageCountCallback(messageInfo.chat_uid, 1, true));
            }
            // The same bundle goes to MessageNotifyCenter as method 1004 and to the bus under
            // 1083.
            Bundle data = new Bundle();
            data.putInt("method", 1004);
            data.putParcelable("data", messageInfo);
            MessageNotifyCenter.getInstance().doNotify(data);
            RxBus.get().post(1083, data);

        } else if (TextUtils.equals("speedy_check_refuse", socketMsg.type)) {

            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            Bundle data = new Bundle();
            data.putParcelable("message", pushMessageInfo);
            RxBus.get().post(37, data);

        } else if (TextUtils.equals("kickout", socketMsg.type)) { // 账号异常
            PushMessageInfo pmi = gson.fromJson(string, PushMessageInfo.class);
            "user_exists".equals(pmi.content);
            // kickout maps to account code -1 and locked maps to -2; both carry the server's
            // content string.
            RxBus.get().post(new AccountException(-1, pmi.content));
        } else if (TextUtils.equals("locked", socketMsg.type)) { // 账号锁定
            PushMessageInfo pmi = gson.fromJson(string, PushMessageInfo.class);
            RxBus.get().post(new AccountException(-2, pmi.content));

        } else if (TextUtils.equals(socketMsg.type, "video_call_hunup")) {
            //终止通话
            PushVideoCallHangupInfo pushVideoCallHangupInfo = gson.fromJson(string, PushVideoCallHangupInfo.class);
            RxBus.get().post(pushVideoCallHangupInfo);

        } else if (TextUtils.equals(socketMsg.type, "video_call_price")) {
            PushVideoCallPrice pushVideoCallPrice = gson.fromJson(string, PushVideoCallPrice.class);
            RxBus.get().post(pushVideoCallPrice);

        } else if (TextUtils.equals(socketMsg.type, "video_call_timer")) {
            PushVideoCallTimerInfo pushVideoCallTimerInfo = gson.fromJson(string, PushVideoCallTimerInfo.class);
            RxBus.get().post(pushVideoCallTimerInfo);
        } else if (TextUtils.equals(socketMsg.type, "video_gift")) {
            PushVideoCallGiftInfo pushVideoCallGiftInfo = gson.fromJson(string, PushVideoCallGiftInfo.class);
            RxBus.get().post(pushVideoCallGiftInfo);

        }
        // 多次未抢订单
        else if (TextUtils.equals(socketMsg.type, "exceed_five_no_grab")) {
            // No parsing here: a fixed string is posted under 51.
            RxBus.get().post(51, "refresh_speedy_list,多次未抢订单推送");
        }
        else if (TextUtils.equals(socketMsg.type, "notice_time_start")) {
            PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
            // Posts banner_tips, not push_content, under 27, the same code the speedy_new_order
            // branch uses.
            RxBus.get().post(27, pushMessageInfo.banner_tips);
        }

        else if (TextUtils.equals(socketMsg.type, "create_order_success")) {
            RxBus.get().post(new NewOrderCallback(1));
        }
        else if (TextUtils.equals(socketMsg.type, "game_turntable")) {
            PushVideoChatLuckyWheelInvite pushVideoChatLuckyWheelInvite = gson.fromJson(string, PushVideoChatLuckyWheelInvite.class);

            RxBus.get().post(pushVideoChatLuckyWheelInvite);

        } else if (TextUtils.equals(socketMsg.type, "diamond_notify")) {
            // 服务端下发总钻石数量
            String user_diamond;
            // Parsed with org.json rather than Gson. A missing user_diamond key throws
            // JSONException, which is caught and printed here. An empty value posts nothing.
            try {
                JSONObject jsonObject = new JSONObject(string);
                user_diamond = jsonObject.getString("user_diamond");
                if (!TextUtils.isEmpty(user_diamond)) {
                    RxBus.get().post(3018, user_diamond);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (TextUtils.equals(socketMsg.type, "coach_score_new")) {
            // Posts the fixed string "add" under 3035; the content is not read.
            RxBus.get().post(3035, "add");
        }

        // 根据app前台后台 显示推送
        if (!LifecycleHandler.gActivityVisible) {
            MLog.i(TAG, "app目前主进程活着，但处于后台");
            NotifyManager.sendNotify(socketMsg);
        } else {
            MLog.i(TAG, "我处于前台");
            // In the foreground only notice messages get extra work. The unread count for chat
            // 10000000 rises by one. If msg_info is present, the stored message is updated and
            // sent as method 1025.
            if (TextUtils.equals("notice", socketMsg.type)) {
                RxBus.get().post(new MessageCountCallback(10000000L, 1, true));
                // 通知
                PushMessageInfo pushMessageInfo = gson.fromJson(string, PushMessageInfo.class);
                MessageInfo msg_info = pushMessageInfo.msg_info;
                if (msg_info != null) {
                    IMMessageReceiveManager.get().update(msg_info);
                    Bundle data = new Bundle();
                    data.putInt("method", 1025);
                    data.putParcelable("data", msg_info);
                    MessageNotifyCenter.getInstance().doNotify(data);
                }
                // 判断是否是审核不过
                if (TextUtils.equals(pushMessageInfo.type, "service_refuse")) {
                    RxBus.get().post(1023, pushMessageInfo);

                } else if (TextUtils.equals(pushMessageInfo.type, "coach_level_up") || TextUtils.equals(pushMessageInfo.type, "service_edit_all_del")
                        || TextUtils.equals(pushMessageInfo.type, "face_fail") || TextUtils.equals(pushMessageInfo.type, "exp_level_up")) {
                    PushMessageInfo pushMessageInfoTH = gson.fromJson(string, PushMessageInfo.class);
                    RxBus.get().post(47, pushMessageInfoTH);

                } else if (TextUtils.equals(pushMessageInfo.type, "cancel_order_force")) {
                    RxBus.get().post(46, "" + pushMessageInfo.msg_info);

                } else if (TextUtils.equals(pushMessageInfo.type, "new_order_confirm") ||
                        TextUtils.equals("system", pushMessageInfo.type) || TextUtils.equals(pushMessageInfo.type, "order_finish") ||
                        TextUtils.equals(pushMessageInfo.type, "cancel_order_force")
                        || TextUtils.equals("new_extend_order", pushMessageInfo.type) ||
                        TextUtils.equals("admin_lock_order", pushMessageInfo.type)
                        || TextUtils.equals("transfer_fail", pushMessageInfo.type)
                        || TextUtils.equals(pushMessageInfo.type, "coach_privilege")
                        || TextUtils.equals(pushMessageInfo.type, "coach_reward")
                        || TextUtils.equals(pushMessageInfo.type, "coach_first_reward")) {
                    // 这些通知类型在前台无需额外处理
                }
            }
        }
    }

    /**
     * Does nothing when ClickHelper reports the request came too soon after the previous one.
     * Otherwise it sends the stored last sync time, and a successful reply stores the server's new
     * value so the next sync continues from there.
     */
    private void syncMessage() {
        // 接口防抖
        boolean isFast = ClickHelper.isRequestTooFast();
        MLog.i(TAG, "syncMessage isFast：  " + isFast);
        if (isFast) {
            return;
        }
        String last_sync_mtime = AppConfig.lastSyncMTime.get();
        MLog.i(TAG, "last_sync_mtime = " + last_sync_mtime);
        Apis.syncMessage(last_sync_mtime, new ResponseListener<MainInfo>() {

            @Override
            public void onResponse(MainInfo info) {
                    // The unread message count and new order count are posted together in one
                    // SyncMessageCount whose first argument is 1.
                    int unreadShopMessage = info.msgUnread;
                    int orderNew = info.orderNew;
                    RxBus.get().post(new SyncMessageCount(1, unreadShopMessage, orderNew));
                // An empty last_sync_mtime keeps the stored value, so the next sync asks from the
                // same point again.
                if (!TextUtils.isEmpty(info.last_sync_mtime)) {
                    MLog.i(TAG, "last_sync_mtime = " + info.last_sync_mtime);
                    AppConfig.lastSyncMTime.put(info.last_sync_mtime);
                }


                ArrayList<ChatMessageInfo> sync_msg_data = info.sync_msg_data;
                // Offline chat messages go to ChatMessageHelper only when the list is non-null and
                // non-empty.
                if (sync_msg_data != null && sync_msg_data.size() > 0) {
                    MLog.i("--->有离线消息");
                    ChatMessageHelper.syncOfflineMessage(sync_msg_data);
                } else {
                    MLog.i("--->没有离线消息");
                }
                // The wish count gets its own SyncMessageCount, posted only when it is positive.
                if (info.wish_new > 0) {
                    RxBus.get().post(new SyncMessageCount(info.wish_new));
                }
            }

            // Errors are dropped, and the stored sync time is not advanced, so the next type-3
            // broadcast asks from the same point.
            @Override
            public void onErrorResponse(Exception error) {

            }
        });
    }

    /**
     * 声音和震动提示
     */
    private void playVoice(SocketMsg socketMsg) {
        // Sound and vibration are gated separately by these two AppConfig switches, where 0 means
        // off; either can fire without the other.
        int voiceOnOff = AppConfig.voiceOnOff.get();
        int shakeOrNot = AppConfig.shakeOrNot.get();
        if (voiceOnOff != 0) {
            if (TextUtils.equals("speedy_grab_order", socketMsg.type)) {
                VoicePlayManager.get().play(Uri.parse("android.resource://"+BlueberryApp.get().getPackageName()+"/"+R.raw.grab_order), false);
            }else if (TextUtils.equals("speedy_choose_coach", socketMsg.type)) {
                VoicePlayManager.get().play(Uri.parse("android.resource://"+BlueberryApp.get().getPackageName()+"/"+R.raw.choose_coach), false);
            } else if (!TextUtils.equals("video_call_hunup", socketMsg.type)) {
                //结束通话时，不做语音提示
                VoicePlayManager.get().play(Uri.parse("android.resource://"+BlueberryApp.get().getPackageName()+"/"+R.raw.new_order), false);
            }
        }
        if (shakeOrNot != 0) {

            if (!TextUtils.equals("video_call_hunup", socketMsg.type)) {//排除挂断消息

                // A 100 ms vibration, used for every type that reaches here except the hang-up
                // message.
                VoicePlayManager.get().vibrate(100L, false);
            }
        }

    }

    /**
     * The socket's host, port and login come from the server config: asks for it and hands it to
     * the push service.
     */
    private void updateSocketConfig(Context context) {
        // The callback uses the application context rather than the receiver's context it was
        // given.
        final Context app = context.getApplicationContext();
        Apis.getGlobalConfig(new ResponseListener<MixedConfig>() {
            @Override
            public void onResponse(MixedConfig config) {
                // A reply without a socket section starts nothing. Otherwise the socket part goes
                // to JkyPushService under the SOCKET_CONFIG action, started through
                // ServiceUtils.startServiceSafely.
                if (config.socket != null) {
                    Intent intent = new Intent(app, JkyPushService.class);
                    intent.setAction("com.cylebex.lanmei.message.push.service.SOCKET_CONFIG");
                    intent.putExtra("socket_config", config.socket);
                    ServiceUtils.startServiceSafely(app, intent);
                }
            }

            // Failures are dropped silently, and no retry is scheduled here.
            @Override
            public void onErrorResponse(Exception error) {
            }
        });
    }
}
