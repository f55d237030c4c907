package com.netease.nimlib.protocol.buffer;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.PacketSerializable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class PacketReader {
    protected ByteBuffer buffer;

    static {
        fixHelper.fixfunc(new int[]{389, 390, 391, 392, 393, 394, 395, 396, 397, 398, 399, 400, 401, 402});
    }

    public PacketReader() {
        this.buffer = null;
    }

    public PacketReader(ByteBuffer byteBuffer) {
        this(byteBuffer.array(), byteBuffer.position(), byteBuffer.limit() - byteBuffer.position());
    }

    public PacketReader(byte[] data) {
        this(data, 0, data.length);
    }

    private PacketReader(byte[] data, int offset, int length) {
        this.buffer = ByteBuffer.wrap(data, offset, length);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    private native byte[] a(int length);

    public final native int a();

    public final native PacketSerializable a(PacketSerializable packetSerializable);

    public final native String a(String encoding);

    public final native ByteBuffer b();

    public final native byte c();

    public final native byte[] d();

    public final native int e();

    public final native int f();

    public final native long g();

    public final native String h();

    public final native short i();

    public final native boolean j();

    @Override
    public final native String toString();
}
