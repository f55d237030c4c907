package com.netease.nimlib.protocol.buffer;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.PacketSerializable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PacketWriter {
    private int capacity = 1048576;
    public ByteBuffer buffer = BufferAllocator.allocate();

    static {
        fixHelper.fixfunc(new int[]{175, 176, 177, 178, 179, 180, 181, 182, 183, 184, 185, 186, 187, 188, 189});
    }

    public PacketWriter() {
        buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    private native void c(int size);

    public final native PacketWriter a(byte value);

    public final native PacketWriter a(int value);

    public final native PacketWriter a(long value);

    public final native PacketWriter a(PacketSerializable packetSerializable);

    public final native PacketWriter a(String value);

    public final native PacketWriter a(ByteBuffer byteBuffer);

    public final native PacketWriter a(short value);

    public final native PacketWriter a(boolean value);

    public final native PacketWriter a(byte[] value);

    public final native ByteBuffer a();

    public final native PacketWriter b(int value);

    public final native PacketWriter b(String value);

    public final native PacketWriter b(byte[] value);

    @Override
    public final native String toString();
}
