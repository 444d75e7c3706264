package com.norveza.beyond.rxview;

import android.view.View;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;

/**
 * Click streams of a view: a click is passed to the consumer, and further clicks within
 * {@link #THROTTLE_MS} after it are dropped (timed on the main looper).
 */
public final class RxView {

    public static final long THROTTLE_MS = 500;

    private RxView() {
    }

    /** Throttled clicks, until the scope ends (e.g. the page is destroyed). */
    public static void clicks(View view, ScopeProvider scope, Consumer<Object> consumer) {
        clicksOf(view).as(AutoDispose.<Object>autoDisposable(scope)).subscribe(consumer);
    }

    /** Throttled clicks, for as long as the view keeps this listener. */
    public static void clicks(View view, Consumer<Object> consumer) {
        clicksOf(view).subscribe(consumer);
    }

    private static Observable<Object> clicksOf(final View view) {
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emitter.onNext(v);
                    }
                });
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        view.setOnClickListener(null);
                    }
                });
            }
        }).throttleFirst(THROTTLE_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }
}
