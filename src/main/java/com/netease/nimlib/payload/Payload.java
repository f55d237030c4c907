/*
 * Base for outgoing payloads. Each subclass supplies two header bytes through b() and c() and
 * fills a PacketWriter in a(). getPacket builds the header Packet from those two bytes.
 */
package com.netease.nimlib.payload;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.nio.ByteBuffer;

public abstract class Payload {
    public Object callback;
    private Packet header;

    public final Packet getPacket() {
        // 包头：sid/cid 由子类给出，序号在发送时填
        if (header == null) {
            // The Packet is built on the first call and cached, so later calls reuse it even if
            // b() or c() would return something else.
            header = new Packet(b(), c());
        }
        return header;
    }

    public abstract PacketWriter a();

    public abstract byte b();

    public abstract byte c();

    /**
     * Pairs a header Packet with a ByteBuffer; nothing shown here fills or reads it.
     */
    public static final class HeaderBuffer {
        public Packet header;
        public ByteBuffer buffer;

        public HeaderBuffer(Packet packet, ByteBuffer buffer) {
            this.header = packet;
            this.buffer = buffer;
        }
    }

    static {
        fixHelper.fixfunc(new int[]{5563, 1});
    }
}
