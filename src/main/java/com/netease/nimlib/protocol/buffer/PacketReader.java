/*
 * Reads little-endian primitives, length-prefixed strings and byte arrays, and unsigned varints
 * from a ByteBuffer, advancing its position with each call and mirroring the matching PacketWriter
 * methods. a(PacketSerializable) hands the reader to an object's readFrom, so nested structures
 * consume bytes in the order they were written. A read past the limit throws ByteBuffer's
 * BufferUnderflowException.
 */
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
        // wrap sets the position to offset and the limit to offset plus length, so reads start at
        // the given offset and cannot run past that window.
        this.buffer = ByteBuffer.wrap(data, offset, length);
        this.buffer.order(ByteOrder.LITTLE_ENDIAN);
    }

    private byte[] a(int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    public final int a() {
        return buffer.remaining();
    }

    public final PacketSerializable a(PacketSerializable packetSerializable) {
        packetSerializable.readFrom(this);
        return packetSerializable;
    }

    public final String a(String encoding) {
        int length = e();
        // A zero or negative length consumes nothing more and yields an empty string, so both ""
        // and null written by PacketWriter read back as "".
        if (length <= 0) {
            return "";
        }
        try {
            return new String(a(length), encoding);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public final ByteBuffer getBuffer() {
        return buffer;
    }

    public final byte c() {
        return buffer.get();
    }

    public final byte[] d() {
        return a(e());
    }

    public final int e() {
        return buffer.getInt();
    }

    public final int f() {
        // unsigned varint (7 bits a byte, low group first)
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = buffer.get();
            // Example: the bytes 0xAC 0x02 give 0x2C (44), then 0x02 shifted left by 7 adds 256,
            // for 300; the clear top bit of 0x02 ends the loop.
            value |= (b & 0x7f) << shift;
            shift += 7;
        } while ((b & 0x80) != 0);
        return value;
    }

    public final long g() {
        return buffer.getLong();
    }

    public final String h() {
        return a("UTF-8");
    }

    public final short i() {
        return buffer.getShort();
    }

    public final boolean j() {
        return buffer.get() != 0;
    }

    @Override
    public final String toString() {
        return "PacketReader{remaining=" + (buffer == null ? 0 : buffer.remaining()) + "}";
    }
}
