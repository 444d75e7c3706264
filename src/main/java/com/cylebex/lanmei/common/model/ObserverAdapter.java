package com.cylebex.lanmei.common.model;

import com.norveza.beyond.MLog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer with empty hooks, so callers override only what they need (usually onNext). Errors
 * are logged.
 */
public class ObserverAdapter<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        MLog.e("ObserverAdapter onError: " + e);
    }

    @Override
    public void onComplete() {
    }
}
