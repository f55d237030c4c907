package com.netease.nimlib.protocol.codec;

import com.ali.fixHelper;
import com.netease.nimlib.net.pipeline.codec.ByteToMessageEncoder;
import com.netease.nimlib.m.heartbeat.Connection;

import java.nio.ByteBuffer;

public final class MessageEncoder extends ByteToMessageEncoder<Object> {
    Connection connection;

    static {
        fixHelper.fixfunc(new int[]{12114, 1});
    }

    public MessageEncoder(Connection connection) {
        super(Object.class);
        this.connection = connection;
    }

    @Override
    protected final native ByteBuffer a(Object obj);
}
