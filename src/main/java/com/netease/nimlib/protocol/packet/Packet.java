package com.netease.nimlib.protocol.packet;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.PacketSerializable;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class Packet implements PacketSerializable {
    public int length;
    public byte type;
    public byte subtype;
    public byte flag;
    public short seqNo;
    public short statusCode;
    public String token;

    static {
        fixHelper.fixfunc(new int[]{2066, 2067, 2068, 2069, 2070, 2071, 2072});
    }

    public Packet() {
        this.statusCode = (short) 200;
        this.length = 0;
    }

    public Packet(byte type, byte subtype) {
        this.type = type;
        this.subtype = subtype;
        this.statusCode = (short) 200;
        this.length = 0;
    }

    public final native void a();

    @Override
    public final native void a(PacketWriter packetWriter);

    @Override
    public final native void a(PacketReader packetReader);

    public final native void a(short value);

    public final native boolean b();

    public final native boolean c();

    @Override
    public final native String toString();
}
