/*
 * Contract for structures that write themselves to a PacketWriter and read themselves back from a
 * PacketReader.
 */
package com.netease.nimlib.protocol.attribute;

import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.buffer.PacketWriter;

/**
 * 能写进包体、从包体读出的结构
 */
public interface PacketSerializable {
    void writeTo(PacketWriter packetWriter);

    void readFrom(PacketReader packetReader);
}
