package com.cylebex.lanmei.servicer.listener;

/**
 * Result of a file download: the local path, or the error.
 */
public interface OnDownLoadResponseListener {

    void completeDownLoad(String path);

    void onError(Exception error);
}
