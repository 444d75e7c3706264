/*
 * Routes a notification Intent by its integer "type" extra to one of three outlets: Navigator
 * screens, RxBus event codes, or callbacks on the INotifyEventUseCase host. The host also supplies
 * the Handler used for delayed navigation and reports whether the video chat page is current. The
 * intent is kept in a field while its extras are read. destroy() drops both the intent and the
 * host, so execute must not run after it.
 */
package com.cylebex.lanmei.common.usecase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.chat.manager.IMMessageReceiveManager;
import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.nav.Navigator;
import com.cylebex.lanmei.push.model.PushMessageInfo;

public class NotifyEventUseCase implements IUseCase<Intent> {

    private Intent mIntent;

    private INotifyEventUseCase mINotifyEventUseCase;

    public NotifyEventUseCase(INotifyEventUseCase callback) {
        this.mINotifyEventUseCase = callback;
    }

    /**
     * Dispatches on type: an intent with no action is ignored, and a type with no matching branch,
     * including a missing one read as 0, does nothing.
     */
    @Override
    public void execute(Intent intent) {

        mIntent = intent;

        String action = intent.getAction();
        MLog.e("action = " + action);

        // 没有 action 时不处理
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // Types 7, 1030 and 8 reach empty branches below and are deliberately left without effect.
        int type = mIntent.getIntExtra("type", 0);
        MLog.e("type = " + type);

        if (9 == type) {
            mINotifyEventUseCase.showServerHomePage(false);
        } else if (10 == type) {
            // 视频请求
            final String entity = mIntent.getStringExtra("entity");
            if (entity != null) {
                // Video chat is opened 300 ms later on the host's Handler rather than at once; a
                // missing entity extra skips it.
                mINotifyEventUseCase.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Navigator.goToVideoChat(3, entity);
                    }
                }, 300);

            }
        } else if (1 == type) {
            // 聊天消息，进入聊天页面
            long chat_uid = mIntent.getLongExtra("chat_uid", 0);
            String nickname = mIntent.getStringExtra("nickname");

            Bundle bundle = new Bundle();
            bundle.putString("nickname", nickname);
            bundle.putLong("chat_uid", chat_uid);

            RxBus.get().post(1066, bundle);
        } else if (2 == type) {
            mINotifyEventUseCase.showCustomerHomePage(false);
        } else if (49 == type) {
            mINotifyEventUseCase.setWaitGrabOK(1);
            mINotifyEventUseCase.showWaitGrabPage(false);
        } else if (3 == type) {

            // Same as type 49 except that bus event 44 with payload "user" is posted first.
            RxBus.get().post(44, "user");
            mINotifyEventUseCase.setWaitGrabOK(1);

            // 跳转到等待抢单界面
            mINotifyEventUseCase.showWaitGrabPage(false);

        } else if (4 == type) {

            mINotifyEventUseCase.showServerHomePage(false);

        } else if (1029 == type) {

            // Only a callback_open equal to "order" causes an action; any other value or a missing
            // "info" extra does nothing.
            PushMessageInfo pushMessageInfo = mIntent.getParcelableExtra("info");

            if (pushMessageInfo != null) {

                if (TextUtils.equals("order", pushMessageInfo.callback_open)) {

                    // 去订单列表
                    Navigator.goToOrderList();
                }

            }

        } else if (5 == type) {

            PushMessageInfo pushMessageInfo = mIntent.getParcelableExtra("info");

            if (pushMessageInfo != null && !TextUtils.isEmpty(pushMessageInfo.chat_uid)) {

                Bundle bundle = new Bundle();
                // chat_uid arrives as a String; Long.valueOf throws NumberFormatException if it is
                // not a decimal long, for example "12a".
                bundle.putLong("chat_uid", Long.valueOf(pushMessageInfo.chat_uid));
                Navigator.goToChat(bundle);
            }
        } else if (6 == type) {

            // Sets the wait-grab flag to 0, whereas types 3 and 49 set it to 1.
            mINotifyEventUseCase.setWaitGrabOK(0);
            mINotifyEventUseCase.showCustomerHomePage(false);

        } else if (7 == type) {

            // 不处理

        } else if (1030 == type) {

        } else if (8 == type) {

        } else if (50 == type) {

            // Ignored while the video chat page is current. This branch reads the extra
            // "pushMessageInfo", not "info" as types 1029 and 5 do.
            if (mINotifyEventUseCase.currentVideoChatPage()) {
                return;
            }

            PushMessageInfo pushMessageInfo = mIntent.getParcelableExtra("pushMessageInfo");
            if (pushMessageInfo == null) return;

            if (pushMessageInfo.msg_info != null) {

                MessageInfo messageInfo = pushMessageInfo.msg_info;
                String jump_url = messageInfo.jump_url;

                if (TextUtils.isEmpty(jump_url)) return;

                // System messages reuse bus event 1066 with is_system true; other messages return
                // home first and then open jump_url in the web fragment.
                if (messageInfo.is_system == 1) { // 系统消息
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_system", true);
                    bundle.putLong("chat_uid", messageInfo.chat_uid);
                    bundle.putString("jump_url", messageInfo.jump_url);
                    RxBus.get().post(1066, bundle);
                } else {
                    Navigator.goHome();
                    Navigator.goToWebFragment(jump_url);
                }
            } else {

                if (!TextUtils.isEmpty(pushMessageInfo.jump_url)) {

                    // A push with no msg_info and from_uid 10000 is turned into a MessageInfo with
                    // chat_uid 10000000, stored through IMMessageReceiveManager, and then posted
                    // like a system message.
                    if (10000 == pushMessageInfo.from_uid) {

                        MessageInfo messageInfo = new MessageInfo();
                        messageInfo.chat_uid = 10000000L;
                        messageInfo.jump_url = pushMessageInfo.jump_url;
                        messageInfo.content = pushMessageInfo.push_content;
                        IMMessageReceiveManager.get().update(messageInfo);

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_system", true);
                        bundle.putLong("chat_uid", messageInfo.chat_uid);
                        bundle.putString("jump_url", messageInfo.jump_url);
                        RxBus.get().post(1066, bundle);

                    } else {
                        Navigator.goHome();
                        Navigator.goToWebFragment(pushMessageInfo.jump_url);
                    }
                }
            }
        }
    }

    @Override
    public void destroy() {
        // Once the host is null, any later execute that reaches a host callback would throw.
        if (mIntent != null) {
            mIntent = null;
        }
        if (mINotifyEventUseCase != null) {
            mINotifyEventUseCase = null;
        }
    }
}
