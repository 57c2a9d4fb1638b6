/*
 * Runs Runnables on one background HandlerThread, started when the singleton is first used, or on
 * the main thread. Scheduling the same Runnable again removes its pending background post first,
 * so only the latest delay applies. Posts to the main thread create a new Handler each time and
 * are not deduplicated.
 */
package com.tj.framework.scheduler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public final class Scheduler {

    HandlerThread thread = new HandlerThread("ScheduledTask");
    private volatile Looper looper;
    private volatile Handler handler;

    Scheduler() {
        // The thread must start before getLooper, which waits until the looper exists.
        thread.start();
        looper = thread.getLooper();
        handler = new Handler(looper);
    }

    public static Scheduler getInstance() {
        return SchedulerHolder.instance;
    }


    public boolean schedule(Runnable runnable, long delay) {
        // Removing by instance means rescheduling restarts the delay: posting r with 500 ms and
        // then with 100 ms runs it once, 100 ms after the second call.
        handler.removeCallbacks(runnable);
        return handler.postDelayed(runnable, delay);
    }

    public static void runInBackground(Runnable runnable) {
        // All background work shares one thread, so tasks run one at a time in posting order.
        getInstance().schedule(runnable, 0);
    }

    /**
     * Runs on the main thread, so the runnable may touch views.
     */
    public static void postDelayed(Runnable runnable, long delay) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }

    public static void runOnMainThread(Runnable runnable) {
        postDelayed(runnable, 0);
    }
}
