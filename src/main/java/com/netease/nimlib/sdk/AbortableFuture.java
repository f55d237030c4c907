/*
 * Extends InvocationFuture with abort, which returns a boolean.
 */
package com.netease.nimlib.sdk;

/**
 * 可以中止的异步调用
 */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
