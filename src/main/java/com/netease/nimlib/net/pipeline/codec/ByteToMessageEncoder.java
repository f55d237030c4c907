/*
 * encode casts and passes on only instances of the constructor's type; anything else, null
 * included, yields null without calling a.
 */
package com.netease.nimlib.net.pipeline.codec;

import java.nio.ByteBuffer;

/**
 * 把 T 类型的消息编成要写出的字节；别的类型返回 null
 */
public abstract class ByteToMessageEncoder<T> {
    private final Class<T> type;

    public ByteToMessageEncoder(Class<T> type) {
        this.type = type;
    }

    public final ByteBuffer encode(Object message) {
        return type.isInstance(message) ? a(type.cast(message)) : null;
    }

    protected abstract ByteBuffer a(T message);
}
