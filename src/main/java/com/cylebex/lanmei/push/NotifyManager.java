/*
 * Turns pushed socket messages into Android system notifications and, for some message kinds, also
 * forwards them to in-app listeners. sendNotify reads the message type and parses its JSON
 * content. It picks a title, a text and a numeric type, and builds an Intent for MAIN_ACTION that
 * carries that type and any parsed payload. Each branch that shows something ends in
 * sendNotification, which makes sure the channel exists, wraps the Intent in a PendingIntent and
 * posts it with the numeric type as the notification id. cancel and cancelAll remove posted
 * notifications through the same system NotificationManager.
 */
package com.cylebex.lanmei.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.google.gson.Gson;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.MessageCountCallback;
import com.cylebex.lanmei.chat.manager.IMMessageReceiveManager;
import com.cylebex.lanmei.chat.model.ChatMessageInfo;
import com.cylebex.lanmei.common.MessageNotifyCenter;
import com.cylebex.lanmei.customer.model.PushSpeedyGrabBlock;
import com.cylebex.lanmei.message.model.MessageInfo;
import com.cylebex.lanmei.network.model.CallbackInfo;
import com.cylebex.lanmei.push.model.PushMessageInfo;
import com.cylebex.lanmei.push.model.SocketMsg;
import com.cylebex.lanmei.sharedpref.AppConfig;

import java.util.UUID;

public class NotifyManager {
    public static final String MAIN_ACTION="com.cylebex.lanmei.MainActivity";
    /**
     * Shared by initNotificationChannel and the builder in sendNotification; changing one without
     * the other would post Android 8.0+ notifications to a channel that was never created.
     */
    private static final String CHANNEL_ID = "notify_channel_jky_id";
    private static final String TAG = "NotifyManager";
    public static void initNotificationChannel(Context context) {
        // Channels exist only from API 26, so older devices skip creation; the call repeats on
        // every notification, and re-creating an existing channel id does not add a second
        // channel.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            createNotificationChannel(context, CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
        }
    }

    /**
     * Requires API 26 or higher, since NotificationChannel does not exist below it;
     * initNotificationChannel makes that check before calling here.
     */
    public static void createNotificationChannel(Context context, String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     *
     * @param notify
     *            显示通知的标识，以后可以调用 NM.cancel(notify)来根据之前的标识取消通知以及其它相关。
     */
    public static void sendNotification(int notify,String title,String content,Intent intent) {
        MLog.i(TAG,"AppConfig.isHidden.get(): "+ AppConfig.isHidden.get());
        //通知
        Context context= BlueberryApp.get().getApplicationContext();
        // Runs before building so the channel named by CHANNEL_ID exists even if nothing created
        // it earlier.
        initNotificationChannel(context);
        // A random request code keeps each PendingIntent separate, so FLAG_UPDATE_CURRENT does not
        // rewrite the extras of an intent still held by another posted notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        NotificationCompat.Builder notificationBuilder=null;
        // From API 26 the builder must name a channel; older versions use the constructor without
        // one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            notificationBuilder =
                    new NotificationCompat.Builder(context, CHANNEL_ID);
        }else{
            notificationBuilder=new NotificationCompat.Builder(context);
        }
        NotificationCompat.Builder builder = notificationBuilder.setSmallIcon(R.drawable.notice_app_icon)
                .setLargeIcon(largeBitmap)
                .setAutoCancel(true) // 设置这个标志当用户单击面板就可以让通知将自动取消
                .setWhen(System.currentTimeMillis()) // 设置显示通知时间
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)) // 设置默认声音
                .setContentTitle(title)
                .setTicker(content)
                .setContentText(content)
                .setContentIntent(pendingIntent);
        Notification notification = builder.build();
        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id already on screen replaces that notification, so each numeric type
        // keeps at most one entry.
        if (NM != null)
            NM.notify(notify, notification);
        largeBitmap.recycle();
    }

    /**
     * Removes every notification this app has posted, whatever its id.
     */
    public static void cancelAll() {
        Context context= BlueberryApp.get().getApplicationContext();
        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (NM != null)
            NM.cancelAll();
    }

    /**
     * Removes only the notification with this id, which is the type value sendNotify used, e.g. 50
     * for lock and listed notice messages.
     */
    public static void cancel(int notify) {
        Context context= BlueberryApp.get().getApplicationContext();
        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (NM != null)
            NM.cancel(notify);
    }
    /**
     * Shows at most one notification per call, and none when the text is empty or msg.type matches
     * no branch below.
     */
    public static void sendNotify(SocketMsg msg){
        Gson gson=new Gson();
        String content=msg.content;
        MLog.i(TAG,"sendNotify:"+msg.toString());
        // socket_callback content is parsed as CallbackInfo first; if that throws, the exception
        // is printed and the same content falls through to the PushMessageInfo handling below,
        // while an empty push_content ends the call.
        if(TextUtils.equals("socket_callback",msg.type)){
            try {
                CallbackInfo info=gson.fromJson(content,CallbackInfo.class);
                if(TextUtils.isEmpty(info.push_content)) return;
                String message=info.push_content;
                Intent intent=new Intent(MAIN_ACTION);
                intent.putExtra("type", 8);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendNotification(8,"系统通知",message,intent);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every other type, msg and speedy_choose_coach included, is parsed here first, so those
        // branches also need a non-empty push_content in this view of the JSON before their own
        // parsing runs.
        PushMessageInfo info = gson.fromJson(content, PushMessageInfo.class);
        String title="";
        // Falls back to the fixed system-notice title when alert_info or its title is missing; msg
        // and speedy_choose_coach ignore this and set their own title.
        if(info.alert_info!=null &&!TextUtils.isEmpty(info.alert_info.title)){
            title=info.alert_info.title;
        }else{
            title="系统通知";
        }
        String message= info.push_content;
        if(TextUtils.isEmpty(message)) return;
        // Both lock types post a MessageCountCallback on the RxBus and, when msg_info is present,
        // pass it to IMMessageReceiveManager and MessageNotifyCenter; the grab variant also posts
        // the whole PushMessageInfo with code 47.
        if(TextUtils.equals("system_lock_speedy",msg.type)||TextUtils.equals("system_lock_grab",msg.type)) {
            RxBus.get().post(new MessageCountCallback(10000000L, 1, true));
            MessageInfo msg_info = info.msg_info;
            if (msg_info != null) {
                IMMessageReceiveManager.get().update(msg_info);
                Bundle bundle = new Bundle();
                bundle.putInt("method", 1025);
                bundle.putParcelable("data", msg_info);
                MessageNotifyCenter.getInstance().doNotify(bundle);
            }
            if(TextUtils.equals("system_lock_grab",msg.type)){
                RxBus.get().post(47,info);
            }
            // Type 50 carries the full PushMessageInfo; the notice branch builds the same intent
            // for its listed subtypes, so both share notification id 50 and replace each other.
            Intent intent=new Intent(MAIN_ACTION);
            intent.putExtra("type", 50);
            intent.putExtra("pushMessageInfo",info);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(50,title,message,intent);
        }else if(TextUtils.equals("service_pass",msg.type)){
            // Unlike the other branches, this one also sets background to true next to the parsed
            // info.
            Intent intent=new Intent(MAIN_ACTION);
            intent.putExtra("type", 9);
            intent.putExtra("info",info);
            intent.putExtra("background",true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(9,title,message,intent);
        }else if(TextUtils.equals("use_beauty_message",msg.type)){
            Intent intent= new Intent(MAIN_ACTION);
            intent.putExtra("type", 1030);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(1030,title,message,intent);
        }else if(TextUtils.equals("notice_time_start",msg.type)){
            Intent intent= new Intent(MAIN_ACTION);
            intent.putExtra("type", 1029);
            intent.putExtra("info",info);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(1029,title,message,intent);
        }else if(TextUtils.equals("speedy_grab_order",msg.type)){
            Intent intent= new Intent(MAIN_ACTION);
            intent.putExtra("type", 4);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(4,title,message,intent);
        }else if(TextUtils.equals("speedy_new_order",msg.type)){
            Intent intent= new Intent(MAIN_ACTION);
            intent.putExtra("type", 5);
            intent.putExtra("info",info);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(5,title,message,intent);
        }else if(TextUtils.equals("grab_msg_10m",msg.type)){
            Intent intent= new Intent(MAIN_ACTION);
            intent.putExtra("type", 49);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(49,title,message,intent);
        }else if(TextUtils.equals("speedy_system_cancel",msg.type) || TextUtils.equals("video_error_refuse",msg.type)){
            // Reached by two socket types, which therefore share type 6 and one notification slot.
            Intent intent= new Intent(MAIN_ACTION);
            intent.putExtra("type", 6);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(6,title,message,intent);
        }else if(TextUtils.equals("msg",msg.type)){
            // Chat messages reparse the same content as ChatMessageInfo to read the sender's uid,
            // nickname and text.
            ChatMessageInfo chatInfo = gson.fromJson(content, ChatMessageInfo.class);
            String push_content = chatInfo.push_content;
            // With hintMessage set, the chat text is replaced by the generic new-message line; the
            // nickname still becomes the title.
            String messageContent = msg.hintMessage?"收到一条新消息":push_content;
            long uid = chatInfo.chat_uid;
            String nickName = chatInfo.nickname;
            Intent intent =  new Intent(MAIN_ACTION);
            intent.putExtra("type",1);
            intent.putExtra("nickname",nickName);
            intent.putExtra("chat_uid",uid);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // All chats use id 1, so a message from a second sender replaces the first sender's
            // notification.
            sendNotification(1,nickName,messageContent,intent);
        }else if(TextUtils.equals("speedy_choose_coach",msg.type)){
            // Takes its text from PushSpeedyGrabBlock, always uses the fixed system-notice title
            // and passes the whole block under user.
            PushSpeedyGrabBlock block = gson.fromJson(content,PushSpeedyGrabBlock.class);
            String messageContent = block.push_content;
            // An empty block text posts nothing, even though PushMessageInfo's push_content passed
            // the earlier check.
            if(!TextUtils.isEmpty(messageContent)){
                Intent intent =  new Intent(MAIN_ACTION);
                intent.putExtra("user",block);
                intent.putExtra("type", 3);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendNotification(3,"系统通知",messageContent,intent);
            }
        }else if(TextUtils.equals("speedy_check_refuse",msg.type)){
            Intent intent =  new Intent(MAIN_ACTION);
            intent.putExtra("type", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            sendNotification(2,title,message,intent);
        }else if(TextUtils.equals("notice",msg.type)){
            // Same forwarding as the lock branch; then info.type, the inner type rather than
            // msg.type, picks the intent.
            RxBus.get().post(new MessageCountCallback(10000000L, 1, true));
            MessageInfo msg_info = info.msg_info;
            if (msg_info != null) {
                IMMessageReceiveManager.get().update(msg_info);
                Bundle bundle = new Bundle();
                bundle.putInt("method", 1025);
                bundle.putParcelable("data", msg_info);
                MessageNotifyCenter.getInstance().doNotify(bundle);
            }
            // Listed inner types get the type 50 intent with the full payload; any other inner
            // type falls back to the plain type 8 intent below.
            if(TextUtils.equals(info.type,"idcard_auth_fail")||
                    TextUtils.equals(info.type,"cancel_order_self")||
                    TextUtils.equals(info.type,"transfer_success")||
                    TextUtils.equals(info.type,"idcard_auth_pass")||
                    TextUtils.equals(info.type,"job_auth_fail")||
                    TextUtils.equals(info.type,"job_auth_pass")||
                    TextUtils.equals(info.type,"admin_lock_order")||
                    TextUtils.equals(info.type,"admin_lock_cancel_order")||
                    TextUtils.equals(info.type,"transfer_fail")||
                    TextUtils.equals(info.type,"cancel_order_refuse")||
                    TextUtils.equals(info.type,"cancel_order_success")||
                    TextUtils.equals(info.type,"cancel_order_confirm")||
                    TextUtils.equals(info.type,"cancel_order_force")||
                    TextUtils.equals(info.type,"face_fail")||
                    TextUtils.equals(info.type,"admin_edit_order")||
                    TextUtils.equals(info.type,"admin_cancel_order_user")||
                    TextUtils.equals(info.type,"system")||
                    TextUtils.equals(info.type,"new_extend_order")||
                    TextUtils.equals(info.type,"service_refuse")||
                    TextUtils.equals(info.type,"order_finish")||
                    TextUtils.equals(info.type,"new_order_confirm")||
                    TextUtils.equals(info.type,"create_order_success")||
                    TextUtils.equals(info.type,"coach_privilege")||
                    TextUtils.equals(info.type,"coach_reward")
            ){
                // Of the listed types only service_refuse is also posted on the RxBus with code
                // 47, as the grab lock branch does.
                if(TextUtils.equals("service_refuse",info.type)){
                    RxBus.get().post(47,info);
                }
                Intent intent=new Intent(MAIN_ACTION);
                intent.putExtra("type", 50);
                intent.putExtra("pushMessageInfo",info);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendNotification(50,title,message,intent);
            }else{
                // Type 8 matches the socket_callback intent, so unlisted notices and callback
                // notices share notification id 8.
                Intent intent=new Intent(MAIN_ACTION);
                intent.putExtra("type", 8);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                sendNotification(8,title,message,intent);
            }
        }

    }
}
