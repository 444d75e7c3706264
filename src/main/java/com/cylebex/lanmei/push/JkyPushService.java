/*
 * Keeps one TCP signalling connection to a push server open from an Android service and turns what
 * the server sends into in-app broadcasts or notifications. Every outside event arrives as an
 * Intent action in onStartCommand: configuration, alarm-driven keep-alives, and control frames
 * that the connection thread sends back to the service through startService. The service owns the
 * shared state (connected, the current ConnectionThread, the connectivity receiver and a
 * one-minute retry window), and its synchronized methods start, stopConnect, restart and
 * connectIfNecessary all change that state under the service lock. ConnectionThread connects,
 * sends the login string through a SendMessageThread and reads length-prefixed frames until the
 * socket closes. It then asks the service to reconnect unless the service stopped it on purpose.
 */
package com.cylebex.lanmei.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.norveza.beyond.MLog;
import com.norveza.beyond.rxbus.RxBus;
import com.cylebex.lanmei.BlueberryApp;
import com.cylebex.lanmei.MainActivity;
import com.cylebex.lanmei.R;
import com.cylebex.lanmei.callback.AccountException;
import com.cylebex.lanmei.chat.utils.NotificationUtils;
import com.cylebex.lanmei.chat.utils.ServiceUtils;
import com.cylebex.lanmei.common.model.SocketConfig;
import com.cylebex.lanmei.push.model.SocketMsg;
import com.cylebex.lanmei.push.utils.SocketConfigUtil;
import com.cylebex.lanmei.utils.Utils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/**
 * 信令连接服务
 */
public class JkyPushService extends Service {

    private static final String TAG = "JkyPushService";

    /**
     * The single live connection thread, or null when there is none; only connectIfNecessary
     * creates it and only stopConnect clears it.
     */
    private ConnectionThread mConnectionThread;
    /**
     * Set true only when the server confirms login (LOGIN_SUCCESS) and cleared by stopConnect, so
     * a thread that is still connecting is not yet counted as connected.
     */
    private boolean connected;

    /**
     * Counts successful logins inside the window that starts at retryTimeRange; connectIfNecessary
     * stops creating connections once it passes 10 within one minute.
     */
    private int retryCount;
    /**
     * Start time in epoch milliseconds of the current retry window, 0 when no window is open.
     */
    private long retryTimeRange;
    /**
     * Tracks whether mConnectivityChanged is registered so stopConnect unregisters it only once;
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean isRegisterReceiver;

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        MLog.i(TAG, "==================Service onCreate()===============");

        // From Android O onward the service runs in the foreground, with a notification that opens
        // MainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(13691, NotificationUtils.createNotification(JkyPushService.this, "消息接收服务",
                    "正在运行", R.drawable.ic_launcher,new Intent(getApplicationContext(), MainActivity.class)));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent or one without an action does nothing beyond the default handling.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getAction();
        MLog.i(TAG, "action: " + action);

        // With no synced config the new one is stored and the connection started; with a synced
        // config only a changed login string forces a full restart, so the server sees the new
        // token, while the same string just calls start.
        if (TextUtils.equals("com.cylebex.lanmei.message.push.service.SOCKET_CONFIG", action)) {
            // The extra is used without a null check, so callers must always supply socket_config.
            SocketConfig config = intent.getParcelableExtra("socket_config");
            MLog.i(TAG, "ACTION_SOCKET_CONFIG config: " + config.toString());
            SocketConfigUtil socketConfigUtil = SocketConfigUtil.getInstance();
            MLog.i(TAG, "isConfigSync = "+ socketConfigUtil.isConfigSync());
            if (!socketConfigUtil.isConfigSync()) {
                SocketConfigUtil.getInstance().updateConnectConfig(config);
                start();
            } else {
                String loginStr = socketConfigUtil.getLoginString();
                // Login strings are masked in the logs and only their presence is shown.
                MLog.i(TAG, "config.loginString: " + (config.loginString == null ? null : "***"));
                MLog.i(TAG, "loginStr: " + (loginStr == null ? null : "***"));
                if (!TextUtils.equals(config.loginString, loginStr)) {
                    SocketConfigUtil.getInstance().updateConnectConfig(config);
                    MLog.i(TAG, "loginString change restart()");
                    restart();// token来了新的,重新开始链接。
                } else {
                    start();
                }
            }
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.KEEP_ALIVE", action)) {
            // Delivered repeatedly by the alarm that startKeepAlives sets.
            sendKeepAlive();
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.RECONNECT", action)) {
            // Sent by ConnectionThread when its read loop ends without being interrupted.
            MLog.i(TAG, "receive SOCKET_RECONNECT_ACTION and restart service");
            restart();
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.STOP_SERVICE", action)) {
            // Clearing the config makes the next SOCKET_CONFIG be treated as a first
            // configuration.
            SocketConfigUtil.getInstance().clean();
            stopSelf();
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.KICKOUT", action)) {
            // Account owners are told through RxBus before the config is cleared and the service
            // stops.
            RxBus.get().post(new AccountException(-1, "您的账号已在其他设备上登录，请注意您的账号安全"));
            SocketConfigUtil.getInstance().clean();
            stopSelf();
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.HEART", action)) {
            MLog.e(TAG, "receive heart feedback");
            // The server's reply to a heartbeat resets the send thread's heartbeat counter, so the
            // next keep-alive sends a heartbeat instead of closing the socket.
            if (isConnected()) {
                MLog.i(TAG, "-->cleanHeartTimes()");
                mConnectionThread.cleanHeartTimes();
            }
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.RELOGIN", action)) {
            MLog.i(TAG, "-->SOCKET_RELOGIN_ACTION");
            // Sends the stored login string again over the existing socket.
            if (isConnected()) {
                mConnectionThread.sendLoginToken();
            }
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.LOGIN_SUCCESS", action)) {
            MLog.i(TAG, "-->connect Socket Success");
            // The first login opens the retry window and every login counts in it. For example,
            // with the window opened at time T, an 11th login before T+60s makes retryCount 11,
            // and connectIfNecessary then returns early until T+60s.
            if (retryTimeRange == 0) {
                retryTimeRange = System.currentTimeMillis();
            }
            retryCount++;
            // connected must be set before isConnected below, otherwise the keep-alive alarm would
            // never start.
            connected = true;

            Intent activeIntent = new Intent("com.cylebex.lanmei.push.JkyPushReceiver").setPackage(getPackageName());
            activeIntent.putExtra("type", 3);
            getApplicationContext().sendBroadcast(activeIntent);

            if (isConnected()) {
                MLog.i(TAG, "-->startKeepAlive");
                mConnectionThread.startKeepAlives();
            }
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.CONFIG_NEED_UPDATE", action)) {
            // Forwards type 4 to the receiver, the same type connectIfNecessary sends when no
            // config is synced.
            Intent activeIntent = new Intent("com.cylebex.lanmei.push.JkyPushReceiver").setPackage(getPackageName());
            activeIntent.putExtra("type", 4);
            getApplicationContext().sendBroadcast(activeIntent);
        } else if (TextUtils.equals("com.cylebex.lanmei.message.push.service.HIDE_MESSAGE", action)) {
            boolean hideMessage = intent.getBooleanExtra("hideMessage", false);
            MLog.i(TAG, "hideMessage = " + hideMessage);
            // Stored flag that dispatchMessage copies onto each message of type msg.
            SocketConfigUtil.getInstance().setHideMessageDetail(hideMessage);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        MLog.i(TAG, "==================Service onDestroy================");
        MLog.i(TAG, "Service destroyed connected = " + connected);

        // Interrupting the thread in stopConnect makes its finally block skip the reconnect
        // request, so destroying the service does not restart it.
        stopConnect();
        stopForeground(true);
    }

    /**
     * Tears down, waits one second while holding the service lock, then starts again; used for
     * token changes, RECONNECT requests and keep-alives while disconnected.
     */
    private synchronized void restart() {
        MLog.e(TAG, "--->restart()");

        stopConnect();
        MLog.i(TAG, "1 second later and will restart service ,please wait....");
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        start();
    }

    /**
     * When already connected this only sends a heartbeat and broadcasts type 2. Otherwise the
     * first call registers the connectivity receiver, whose onReceive makes the connect attempt,
     * and later calls connect directly.
     */
    private synchronized void start() {

        MLog.i(TAG, "start() connected: " + connected);

        if (isConnected()) {
            MLog.e(TAG, "attempt to start socket that is already active");
            MLog.i(TAG, "send keep alive package");
            mConnectionThread.sendKeepAlive();
            Intent activeIntent = new Intent("com.cylebex.lanmei.push.JkyPushReceiver").setPackage(getPackageName());
            activeIntent.putExtra("type", 2);
            getApplicationContext().sendBroadcast(activeIntent);
        } else {
            MLog.i(TAG, "start socket service and isRegisterReceiver = " + isRegisterReceiver);
            if (!isRegisterReceiver) {
                isRegisterReceiver = true;
                registerReceiver(mConnectivityChanged, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            } else {
                connectIfNecessary();
            }
        }
    }

    /**
     * The alarm is cancelled before the thread is interrupted so no KEEP_ALIVE fires for a socket
     * that is closing; nulling the thread lets connectIfNecessary create a fresh one.
     */
    private synchronized void stopConnect() {
        MLog.i(TAG, "-->stopConnect()");

        connected = false;
        if (isRegisterReceiver) {
            unregisterReceiver(mConnectivityChanged);
            isRegisterReceiver = false;
        }

        if (mConnectionThread != null) {
            mConnectionThread.stopKeepAlives();
            mConnectionThread.interrupt();
            mConnectionThread = null;
        }

        MLog.i(TAG, "connected = " + connected);
        MLog.i(TAG, "isRegisterReceiver = " + isRegisterReceiver);
        MLog.i(TAG, "mConnectionThread = " + mConnectionThread);
    }

    /**
     * Creates a connection thread only when the network is up, the retry limit is not reached, and
     * neither a connection nor a connecting thread exists.
     */
    private synchronized void connectIfNecessary() {
        MLog.i(TAG, String.format("Network connect status %s ", Utils.isNetworkAvailable()));

        if (Utils.isNetworkAvailable()) {
            // With retryTimeRange 0 the difference is the whole epoch time, far above 60000, so
            // the counters reset. For example, a window opened 30 s ago with retryCount 11 returns
            // here, while one opened 61 s ago resets and proceeds.
            long time = System.currentTimeMillis() - retryTimeRange;
            if (time < 60 * 1000) {//1分钟
                if (retryCount > 10) {
                    // 一分钟内重试超过十次,不再重试
                    return;
                }
            } else {
                retryTimeRange = 0;
                retryCount = 0;
            }

            MLog.i(TAG, String.format("connected is %s mConnectionThread is %s", connected, mConnectionThread));

            // Checking the thread as well as connected stops a second thread from starting while
            // the first is still connecting and not yet logged in.
            if (!connected && mConnectionThread == null) {

                SocketConfigUtil socketConfigUtil = SocketConfigUtil.getInstance();
                MLog.i(TAG, "socketConfigUtil.isConfigSync() = " + socketConfigUtil.isConfigSync());
                if (socketConfigUtil.isConfigSync()) {
                    MLog.e(TAG, String.format("-->new Connection Thread"));
                    // Host, port and timeout are copied into the thread, so later config updates
                    // affect only the next connection.
                    mConnectionThread = new ConnectionThread(socketConfigUtil.getHost(), socketConfigUtil.getPort(), socketConfigUtil.getTimeout());
                    mConnectionThread.start();
                } else {
                    MLog.e(TAG, "client has not got host and ip for socket, request config by net.");
                    // Without a synced host and port, type 4 asks the receiver to fetch the config
                    // over the network.
                    Intent activeIntent = new Intent("com.cylebex.lanmei.push.JkyPushReceiver").setPackage(getPackageName());
                    activeIntent.putExtra("type", 4);
                    getApplicationContext().sendBroadcast(activeIntent);
                }

            }
        }
    }

    private synchronized void sendKeepAlive() {

        MLog.i(TAG, "-->sendKeepAlive()");
        MLog.i(TAG, String.format("connected is %s mConnectionThread is %s", connected, mConnectionThread));

        // Any state short of a confirmed login, including a thread still connecting, leads to a
        // full restart.
        if (isConnected()) {
            MLog.e(TAG, "send heart data...");
            mConnectionThread.sendKeepAlive();

            Intent activeIntent = new Intent("com.cylebex.lanmei.push.JkyPushReceiver").setPackage(getPackageName());
            activeIntent.putExtra("type", 2);
            getApplicationContext().sendBroadcast(activeIntent);

        } else {
            MLog.i(TAG, "-->restart()");
            restart();
        }
    }

    private synchronized boolean isConnected() {
        return connected && mConnectionThread != null;
    }

    /**
     * 接收网络变化监听
     */
    private BroadcastReceiver mConnectivityChanged = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            MLog.i("ReceiverPushMessageService", "-->mConnectivityChanged onReceive");
            connectIfNecessary();
        }
    };

    /**
     * This is the thread which does all the network operations with the server.
     * It is started when we make a connection to the server, and stopped when
     * we disconnect.
     */
    static class ConnectionThread extends Thread {

        private static final String TAG = "JkyPushService";

        private static final int MAX_PACKET_BODY_LENGTH = 65536;// 最大消息体长度64K
        /**
         * Interval of the repeating keep-alive alarm: 60 s.
         */
        private static final long KEEP_HEART_DELAY_INTERVAL = 60 * 1000;

        /**
         * Created in the constructor so that interrupt can close it even before run has connected.
         */
        private final Socket mSocket;
        private final String mHost;
        private final int mPort;
        private int mConnectTimeout;
        /**
         * Written in run and cleared in its finally block under this thread's lock; callers copy
         * it into a local first so a concurrent clear cannot null it between their check and their
         * call.
         */
        private SendMessageThread mSendMessageThread;

        ConnectionThread(String host, int port, int timeout) {
            this.mHost = host;
            this.mPort = port;
            this.mConnectTimeout = timeout;
            this.mSocket = new Socket();
        }

        /**
         * Shuts down the connection.
         */
        public void interrupt() {
            // The interrupt flag is set before the socket closes. The blocked read then throws,
            // and finally sees isInterrupted() as true and does not request a reconnect.
            super.interrupt();
            try {
                mSocket.close();
            } catch (IOException ex) {
                /* ignore it */
            }
        }

        @Override
        public void run() {

            try {
                // Cancels any alarm left from an earlier connection; the alarm resumes only after
                // this connection's LOGIN_SUCCESS.
                stopKeepAlives();
                mSocket.setKeepAlive(true);
                mSocket.setReceiveBufferSize(2097216);
                mSocket.setSendBufferSize(262152);

                // Blocks for at most mConnectTimeout milliseconds; a failure here goes through
                // catch to finally, which requests RECONNECT.
                mSocket.connect(new InetSocketAddress(mHost, mPort), mConnectTimeout);
                MLog.i(TAG, "connection: " + mSocket.getInetAddress() + ":" + mPort);

                mSendMessageThread = new SendMessageThread(mSocket.getOutputStream());
                mSendMessageThread.start();
                // The send thread must already exist, otherwise sendMsg silently drops the login
                // string; the server answers with LOGIN_OK.
                sendLoginToken();

                BufferedInputStream in = new BufferedInputStream(mSocket.getInputStream());
                // Each frame is a 2-byte big-endian body length followed by that many UTF-8 bytes.
                byte[] headBuffer = new byte[2];
                int headLength;
                byte[] buffer;

                // This is our "read even-dispatch" loop. In each iteration we potentially
                // read a stanza from the server, and, if necessary dispatch it to any of
                // the listeners interested in it.
                outerloop: while (!isInterrupted()) {
                    MLog.i(TAG, "waitting for read msg");
                    headLength = in.read(headBuffer);
                    // If read returns only one header byte, the second is read directly so the
                    // length is never built from half a header.
                    if (headLength == 1) {
                        int secondByte = in.read();
                        if (secondByte < 0) {
                            throw new IOException("stream closed while reading message head");
                        }
                        headBuffer[1] = (byte) secondByte;
                        headLength = 2;
                    }
                    MLog.i(TAG, "head length : " + headLength + "  " + Arrays.toString(headBuffer));
                    // After the fix-up above, a header read that got data always holds both bytes
                    // here.
                    if (headLength >= 1) {
                        int msgBodyLength = getMsgLength(headBuffer);
                        MLog.i(TAG, "body length = " + msgBodyLength);
                        buffer = new byte[msgBodyLength];
                        int offset = 0;
                        // Reads until the body is complete, because one read may return only part
                        // of it; for example, a 300-byte body can arrive as 200 and then 100
                        // bytes.
                        while (offset < buffer.length) {
                            int dataLen = in.read(buffer, offset, buffer.length - offset);
                            if (dataLen < 0) {
                                // 消息体未读完连接已断开
                                throw new IOException("stream closed while reading message body");
                            }
                            offset += dataLen;
                        }
                        String msgUtf8 = new String(buffer, "UTF-8");
                        MLog.i(TAG, "recevice msg : " + msgUtf8);
                        // Control frames are consumed by handlerMsgHeader; a zero-length body
                        // becomes an empty string, which is also treated as consumed.
                        if (handlerMsgHeader(msgUtf8)) {
                            continue;
                        }
                        dispatchMessage(msgUtf8);
                    } else if (headLength == -1) {
                        MLog.i(TAG, "Socket is dead ...");
                        // End of stream between frames means the server closed the connection.
                        break outerloop;// Server killed or crash;
                    } else {
                        MLog.i(TAG, "Socket head <1");
                        continue;
                    }
                }
            } catch (IOException ex) {
                MLog.e(TAG, "socket read exception:" + ex.toString());
            } finally {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    MLog.e(TAG, "finally socket read exception " + e.toString());
                }

                synchronized (this) {
                    if (mSendMessageThread != null) {
                        mSendMessageThread.interrupt();
                        mSendMessageThread = null;
                    }
                }

                // Not interrupted means the server closed the socket, a read failed or the connect
                // failed, so the service restarts through RECONNECT; an interrupt means
                // stopConnect ended it on purpose.
                if (!isInterrupted()) {
                    MLog.e(TAG, "-->reconnect service");
                    //连接断开,重新连接
                    startService("com.cylebex.lanmei.message.push.service.RECONNECT");
                } else {
                    MLog.e(TAG, "-->消息接收服务已断开连接");
                }
            }
        }

        /**
         * Messages that parse to no action or no type are dropped without notice.
         */
        private void dispatchMessage(String message) {
            SocketMsg msg = createSocketMsg(message);
            MLog.i(TAG, msg.toString());
            if (!TextUtils.isEmpty(msg.action) && !TextUtils.isEmpty(msg.type)) {
                if (TextUtils.equals("msg", msg.type)) {
                    msg.hintMessage = SocketConfigUtil.getInstance().hasHideMessageDetail();
                }

                // If the main process is alive the message goes out as an ordered broadcast;
                // otherwise NotifyManager shows it as a notification.
                if (Utils.inMainProcess()) {
                    MLog.e(TAG, "app main process active");
                    sendBroadcast(msg);
                } else {
                    MLog.e(TAG, "app main process already dead");
                    NotifyManager.sendNotify(msg);
                }
            }
        }

        /**
         * Sends an explicit broadcast to JkyPushReceiver with type 1 and the parcelled message; if
         * the class cannot be loaded, only the stack trace is printed.
         */
        private void sendBroadcast(SocketMsg msg) {
            try {
                Context context = BlueberryApp.get().getApplicationContext();
                Class clz = Class.forName("com.cylebex.lanmei.push.JkyPushReceiver");
                Intent intent = new Intent(context, clz);
                intent.setAction("com.cylebex.lanmei.push.JkyPushReceiver");
                intent.putExtra("type", 1);
                intent.putExtra("SocketMsg", msg);
                context.sendOrderedBroadcast(intent, null);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * 获取消息体长度
         * @param headBuffer 消息头
         * @return 消息体长度
         */
        private int getMsgLength(byte[] headBuffer) {
            byte msgByte0 = headBuffer[0];
            byte msgByte1 = headBuffer[1];
            int b1 = msgByte1 & 0xff;
            int b0 = (msgByte0 & 0xff) << 8;
            int msgBodyLength = b1 | b0;
            return msgBodyLength;
        }

        /**
         * Parses NOTIFY:type,uid,content and ACTION:x:content, matching the prefix without regard
         * to case; any other text gives a message with no action, which dispatchMessage drops.
         */
        private SocketMsg createSocketMsg(String msg) {
            SocketMsg socketMsg = new SocketMsg();
            int endIndex = msg.indexOf(":");
            if (msg.contains(":")) {
                String action = msg.substring(0, endIndex);
                if ("NOTIFY".equalsIgnoreCase(action)) {
                    socketMsg.action = "NOTIFY";
                    String notifyMsg = msg.substring(msg.indexOf(":") + 1);
                    int notifyTypeLastIndex = notifyMsg.indexOf(",");
                    // Both commas are required; without them the message keeps action NOTIFY but
                    // no type, so dispatchMessage drops it.
                    if (notifyTypeLastIndex < 0 || notifyMsg.indexOf(",", notifyTypeLastIndex + 1) < 0) {
                        return socketMsg;
                    }
                    String notifyType = notifyMsg.substring(0, notifyTypeLastIndex);
                    socketMsg.type = notifyType;
                    String fromMsg = notifyMsg.substring(notifyTypeLastIndex + 1);
                    int fromIndex = fromMsg.indexOf(",");
                    String fromStr = fromMsg.substring(0, fromIndex);
                    socketMsg.uid = fromStr;
                    // Everything after the second comma is the content, so commas in it survive;
                    // for example, NOTIFY:msg,42,hi,there gives type msg, uid 42 and content
                    // hi,there.
                    socketMsg.content = fromMsg.substring(fromIndex + 1);
                } else {
                    action = msg.substring(0, msg.indexOf(":"));
                    if (action.equalsIgnoreCase("ACTION")) {
                        msg = msg.substring(msg.indexOf(":") + 1);
                        socketMsg.action = "ACTION";
                        socketMsg.type = "TYPING";
                        // Content is the text after the second colon; without a second colon
                        // indexOf returns -1 and the whole remainder after ACTION: is used.
                        socketMsg.content = msg.substring(msg.indexOf(":") + 1);//对方正在输入
                    }
                }
            }
            return socketMsg;
        }

        /**
         * Returns true when the frame was a control frame that has been handled, or was empty. The
         * text before the first colon is compared case-sensitively and mapped to a service action;
         * server refusals such as AUTH_ERROR, CLOSE_PUSH or CONNECTION_FULL all stop the service.
         */
        private boolean handlerMsgHeader(String s) {
            if (s == null || s.length() < 1) {
                return true;
            }
            //去除\0结束符
            if (s.charAt(s.length() - 1) == (char)0) {
                // For example, HEART followed by a NUL byte becomes HEART; the trimmed string is
                // used only for these checks.
                s = s.substring(0, s.length() - 1);
            }

            String[] tmp = s.split(":");
            if (tmp[0] == null) {
                return true;
            }

            if ("LOGIN_OK".equals(tmp[0])) {
                startService("com.cylebex.lanmei.message.push.service.LOGIN_SUCCESS");
                return true;
            } else if (tmp[0].equals("USER_ERROR") || tmp[0].equals("AUTH_ERROR")) {
                //帐号验证失败
                startService("com.cylebex.lanmei.message.push.service.STOP_SERVICE");
                return true;
            } else if (tmp[0].equals("RELOGIN_REQUEST")) {
                startService("com.cylebex.lanmei.message.push.service.RELOGIN");
                return true;
            } else if (tmp[0].equals("HEART")) {
                startService("com.cylebex.lanmei.message.push.service.HEART");
                return true;
            } else if (tmp[0].equals("KICKOUT")) {
                startService("com.cylebex.lanmei.message.push.service.KICKOUT");
                return true;
            } else if (tmp[0].equals("CLOSE_PUSH")) {
                startService("com.cylebex.lanmei.message.push.service.STOP_SERVICE");
                return true;
            } else if (tmp[0].equals("CONNECTION_FULL")) {
                startService("com.cylebex.lanmei.message.push.service.STOP_SERVICE");
                return true;
            }

            return false;
        }

        /**
         * Sets a repeating RTC_WAKEUP alarm that fires KEEP_ALIVE at the service right away and
         * then about every 60 s. Since API 19 repeating alarms are inexact, so the real spacing
         * can vary.
         */
        private void startKeepAlives() {
            MLog.e(TAG, String.format("start keep alives repeat %s s.", (KEEP_HEART_DELAY_INTERVAL / 1000)));
            Context context = BlueberryApp.get().getApplicationContext();
            Intent intent = new Intent();
            intent.setClass(context, JkyPushService.class);
            intent.setAction("com.cylebex.lanmei.message.push.service.KEEP_ALIVE");
            // The same intent and request code as in stopKeepAlives, so cancel there matches this
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
                    KEEP_HEART_DELAY_INTERVAL, pendingIntent);
        }

        private void stopKeepAlives() {
            MLog.i(TAG, "stop keep alives...");
            Context context = BlueberryApp.get().getApplicationContext();
            Intent intent = new Intent();
            intent.setClass(context, JkyPushService.class);
            intent.setAction("com.cylebex.lanmei.message.push.service.KEEP_ALIVE");
            PendingIntent pendingIntent = PendingIntent.getService(context, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmMgr = (AlarmManager) context.getSystemService(ALARM_SERVICE);
            //Cancel
            alarmMgr.cancel(pendingIntent);
        }

        /**
         * A positive heartbeat count, which cleanHeartTimes clears when the server's HEART frame
         * arrives, closes the socket; run's read then fails, and finally requests a reconnect.
         */
        private void sendKeepAlive() {
            SendMessageThread sendMessageThread = mSendMessageThread;
            if (sendMessageThread != null) {
                MLog.i(TAG, "mSendMessageThread.getHeartTimes() = " + sendMessageThread.getHeartTimes());
                if (sendMessageThread.getHeartTimes() > 0) {
                    try {
                        mSocket.close();
                    } catch (IOException e) {
                        // ignore it
                    }
                } else {
                    sendMessageThread.sendHeart();
                }
            }
        }

        /**
         * Also used by RELOGIN to send the login string again on the open socket.
         */
        private void sendLoginToken() {
            MLog.i(TAG, "-->sendLoginToken()");
            String loginStr = SocketConfigUtil.getInstance().getLoginString();
            sendMsg(loginStr);
        }

        private void sendMsg(String msg) {
            SendMessageThread sendMessageThread = mSendMessageThread;
            if (sendMessageThread != null) {
                sendMessageThread.send(msg);
            }
        }

        private void cleanHeartTimes() {
            SendMessageThread sendMessageThread = mSendMessageThread;
            if (sendMessageThread != null) {
                sendMessageThread.cleanHeartTimes();
            }
        }

        /**
         * Every control frame goes back to the service through this call, so the work runs in
         * onStartCommand rather than on this reader thread.
         */
        private void startService(String action) {
            Context context = BlueberryApp.get().getApplicationContext();
            Intent intent = new Intent(context, JkyPushService.class);
            intent.setAction(action);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ServiceUtils.startServiceSafely(context, intent);
        }
    }
}
