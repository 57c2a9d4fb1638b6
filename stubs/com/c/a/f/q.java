// Replacement for the NoHttp HTTP library (rest.RequestQueue), written from its callers.
package com.c.a.f;

import android.os.Handler;
import android.os.Looper;

import com.c.a.l;
import com.network.http.rest.Response;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs requests on a pool of daemon threads and delivers every callback on the main looper.
 */
public class q {
    private final ExecutorService pool;

    public q(int threads) {
        pool = Executors.newFixedThreadPool(threads, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "http-queue");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public void a(final int what, final n request, final m listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.a(what);
            }
        });
        pool.execute(new Runnable() {
            @Override
            public void run() {
                final Response response = (Response) l.a(request);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null) {
                            listener.a(what, response);
                        } else {
                            listener.a(what, request.c(), null, response.getException(), response.code, response.millis);
                        }
                        listener.b(what);
                    }
                });
            }
        });
    }
}
