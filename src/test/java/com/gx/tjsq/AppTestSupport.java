package com.gx.tjsq;

import android.os.Looper;

import com.gx.tjsq.api.AccountApi;
import com.tj.framework.net.ApiHost;
import com.tj.framework.net.RequestCallback;

import java.util.concurrent.Callable;

import server.CommunityServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the replacement server once, points the app at it and waits for the app's async work.
 */
public final class AppTestSupport {

    private static CommunityServer server;

    private AppTestSupport() {
    }

    public static synchronized CommunityServer server() {
        if (server == null) {
            try {
                server = new CommunityServer(0);
                server.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty(ApiHost.PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs in through the app's AccountApi with the code the server sent. */
    public static Result signIn(String phone) {
        final Result sent = new Result();
        new AccountApi().requestVerifyCode(sent, phone);
        idleUntil(sent::done);
        Result login = new Result();
        new AccountApi().loginByVerifyCode(login, phone, server().lastCode(phone));
        idleUntil(login::done);
        return login;
    }

    /** Sends one request through the app's API and waits for its answer. */
    public static Result call(java.util.function.Consumer<Result> request) {
        Result r = new Result();
        request.accept(r);
        idleUntil(r::done);
        return r;
    }

    /** Runs the steps with the server out of reach (nothing listens on port 1), then points the app back at it. */
    public static void unreachable(Runnable steps) {
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            server();
        }
    }

    /** Ends the server session through AccountApi and clears the app's session. */
    public static void signOut() {
        call(r -> new AccountApi().logout(r));
        com.gx.tjsq.framework.UserSession.clearSession();
    }

    /** Drags a pull-to-refresh view down (refresh) or up (more) with the finger, then lets it settle. */
    public static void pull(com.handmark.pulltorefresh.library.PullToRefreshBase<?> view, boolean down) {
        long t = android.os.SystemClock.uptimeMillis();
        float y0 = view.getHeight() / 2f, y1 = y0 + (down ? 300 : -300);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, y0, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 10, (y0 + y1) / 2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 10, y1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 10, y1, 0));
        settle();
    }

    /** Lets answers that may or may not come arrive (600 ms). */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** A RequestCallback that records what reached it. */
    public static class Result implements RequestCallback<Object> {
        public Object data;
        public int code = Integer.MIN_VALUE;
        public String message;
        public Exception error;

        public Boolean done() {
            return code != Integer.MIN_VALUE || error != null;
        }

        @Override
        public void onSuccess(Object result, int statusCode, String message) {
            this.data = result;
            this.code = statusCode;
            this.message = message;
        }

        @Override
        public void onFailure(Exception e, int statusCode) {
            this.error = e;
        }
    }
}
