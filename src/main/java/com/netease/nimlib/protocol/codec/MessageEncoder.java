/*
 * Turns an outgoing Payload or ChunkedBuffer into one wire frame. It takes the Packet header and
 * the body bytes, sets the header length, and writes header then body into a new PacketWriter.
 * When the connection has an encryptor, the frame is encrypted past its length field. Any other
 * object yields null.
 */
package com.netease.nimlib.protocol.codec;

import com.netease.nimlib.message.parcel.ChunkedBuffer;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.payload.Payload;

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
    protected final ByteBuffer a(Object obj) {
        Packet header;
        ByteBuffer body;
        if (obj instanceof Payload) {
            Payload payload = (Payload) obj;
            header = payload.getPacket();
            PacketWriter writer = payload.a();
            body = writer == null ? ByteBuffer.allocate(0) : writer.toByteBuffer();
        } else if (obj instanceof ChunkedBuffer) {
            header = ((ChunkedBuffer) obj).toPacket();
            body = ((ChunkedBuffer) obj).dataBuffer.duplicate();
        } else {
            return null;
        }
        // The length counts the 7 header bytes after the length field plus the body: a 13-byte
        // body gives 20, and the frame is 24 bytes.
        header.length = 7 + body.remaining();
        PacketWriter out = new PacketWriter();
        header.writeTo(out);
        out.a(body);
        ByteBuffer frame = out.toByteBuffer();
        if (connection.encryptor != null) {
            connection.encryptor.a(frame.array(), 4, frame.remaining() - 4);
        }
        return frame;
    }
}
