package com.sigmob.sdk.base.common.task;

import android.os.Handler;
import android.support.annotation.NonNull;

/**
 * Does its work on the handler's thread again and again, at a fixed interval, until stopped.
 */
public abstract class RepeatingRunnable implements Runnable {

    @NonNull
    protected final Handler handler;
    private volatile boolean isRunning;
    private long updateIntervalMillis;

    public RepeatingRunnable(@NonNull Handler handler) {
        this.handler = handler;
    }

    public abstract void doWork();

    @Override
    public void run() {
        if (isRunning) {
            doWork();
            if (isRunning) {
                handler.postDelayed(this, updateIntervalMillis);
            }
        }
    }

    /**
     * Runs the work at once, then every interval. A second start restarts the timing.
     */
    public void startRepeating(long intervalMillis) {
        updateIntervalMillis = intervalMillis;
        handler.removeCallbacks(this);
        isRunning = true;
        handler.post(this);
    }

    public void stop() {
        handler.removeCallbacks(this);
        isRunning = false;
    }
}
