// Stand-in for the fresco-helper library (not served): only the members this app calls.
package com.facebook.fresco.helper.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared executors: one thread for disk work, a pool for network/IO work, and the main thread.
 */
public class DispatcherTask {

    private static final DispatcherTask sInstance = new DispatcherTask();
    private static final ExecutorService sIOExecutor = Executors.newCachedThreadPool();
    private static final Executor sMainExecutor = new Executor() {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            mHandler.post(command);
        }
    };

    private final ExecutorService mDiskIO = Executors.newSingleThreadExecutor();

    private DispatcherTask() {
    }

    public static DispatcherTask getInstance() {
        return sInstance;
    }

    public static Executor getIOThreadExecutor() {
        return sIOExecutor;
    }

    public static Executor getMainThreadExecutor() {
        return sMainExecutor;
    }

    /**
     * Disk tasks run one after the other on a single thread.
     */
    public void executeOnDiskIO(Runnable runnable) {
        mDiskIO.execute(runnable);
    }
}
