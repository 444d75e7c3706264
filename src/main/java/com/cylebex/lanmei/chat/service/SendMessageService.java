/*
 * Background sender for outgoing chat messages. onStartCommand starts one worker thread, this
 * Runnable, when none is recorded, and queues the ChatMessageInfo carried by a send intent. run
 * takes queued messages one at a time and routes each by its type value to the matching Apis call.
 * Every response or error callback updates the message's fields and status (2 on success, 3 on
 * failure) and passes it to deliveryMessage, which hands it to MessageNotifyCenter with method
 * code 1003. onDestroy clears mThread and interrupts the worker to end the loop.
 */
package com.cylebex.lanmei.chat.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.listener.ResponseListener;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.chat.model.SendMessageEvent;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.common.model.MainInfo;
import com.cylebex.lanmei.common.model.UploadConfig;
import com.cylebex.lanmei.network.Apis;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 发送聊天消息队列
 */
public class SendMessageService extends Service implements Runnable {

    private static final String TAG = "SendMessageService";

    public static final String ACTION_SEND_MESSAGE = "send_chat_message";
    public static final String DATA_CHAT_MESSAGE = "data_chat_message";

    /**
     * Volatile so the worker sees the null written by onDestroy when it re-reads the field at the
     * top of each loop.
     */
    private volatile Thread mThread;
    /**
     * Created without a capacity, so the bound is Integer.MAX_VALUE and offer fails only at that
     * size.
     */
    private LinkedBlockingQueue<ChatMessageInfo> mChatMessageQueue = new LinkedBlockingQueue<>();

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // An intent with no action is ignored and does not start the worker; any non-empty action
        // does start it, even one other than ACTION_SEND_MESSAGE.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }

        if (mThread == null || mThread.isInterrupted()) {
            mThread = new Thread(this);
            mThread.start();
            MLog.i(TAG, "start send message thread");
        } else {
            MLog.i(TAG, "发送消息的线程已启动");
        }

        if (ACTION_SEND_MESSAGE.equals(intent.getAction())) {
            MLog.i(TAG, "add message queue");
            // A send intent without this extra queues nothing and logs nothing.
            ChatMessageInfo msg = intent.getParcelableExtra(DATA_CHAT_MESSAGE);
            if (msg != null) {
                boolean isSuccess = mChatMessageQueue.offer(msg);
                if (isSuccess) {
                    MLog.i(TAG, "添加到Message Queue里成功");
                } else {
                    MLog.i(TAG, "添加到Message Queue里失败，消息发送失败");
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void run() {
        while (true) {
            // Copied to a local so both checks test the same value while onDestroy may change the
            // field.
            Thread thread = mThread;
            if (thread == null || thread.isInterrupted()) {
                break;
            }
            try {
                // Blocks until a message arrives; an interrupt here throws InterruptedException,
                // which clears the interrupt flag, so the loop exits only because onDestroy
                // already set mThread to null.
                ChatMessageInfo chatMessageInfo = mChatMessageQueue.take();
                if (chatMessageInfo != null) {
                    MLog.i(TAG, "-->拿到消息，发送消息");
                    sendMessage(chatMessageInfo);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {

        if (mThread != null) {
            Thread thread = mThread;
            // Cleared before interrupt because the caught InterruptedException resets the flag;
            // the null is what run sees as the signal to stop.
            mThread = null;
            thread.interrupt();
        }

        super.onDestroy();
    }

    /**
     * 发送网络消息
     *
     * @param chatMessageInfo
     */
    private void sendMessage(final ChatMessageInfo chatMessageInfo) {
        // Each supported type value has its own branch below; a type matching none of them falls
        // through without any send or delivery.
        long chat_uid = chatMessageInfo.chat_uid;

        if (chatMessageInfo.type == 0) {
            Apis.sendTextMessage(chat_uid, chatMessageInfo.content, chatMessageInfo.ctime,
                    chatMessageInfo.sid, new ResponseListener<SendMessageEvent>() {
                        @Override
                        public void onResponse(SendMessageEvent response) {
                            if (response.ok == 1) {
                                onSendSuccess(chatMessageInfo, response);
                            } else {
                                onSendFail(chatMessageInfo, response);
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception error) {
                            chatMessageInfo.msg = error.getMessage();
                            onSendFail(chatMessageInfo);
                        }
                    });
        } else if (chatMessageInfo.type == 1) {
            MainInfo mainInfo = BlueberryApp.get().getMainConfig();
            // Without the main config this returns without onSendFail, so no result is delivered
            // for the message.
            if (mainInfo == null) {
                return;
            }

            UploadConfig config = mainInfo.config.upload;

            Apis.sendImageMessage(chat_uid, chatMessageInfo.big_url, config, chatMessageInfo.ctime,
                    chatMessageInfo.sid, new ResponseListener<SendMessageEvent>() {
                    @Override
                    public void onResponse(SendMessageEvent response) {
                        if (response.ok == 1) {
                            // The server's stored URLs replace the local ones before the message
                            // is delivered.
                            chatMessageInfo.big_url = response.big_url;
                            chatMessageInfo.small_url = response.small_url;
                            onSendSuccess(chatMessageInfo, response);
                        } else {
                            onSendFail(chatMessageInfo, response);
                        }
                    }

                    @Override
                    public void onErrorResponse(Exception error) {
                        chatMessageInfo.msg = error.getMessage();
                        onSendFail(chatMessageInfo);
                    }
                });
        } else if (chatMessageInfo.type == 3) {

            MainInfo mainInfo = BlueberryApp.get().getMainConfig();
            if (mainInfo == null) {
                return;
            }

            UploadConfig config = mainInfo.config.upload;

            Apis.sendVoiceMessage(chat_uid, chatMessageInfo.voicePath, chatMessageInfo.voice_length,
                    config, chatMessageInfo.ctime, chatMessageInfo.sid, new ResponseListener<SendMessageEvent>() {
                        @Override
                        public void onResponse(SendMessageEvent response) {
                            if (response.ok == 1) {
                                // The server's voice URL and length overwrite the local values
                                // before delivery.
                                chatMessageInfo.voice_url = response.voice_url;
                                chatMessageInfo.voice_length = response.voice_length;
                                onSendSuccess(chatMessageInfo, response);
                            } else {
                                onSendFail(chatMessageInfo, response);
                            }
                        }

                        @Override
                        public void onErrorResponse(Exception error) {
                            chatMessageInfo.msg = error.getMessage();
                            onSendFail(chatMessageInfo);
                        }
                    });
        } else if (chatMessageInfo.type == 5) {
            // Every link down to a non-empty shop_id must be present; otherwise no request is made
            // and no result is delivered.
            if (chatMessageInfo.share_info != null
                    && chatMessageInfo.share_info.open != null && chatMessageInfo.share_info.open.funcData != null
                    && chatMessageInfo.share_info.open.funcData.data != null && !TextUtils.isEmpty(chatMessageInfo.share_info.open.funcData.data.shop_id)) {


                Apis.sendStoreMessage(chat_uid, chatMessageInfo.share_info.open.funcData.data.shop_id,
                        chatMessageInfo.ctime,
                        chatMessageInfo.sid, new ResponseListener<SendMessageEvent>() {
                            @Override
                            public void onResponse(SendMessageEvent response) {
                                if (response.ok == 1) {
                                    // The share info returned by the server replaces the local
                                    // one.
                                    chatMessageInfo.share_info = response.share_info;
                                    onSendSuccess(chatMessageInfo, response);
                                } else {
                                    onSendFail(chatMessageInfo, response);
                                }
                            }

                            @Override
                            public void onErrorResponse(Exception error) {
                                chatMessageInfo.msg = error.getMessage();
                                onSendFail(chatMessageInfo);
                            }
                        });
            }

        } else if (chatMessageInfo.type == 2) {

            // Any empty location field fails at once without a request, with the default failure
            // text unless msg already holds one.
            if (TextUtils.isEmpty(chatMessageInfo.long_lat) ||
                    TextUtils.isEmpty(chatMessageInfo.longlat_addr) || TextUtils.isEmpty(chatMessageInfo.shop_name)) {
                onSendFail(chatMessageInfo);
                return;
            }

            Apis.sendLbsMessage(chat_uid, chatMessageInfo.long_lat, chatMessageInfo.longlat_addr,
                    chatMessageInfo.shop_name, chatMessageInfo.ctime,
                    chatMessageInfo.sid, new ResponseListener<SendMessageEvent>() {
                @Override
                public void onResponse(SendMessageEvent response) {
                    if (response.ok == 1) {
                        try {
                            // The response content is parsed as a ChatMessageInfo and only its
                            // content field is copied; a parse error is printed and the message is
                            // still delivered as a success with its old content.
                            if (!TextUtils.isEmpty(response.content)) {
                                ChatMessageInfo result = new Gson().fromJson(response.content, ChatMessageInfo.class);
                                chatMessageInfo.content = result.content;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        onSendSuccess(chatMessageInfo, response);
                    } else {
                        onSendFail(chatMessageInfo, response);
                    }
                }

                @Override
                public void onErrorResponse(Exception error) {
                    chatMessageInfo.msg = error.getMessage();
                    onSendFail(chatMessageInfo);
                }
            });

        } else if (chatMessageInfo.type == 8) {
            // Ids and ctime are sent as strings with the fixed source "chat"; unlike the other
            // branches no sid is passed.
            Apis.postGiftSend(String.valueOf(chatMessageInfo.gift_id), String.valueOf(chat_uid), "chat", String.valueOf(chatMessageInfo.ctime), new ResponseListener<SendMessageEvent>() {
                @Override
                public void onResponse(SendMessageEvent response) {
                    // A response carrying a callback ends handling here, with no success or
                    // failure delivered.
                    if (response.callback != null) {
                        return;
                    }
                    if (response.ok == 1) {
                        // The remaining diamond count from the server is stored as account_money.
                        chatMessageInfo.account_money = response.remain_diamond;
                        chatMessageInfo.gift_info = response.gift_info;
                        chatMessageInfo.has_msg = response.has_msg;
                        onSendSuccess(chatMessageInfo, response);
                    } else {
                        onSendFail(chatMessageInfo, response);
                    }
                }

                @Override
                public void onErrorResponse(Exception error) {
                    chatMessageInfo.msg = error.getMessage();
                    onSendFail(chatMessageInfo);
                }
            });
        }
    }

    /**
     * Status 2 marks success, and the server's mtime replaces the local one.
     */
    private void onSendSuccess(ChatMessageInfo chatMessageInfo, SendMessageEvent response) {
        MLog.i(TAG, "-->onSendSuccess response.ctime = " + response.ctime);
        chatMessageInfo.mtime = response.mtime;
        chatMessageInfo.status = 2;
        deliveryMessage(chatMessageInfo);
    }

    /**
     * Status 3 marks failure; the server's msg is preferred and "发送失败" is used when it is empty.
     */
    private void onSendFail(ChatMessageInfo chatMessageInfo, SendMessageEvent response) {
        MLog.i(TAG, "-->onSendFail response.ctime = " + response.ctime);
        chatMessageInfo.mtime = response.mtime;
        chatMessageInfo.status = 3;
        if (!TextUtils.isEmpty(response.msg)) {
            chatMessageInfo.msg = response.msg;
        } else {
            chatMessageInfo.msg = "发送失败";
        }
        deliveryMessage(chatMessageInfo);
    }

    /**
     * Used when there is no server response; msg keeps any text already set, such as an exception
     * message, and gets the default only when that is empty or null.
     */
    private void onSendFail(ChatMessageInfo chatMessageInfo) {
        chatMessageInfo.status = 3;
        MLog.i(TAG, "-->onSendFail");
        if (TextUtils.isEmpty(chatMessageInfo.msg)) {
            chatMessageInfo.msg = "发送失败";
        }
        deliveryMessage(chatMessageInfo);
    }

    /**
     * Packs the updated message under "data" with "method" set to 1003 and passes the bundle to
     * MessageNotifyCenter's single instance.
     */
    private void deliveryMessage(ChatMessageInfo chatMessageInfo) {
        Bundle extras = new Bundle();
        extras.putInt("method", 1003);
        extras.putParcelable("data", chatMessageInfo);

        MessageNotifyCenter.getInstance().doNotify(extras);
    }
}
