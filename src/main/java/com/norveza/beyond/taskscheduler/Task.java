package com.norveza.beyond.taskscheduler;

/**
 * Work for {@link TaskScheduler#execute(Task)}: {@link #doInBackground()} runs on a worker
 * thread, then {@link #onSuccess(Object)} on the main thread with its result.
 */
public abstract class Task<T> {

    public abstract T doInBackground() throws InterruptedException;

    public void onSuccess(T result) {
    }
}
