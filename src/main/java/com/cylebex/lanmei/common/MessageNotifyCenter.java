/*
 * Process-wide publish/subscribe hub built on java.util.Observable: components register Observers,
 * and doNotify hands a Bundle, possibly null, to every registered one.
 */
package com.cylebex.lanmei.common;

import android.os.Bundle;

import java.util.Observable;
import java.util.Observer;

/**
 * 信息通知的中心，可用于内部通信，并且不用逻辑中控
 */
public class MessageNotifyCenter extends Observable {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile MessageNotifyCenter instance;

    private MessageNotifyCenter() {
    }

    public static MessageNotifyCenter getInstance() {
        if (instance == null) {
            synchronized (MessageNotifyCenter.class) {
                if (instance == null) {
                    instance = new MessageNotifyCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 发送事件行为
     *
     * @param data 任何数据，也可以是空
     */
    public void doNotify(Bundle data) {
        // Observable only notifies while its changed flag is set, and notifyObservers clears it
        // again, so each doNotify reaches the observers once, synchronously on the calling thread.
        setChanged();
        notifyObservers(data);
    }


    /**
     * 添加monitor
     */
    public void register(Observer observer) {
        addObserver(observer);
    }

    /**
     * 移除monitor
     */
    public void unregister(Observer observer) {
        deleteObserver(observer);
    }

    /**
     * 移除所有monitor
     */
    public void unregisterAll() {
        deleteObservers();
    }
}
