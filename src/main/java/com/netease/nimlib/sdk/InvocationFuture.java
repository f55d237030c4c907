/*
 * Lets the caller attach one callback for a result of type T.
 */
package com.netease.nimlib.sdk;

/**
 * 异步调用的结果
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
