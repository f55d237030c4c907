package com.netease.nimlib.protocol.codec;

import com.ali.fixHelper;
import com.netease.nimlib.net.pipeline.codec.ByteToMessageDecoder;
import com.netease.nimlib.m.heartbeat.Connection;

import java.nio.ByteBuffer;
import java.util.List;

public final class MessageDecoder extends ByteToMessageDecoder {
    private Connection connection;

    static {
        fixHelper.fixfunc(new int[]{12138, 12139});
    }

    public MessageDecoder(Connection connection) {
        this.connection = connection;
    }

    @Override
    protected final native void a(ByteBuffer byteBuffer, List<Object> list);

    @Override
    public final native void g();
}
