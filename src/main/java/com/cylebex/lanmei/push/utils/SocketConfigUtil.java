package com.cylebex.lanmei.push.utils;

import com.cylebex.lanmei.common.model.SocketConfig;

/**
 * The push socket's connection settings, as last sent by the server config (SOCKET_CONFIG), and
 * whether "msg" notifications hide their text.
 */
public class SocketConfigUtil {

    private static final SocketConfigUtil sInstance = new SocketConfigUtil();

    private SocketConfig mConfig;
    private boolean mHideMessageDetail;

    public static SocketConfigUtil getInstance() {
        return sInstance;
    }

    public synchronized void updateConnectConfig(SocketConfig config) {
        mConfig = config;
    }

    public synchronized void clean() {
        mConfig = null;
    }

    /**
     * True once a config with a host and port was received.
     */
    public synchronized boolean isConfigSync() {
        return mConfig != null && mConfig.host != null && mConfig.port > 0;
    }

    public synchronized String getHost() {
        return mConfig == null ? null : mConfig.host;
    }

    public synchronized int getPort() {
        return mConfig == null ? 0 : mConfig.port;
    }

    public synchronized int getTimeout() {
        return mConfig == null ? 0 : mConfig.timeout;
    }

    public synchronized String getLoginString() {
        return mConfig == null ? null : mConfig.loginString;
    }

    public synchronized void setHideMessageDetail(boolean hide) {
        mHideMessageDetail = hide;
    }

    public synchronized boolean hasHideMessageDetail() {
        return mHideMessageDetail;
    }
}
