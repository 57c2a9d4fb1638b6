// Replacement for the NoHttp HTTP library (rest.RequestQueue), written from its callers.
package com.yolanda.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.NoHttp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs requests on a pool of daemon threads and delivers every callback on the main looper.
 */
public class RequestQueue {
    /**
     * Unlike NoHttp's RequestQueue, this queue has no stop or cancelAll, and its daemon threads
     * are never shut down.
     */
    private final ExecutorService pool;

    public RequestQueue(int threads) {
        pool = Executors.newFixedThreadPool(threads, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "http-queue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public void add(final int what, final Request request, final OnResponseListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Response response = NoHttp.startRequestSync(request);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null) {
                            listener.onSucceed(what, response);
                        } else {
                            // The tag is always null here, whereas NoHttp passes the request's own
                            // tag.
                            listener.onFailed(what, request.url(), null, response.getException(), response.code, response.millis);
                        }
                        listener.onFinish(what);
                    }
                });
            }
        });
    }
}
