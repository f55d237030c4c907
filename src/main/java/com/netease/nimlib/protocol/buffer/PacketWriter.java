/*
 * Builds an outgoing little-endian packet in a growable ByteBuffer. Each a or b method writes one
 * value at the current position and returns this for chaining, after c has reserved room by
 * doubling the buffer up to a 1 MiB cap. Strings and byte arrays take an int32 length prefix
 * through a, or a varint one through b(String). toByteBuffer hands out a read view of the bytes
 * written so far.
 */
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

    private void c(int size) {
        if (buffer.remaining() >= size) {
            return;
        }
        int needed = buffer.position() + size;
        if (needed > capacity) {
            throw new java.nio.BufferOverflowException();
        }
        // Example: with capacity 256, position 250 and 10 more bytes wanted, needed is 260, so the
        // size doubles once to 512; the result is still clipped to the cap.
        int newSize = buffer.capacity() * 2;
        while (newSize < needed) {
            newSize *= 2;
        }
        ByteBuffer grown = ByteBuffer.allocate(Math.min(newSize, capacity));
        grown.order(ByteOrder.LITTLE_ENDIAN);
        // flip limits the old buffer to the bytes written, so put copies only those and leaves the
        // new buffer's position just after them.
        buffer.flip();
        grown.put(buffer);
        buffer = grown;
    }

    public final PacketWriter a(byte value) {
        c(1);
        buffer.put(value);
        return this;
    }

    public final PacketWriter a(int value) {
        c(4);
        buffer.putInt(value);
        return this;
    }

    public final PacketWriter a(long value) {
        c(8);
        buffer.putLong(value);
        return this;
    }

    public final PacketWriter a(PacketSerializable packetSerializable) {
        packetSerializable.writeTo(this);
        return this;
    }

    public final PacketWriter a(String value) {
        // int32 byte length, then UTF-8; null goes out as ""
        byte[] bytes = value == null ? new byte[0] : value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return a(bytes);
    }

    public final PacketWriter a(ByteBuffer byteBuffer) {
        c(byteBuffer.remaining());
        // Copying from a duplicate leaves the caller's buffer position unchanged, so that buffer
        // can be reused.
        buffer.put(byteBuffer.duplicate());
        return this;
    }

    public final PacketWriter a(short value) {
        c(2);
        buffer.putShort(value);
        return this;
    }

    public final PacketWriter a(boolean value) {
        return a((byte) (value ? 1 : 0));
    }

    public final PacketWriter a(byte[] value) {
        int length = value == null ? 0 : value.length;
        a(length);
        return b(value);
    }

    public final ByteBuffer toByteBuffer() {
        // The duplicate shares the bytes but has its own position and limit, so flipping it gives
        // a view of what was written without moving this writer's position.
        ByteBuffer out = buffer.duplicate();
        out.flip();
        out.order(ByteOrder.LITTLE_ENDIAN);
        return out;
    }

    public final PacketWriter b(int value) {
        // unsigned varint (7 bits a byte, low group first)
        while ((value & ~0x7f) != 0) {
            a((byte) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        return a((byte) value);
    }

    public final PacketWriter b(String value) {
        // varint byte length, then UTF-8
        byte[] bytes = value == null ? new byte[0] : value.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        b(bytes.length);
        return b(bytes);
    }

    public final PacketWriter b(byte[] value) {
        // raw bytes, no length
        if (value != null) {
            c(value.length);
            buffer.put(value);
        }
        return this;
    }

    @Override
    public final String toString() {
        return "PacketWriter{size=" + buffer.position() + "}";
    }
}
