/*
 * Writes text commands to a socket output stream on its own thread. Callers queue strings with
 * send or with the heartbeat, kickout and background helpers, and run takes them one at a time and
 * writes each as a two-byte length followed by the message bytes. The heartbeat counter is kept
 * for the caller to read and reset.
 */
package com.cylebex.lanmei.push;

import com.norveza.beyond.MLog;
import com.cylebex.lanmei.push.model.SendMessageEntity;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ArrayBlockingQueue;

public class SendMessageThread extends Thread {
    private static final String SEND_MSG_BACKGROUND = "BACKGROUND,";
    /**
     * 消息类型: 心跳与踢出
     */
    private final static String SEND_MSG_HEART = "HEART";
    private final static String SEND_MSG_KICKOUT = "KICKOUT";
    public static final String TAG = "ReceiverPushMessageService";
    private final BufferedOutputStream mOutputStream;
    /**
     * Holds up to 256 pending messages; add throws IllegalStateException instead of waiting when
     * it is full.
     */
    private final ArrayBlockingQueue<SendMessageEntity> mMessageQueue = new ArrayBlockingQueue<>(256);
    public int mHeartTimes = 0;

    public SendMessageThread(OutputStream out) {
        mOutputStream = new BufferedOutputStream(out);
    }

    public void send(String msg) {
        MLog.i(TAG, "add msg to queue : " + msg);
        mMessageQueue.add(new SendMessageEntity(msg));
    }

    public void sendHeart() {
        send(SEND_MSG_HEART);
        // Counts heartbeats since the last cleanHeartTimes call, rising when the heartbeat is
        // queued, not when it is written.
        mHeartTimes++;
    }

    public void sendKickout() {
        send(SEND_MSG_KICKOUT);
    }

    /**
     * The code follows the comma, e.g. 1 gives BACKGROUND,1.
     */
    public void sendBackgroundFlag(int code) {
        send(SEND_MSG_BACKGROUND + code);
    }

    public void cleanHeartTimes() {
        mHeartTimes = 0;
    }

    public int getHeartTimes() {
        return mHeartTimes;
    }

    @Override
    public void run() {
        try {
            // take blocks until a message arrives; an interrupt during the wait leaves the loop
            // for the finally block, which closes the stream and drops unsent messages.
            while (!Thread.interrupted()) {
                SendMessageEntity sendEntity = mMessageQueue.take();
                try {
                    MLog.i(TAG, "sending msg : " + sendEntity.msg);
                    byte[] sendMsgBytes = sendEntity.getSendMsgBytes();
                    mOutputStream.write(getSendMsgHeader(sendMsgBytes.length));
                    mOutputStream.write(sendMsgBytes);
                    mOutputStream.flush();
                } catch (IOException e) {
                    // A failed write is only logged, and the loop moves on to the next message.
                    MLog.i(TAG, "send msg exception" + e.getMessage());
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            try {
                mOutputStream.close();
                mMessageQueue.clear();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Big-endian 16-bit length: 300 bytes gives 0x01 0x2C; lengths above 65535 keep only their low
     * 16 bits.
     */
    private byte[] getSendMsgHeader(int msgLength) {
        byte[] result = new byte[2];
        result[0] = (byte) ((msgLength >> 8) & 0xFF);
        result[1] = (byte) (msgLength & 0xFF);
        return result;
    }
}
