/*
 * A Transaction<Void>, so its result is delivered the usual way; each subclass defines abort, and
 * tag keeps the argument that started the call.
 */
package com.netease.nimlib.invocation;

import com.netease.nimlib.sdk.AbortableFuture;

/**
 * 可中止的调用，tag 是发起它的参数
 */
public abstract class AbortableInvocation<T> extends Transaction<Void> implements AbortableFuture<Void> {
    public final T tag;

    public AbortableInvocation(T tag) {
        this.tag = tag;
    }

    @Override
    public abstract boolean abort();
}
