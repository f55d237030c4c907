/*
 * Three outcomes: success with a result, failure with a code, or an exception.
 */
package com.netease.nimlib.sdk;

/**
 * 异步请求的结果回调（在主线程上回调）
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
