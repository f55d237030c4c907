/*
 * Holds one call's outcome. setResult or setException finish it once, and the callback, whether
 * set before or after, gets that outcome posted to the main looper as onException, onSuccess or
 * onFailed.
 */
package com.netease.nimlib.invocation;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * 一次异步调用：结果（码与数据）到达后在主线程上交给回调；先有结果后设回调也会交付
 */
public class Transaction<T> implements InvocationFuture<T> {
    private static Handler mainHandler;
    private RequestCallback<T> callback;
    /**
     * Once true, later setResult or setException calls are ignored, so the first outcome wins; for
     * example, an abort after success stays a success.
     */
    private boolean done;
    private int code;
    private T result;
    private Throwable exception;

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (done) {
            deliver();
        }
    }

    public final void setResult(int code, T result) {
        finish(code, result, null);
    }

    public final void setException(Throwable throwable) {
        // Stores -1 as the code alongside the throwable.
        finish(-1, null, throwable);
    }

    public synchronized boolean isDone() {
        return done;
    }

    private synchronized void finish(int code, T result, Throwable throwable) {
        if (done) {
            return;
        }
        this.done = true;
        this.code = code;
        this.result = result;
        this.exception = throwable;
        if (callback != null) {
            deliver();
        }
    }

    private void deliver() {
        final RequestCallback<T> target = callback;
        final int resultCode = code;
        final T data = result;
        final Throwable throwable = exception;
        // The main-thread Handler is created lazily, once, under the class lock, and is shared by
        // all transactions.
        synchronized (Transaction.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The throwable is checked first; after that only RES_SUCCESS goes to onSuccess,
                // and every other code goes to onFailed.
                if (throwable != null) {
                    target.onException(throwable);
                } else if (resultCode == ResponseCode.RES_SUCCESS) {
                    target.onSuccess(data);
                } else {
                    target.onFailed(resultCode);
                }
            }
        });
    }
}
