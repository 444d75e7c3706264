/*
 * Connection settings for a socket: host, port, timeout, heartbeat and reconnect delays, two push
 * flags and a login string. toString prints every field, and the Parcel methods write the same
 * fields in declaration order, with the two booleans packed as single bytes.
 */
package com.cylebex.lanmei.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SocketConfig implements Parcelable {
    public final static String THIS = "socket_config";

    public String host;
    public int port;
    public int timeout;

    /**
     * 心跳间隔
     */
    @SerializedName("heartDelay")
    public int heartDelay;

    /**
     * 重连接间隔
     */
    @SerializedName("reconnectDelay")
    public int reconnectDelay;

    /**
     * 是否禁止推送声音
     */
    @SerializedName("disablePushSound")
    public boolean disablePushSound;

    /**
     * 是否推送消息间隔
     */
    @SerializedName("pushInterval")
    public boolean pushInterval;

    /**
     * 服务器日志配置
     */
    @SerializedName("loginString")
    public String loginString;


    @Override
    public String toString() {
        return "SocketConfig{" +
                "host='" + host + '\'' +
                ", port=" + port +
                ", timeout=" + timeout +
                ", heartDelay=" + heartDelay +
                ", reconnectDelay=" + reconnectDelay +
                ", disablePushSound=" + disablePushSound +
                ", pushInterval=" + pushInterval +
                ", loginString='" + loginString + '\'' +
                '}';
    }

    public SocketConfig() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeInt(this.port);
        dest.writeInt(this.timeout);
        dest.writeInt(this.heartDelay);
        dest.writeInt(this.reconnectDelay);
        // Booleans are stored as bytes: true becomes 1 and false becomes 0, and the reader maps
        // any non-zero byte back to true.
        dest.writeByte(this.disablePushSound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pushInterval ? (byte) 1 : (byte) 0);
        dest.writeString(this.loginString);
    }

    /**
     * Reads host, port, timeout and the delays before the two flag bytes and the string, matching
     * writeToParcel; for example, disablePushSound=true and pushInterval=false are read as bytes 1
     * then 0.
     */
    protected SocketConfig(Parcel in) {
        this.host = in.readString();
        this.port = in.readInt();
        this.timeout = in.readInt();
        this.heartDelay = in.readInt();
        this.reconnectDelay = in.readInt();
        this.disablePushSound = in.readByte() != 0;
        this.pushInterval = in.readByte() != 0;
        this.loginString = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SocketConfig> CREATOR = new Creator<SocketConfig>() {
        @Override
        public SocketConfig createFromParcel(Parcel source) {
            return new SocketConfig(source);
        }

        @Override
        public SocketConfig[] newArray(int size) {
            return new SocketConfig[size];
        }
    };
}
