/*
 * Runs work on a shared cached pool of worker threads and hands results back to the main looper.
 * execute(Task) calls doInBackground on a pool thread, then posts onSuccess with its result
 * through runOnUIThread, so onSuccess runs on the main thread only after the background step has
 * returned.
 */
package com.norveza.beyond.taskscheduler;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background threads and the main thread.
 */
public final class TaskScheduler {

    private static final AtomicInteger sCount = new AtomicInteger();

    /**
     * Daemon threads, so workers do not keep the process's JVM from exiting; idle threads are
     * reused and new ones are made as needed.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Threads are named TaskScheduler-1, -2 and so on, in creation order, from the shared
            // counter.
            Thread thread = new Thread(r, "TaskScheduler-" + sCount.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private TaskScheduler() {
    }

    public static void execute(Runnable runnable) {
        sExecutor.execute(runnable);
    }

    /** Runs the task in the background; an interrupted task never reaches onSuccess. */
    public static <T> void execute(final Task<T> task) {
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final T result;
                try {
                    result = task.doInBackground();
                } catch (InterruptedException e) {
                    // Sets again the interrupt flag the catch cleared, then returns without
                    // posting onSuccess.
                    Thread.currentThread().interrupt();
                    return;
                }
                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        task.onSuccess(result);
                    }
                });
            }
        });
    }

    /** Queues the runnable on the main looper. */
    public static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
