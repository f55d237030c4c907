/*
 * Splits the incoming byte stream into frames and decrypts each one. It parses the frame header
 * into a Packet and passes the header with a view of the body onward as a Payload.HeaderBuffer.
 * Bytes of an incomplete frame stay in the buffer for the next call.
 */
package com.netease.nimlib.protocol.codec;

import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.payload.Payload;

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
    protected final void a(ByteBuffer byteBuffer, List<Object> list) {
        // 切出完整的帧：int32 长度（其后的字节数）+ 7 字节包头余下部分 + 包体
        while (byteBuffer.remaining() >= 4) {
            // The length is peeked with an absolute read, so the buffer position does not move
            // until the whole frame has arrived.
            int length = byteBuffer.getInt(byteBuffer.position());
            if (length < 7 || length > 1048576) {
                throw new IllegalStateException("bad frame length " + length);
            }
            if (byteBuffer.remaining() < 4 + length) {
                break;
            }
            byte[] frame = new byte[4 + length];
            byteBuffer.get(frame);
            if (connection.decryptor != null) {
                // The length field stays in clear; everything after it is decrypted before the
                // header fields are parsed from it.
                connection.decryptor.a(frame, 4, length);
            }
            Packet header = new Packet();
            header.readFrom(new PacketReader(frame));
            // Example: a length of 20 makes a 24-byte frame; the 11 header bytes come first, so
            // the body view covers offsets 11 to 23, that is length minus 7 = 13 bytes.
            list.add(new Payload.HeaderBuffer(header, ByteBuffer.wrap(frame, 11, length - 7)));
        }
    }

    @Override
    public final void g() {
        // 连接断了：丢掉未成帧的字节
        super.g();
    }
}
