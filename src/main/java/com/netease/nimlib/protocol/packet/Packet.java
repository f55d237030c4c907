package com.netease.nimlib.protocol.packet;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.PacketSerializable;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.buffer.PacketWriter;

/**
 * Wire protocol of the IM link (TCP, little-endian), as this client speaks it.
 * Frame: int32 length (bytes after this field) | byte sid | byte cid | byte flag | int16 seqNo |
 * int16 status (200 ok) | body. flag 0x01: body is zlib-deflated. Requests take seqNo 1,2,3...;
 * the reply carries the request's sid/cid/seqNo; pushes from the server carry seqNo 0.
 * Body types: int32/int64/int16/byte as is; String = int32 byte length + UTF-8; list = int32
 * count + items; record (SparseAttributes) = int32 count + (int32 tag, String value) pairs.
 * Message record tags: 0 time ms, 1 session type (7 p2p, 8 team), 2 to, 3 from, 4 content,
 * 5 msg type (MsgTypeEnum value), 6 attach json, 10 uuid, 11 remote extension json,
 * 12 server id, 14 push content, 16 revoked "1".
 * Commands (sid,cid): (1,2) heartbeat, empty both ways. (2,2) login: record {1 account, 2 token,
 * 3 clientType, 13 clientName, 102 deviceId, 103 os} -> record + list of other clients'
 * records {3,4,13,102,103,109}; status 302 = bad token. (2,3) logout: String account.
 * (2,5) push kick-out: int32 clientType, int32 reason; the server closes the link after it.
 * (2,7) push other clients: byte online, list of client records. (2,8) kick other client:
 * list of String deviceIds -> list of String. (7,1) send: message record -> record {0 time,
 * 10 uuid, 12 server id}. (7,2) push message: record. (7,9) ack: byte mode, byte level, list of
 * int64 server ids -> empty. (7,13) revoke: String uuid, byte session type, String session id
 * -> empty (404 unknown, 403 not the sender). (7,14) push revoked: message record. (7,15)
 * history: record {1 peer, 2 before time ms (0 = now), 3 limit, 4 session type} -> byte
 * hasMore, int64 oldest time, list of records (newest first). (4,1) sync: list of (String key,
 * int64 time) ("msg" = last sync time) -> the server first pushes (4,4) list of kept records,
 * then answers int64 new sync time.
 */
public final class Packet implements PacketSerializable {
    public int length;
    public byte type;
    public byte subtype;
    public byte flag;
    public short seqNo;
    public short statusCode;
    public String token;
    public static final byte FLAG_COMPRESSED = 0x01;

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

    public final void a() {
        length = 0;
        flag = 0;
        statusCode = (short) 200;
    }

    @Override
    public final void writeTo(PacketWriter packetWriter) {
        packetWriter.a(length);
        packetWriter.a(type);
        packetWriter.a(subtype);
        packetWriter.a(flag);
        packetWriter.a(seqNo);
        packetWriter.a(statusCode);
    }

    @Override
    public final void readFrom(PacketReader packetReader) {
        length = packetReader.e();
        type = packetReader.c();
        subtype = packetReader.c();
        flag = packetReader.c();
        seqNo = packetReader.i();
        statusCode = packetReader.i();
    }

    public final void setCode(short value) {
        statusCode = value;
    }

    public final boolean b() {
        // body compressed (zlib)
        return (flag & FLAG_COMPRESSED) != 0;
    }

    public final boolean c() {
        // a push from the server, not the answer to one of our requests
        return seqNo == 0;
    }

    @Override
    public final String toString() {
        return "Packet{sid=" + type + ", cid=" + subtype + ", seq=" + seqNo + ", flag=" + flag + ", code=" + statusCode + ", len=" + length + "}";
    }
}
