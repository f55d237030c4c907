/*
 * Exercises the IM link's framing in both directions under Robolectric. One test packs a login
 * request with MessageEncoder, checks its little-endian length prefix, and feeds the frame to
 * MessageDecoder in two pieces to show that a partial frame yields nothing until the rest arrives.
 * The other tests build server answers with answer(), cut them with a decoder in parse(), and let
 * the processor that ProtocolRegistry picks for the header read the body. Every decoder is new, so
 * no buffered bytes pass from one test to the next.
 */
package com.netease.nimlib.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.m.a.payload.ModelPayload;
import com.netease.nimlib.m.a.schema.ItemListMessage;
import com.netease.nimlib.m.heartbeat.Connection;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.proto.field.ext7.Ext7RefAlt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.buffer.PacketWriter;
import com.netease.nimlib.protocol.codec.MessageDecoder;
import com.netease.nimlib.protocol.codec.MessageEncoder;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.receipt.SessionMessage;
import com.netease.nimlib.retry.event.ProtocolRegistry;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * The link framing the IM jobs rest on: a login request packed by the encoder and cut out again
 * by the decoder even when it arrives in pieces, and server answers parsed by the processors the
 * registry picks by (sid,cid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FramingTest {
    /**
     * One connection, built with a null argument, is handed to every encoder and decoder these
     * tests make.
     */
    private final Connection connection = new Connection(null);

    @Test
    public void loginRequestSurvivesEncodeAndSplitDecode() {
        ModelPayload login = new ModelPayload();
        login.payload = new SparseAttributes();
        login.payload.put(1, "doc1");
        login.payload.put(2, "tok-中文");
        // The sequence number 7 set here is checked again after decoding, so a header field lost
        // on the way shows up.
        login.getPacket().seqNo = 7;
        ByteBuffer frame = new MessageEncoder(connection).encode(login);

        // The first four bytes, read little-endian, must equal the count of bytes after them: the
        // prefix covers the rest of the frame but not itself.
        assertEquals(frame.remaining() - 4, frame.order(ByteOrder.LITTLE_ENDIAN).getInt(0));
        MessageDecoder decoder = new MessageDecoder(connection);
        List<Object> out = new ArrayList<>();
        byte[] bytes = new byte[frame.remaining()];
        frame.get(bytes);
        // Only the first 9 bytes go in, less than the whole frame, so the decoder must keep them
        // and emit nothing.
        decoder.decode(ByteBuffer.wrap(bytes, 0, 9), out);
        assertTrue(out.isEmpty());
        // The bytes from offset 9 onward complete the frame, so exactly one header-and-buffer pair
        // comes out.
        decoder.decode(ByteBuffer.wrap(bytes, 9, bytes.length - 9), out);

        assertEquals(1, out.size());
        Payload.HeaderBuffer got = (Payload.HeaderBuffer) out.get(0);
        assertEquals(2, got.header.type);
        assertEquals(2, got.header.subtype);
        assertEquals(7, got.header.seqNo);
        assertEquals(200, got.header.statusCode);
        SparseAttributes body = new SparseAttributes();
        // The body is read back into a new SparseAttributes; the Chinese part of the token shows
        // that multibyte strings survive encoding and decoding.
        body.readFrom(new PacketReader(got.buffer));
        assertEquals("doc1", body.getString(1));
        assertEquals("tok-中文", body.getString(2));
    }

    @Test
    public void loginAnswerIsParsedByItsRegisteredProcessor() {
        PacketWriter body = new PacketWriter();
        body.a(new SparseAttributes());
        body.a(1);
        SparseAttributes other = new SparseAttributes();
        other.put(3, 2);
        other.put(103, "iOS");
        other.put(109, 1700000000000L);
        body.a(other);

        // Sid 2 and cid 2 with status 200 must make the registry pick ItemListMessage, and the
        // body written above must parse into exactly one item.
        BaseProcessor processor = parse(answer(2, 2, 7, 200, body));

        assertTrue(processor instanceof ItemListMessage);
        assertTrue(processor.c());
        ItemListMessage login = (ItemListMessage) processor;
        assertEquals(1, login.items.size());
        assertEquals(2, login.items.get(0).getClientType());
        assertEquals("iOS", login.items.get(0).getOs());
        assertEquals(1700000000000L, login.items.get(0).getLoginTime());
    }

    @Test
    public void refusedLoginCarriesItsCodeWithoutBody() {
        // With status 302, parse() skips process(), so an empty body is enough here.
        BaseProcessor processor = parse(answer(2, 2, 9, 302, new PacketWriter()));

        assertFalse(processor.c());
        assertEquals(302, processor.f());
    }

    @Test
    public void pushedMessageRecordBecomesTheMessage() {
        SessionMessage sent = new SessionMessage();
        sent.uuid = "u1";
        sent.fromAccount = "pat9";
        sent.sessionId = "doc1";
        sent.msgType = MsgTypeEnum.custom;
        sent.attach = "{\"event\":401}";
        sent.time = 1234L;
        SparseAttributes record = sent.toRecord();
        // Field 12 is added on top of toRecord()'s output; the assertions below read it back as
        // getServerId(), 55.
        record.put(12, 55L);
        PacketWriter body = new PacketWriter();
        body.a(record);

        BaseProcessor processor = parse(answer(7, 2, 0, 200, body));

        assertTrue(processor.d());
        SessionMessage got = SessionMessage.fromRecord(((Ext7RefAlt) processor).item);
        assertEquals("u1", got.getUuid());
        // The session id read back is the sender, pat9, not the doc1 that was set on the message.
        assertEquals("pat9", got.getSessionId());
        assertEquals(MsgTypeEnum.custom, got.getMsgType());
        assertEquals("{\"event\":401}", got.getAttachStr());
        assertEquals(55L, got.getServerId());
        assertEquals(1234L, got.getTime());
    }

    /** A frame as the server writes it. */
    private static byte[] answer(int sid, int cid, int seq, int status, PacketWriter body) {
        Packet header = new Packet((byte) sid, (byte) cid);
        header.seqNo = (short) seq;
        header.statusCode = (short) status;
        ByteBuffer payload = body.toByteBuffer();
        // For a 10-byte body the length field is 17; it is set before writeTo so that the written
        // header carries it.
        header.length = 7 + payload.remaining();
        PacketWriter frame = new PacketWriter();
        header.writeTo(frame);
        frame.a(payload);
        ByteBuffer buffer = frame.toByteBuffer();
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        return bytes;
    }

    private BaseProcessor parse(byte[] bytes) {
        List<Object> out = new ArrayList<>();
        // A new decoder gets the whole frame at once, so out holds the single decoded frame at
        // index 0.
        new MessageDecoder(connection).decode(ByteBuffer.wrap(bytes), out);
        Payload.HeaderBuffer frame = (Payload.HeaderBuffer) out.get(0);
        // The registry makes the processor from the decoded header, and that header is stored in
        // its config before any body is read.
        BaseProcessor processor = ProtocolRegistry.createRegistry(true).d(frame.header);
        processor.config = frame.header;
        // Only a 200 answer has its body processed; for any other code the processor keeps just
        // the header.
        if (frame.header.statusCode == 200) {
            processor.process(new PacketReader(frame.buffer));
        }
        return processor;
    }
}
