/*
 * Part of the replacement server that stands in for the app's IM server (which cannot be had).
 * The link's framing and body types, as com.netease.nimlib.protocol.packet.Packet fixes them:
 * int32 length (bytes after it) | byte sid | byte cid | byte flag | int16 seqNo | int16 status | body,
 * all little-endian; flag 0x01 = zlib-deflated body. String = int32 byte length + UTF-8; list =
 * int32 count + items; record = int32 count + (int32 tag, String value) pairs.
 */
package com.wellebex.stubserver.im;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

final class ImWire {
    static final int HEADER = 7;
    static final int MAX_FRAME = 1048576;
    static final byte COMPRESSED = 0x01;
    /** Bodies at least this long go out deflated. */
    static final int COMPRESS_FROM = 512;

    private ImWire() {
    }

    /** One frame off the link. */
    static final class Frame {
        byte sid, cid, flag;
        short seq, status;
        ByteBuffer body;
    }

    /** Reads the next frame (body inflated); null at the end of the stream. */
    static Frame read(DataInputStream in) throws IOException {
        byte[] len = new byte[4];
        int first = in.read(len, 0, 1);
        if (first < 0) {
            return null;
        }
        in.readFully(len, 1, 3);
        int length = ByteBuffer.wrap(len).order(ByteOrder.LITTLE_ENDIAN).getInt();
        if (length < HEADER || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] data = new byte[length];
        in.readFully(data);
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        Frame f = new Frame();
        f.sid = b.get();
        f.cid = b.get();
        f.flag = b.get();
        f.seq = b.getShort();
        f.status = b.getShort();
        f.body = b.slice().order(ByteOrder.LITTLE_ENDIAN);
        if ((f.flag & COMPRESSED) != 0) {
            f.body = ByteBuffer.wrap(inflate(f.body)).order(ByteOrder.LITTLE_ENDIAN);
        }
        return f;
    }

    /** A whole frame; the body is deflated (flag 0x01) when it is long. */
    static byte[] frame(int sid, int cid, int seq, int status, byte[] body) {
        byte flag = 0;
        if (body.length >= COMPRESS_FROM) {
            body = deflate(body);
            flag = COMPRESSED;
        }
        ByteBuffer b = ByteBuffer.allocate(4 + HEADER + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(HEADER + body.length).put((byte) sid).put((byte) cid).put(flag)
                .putShort((short) seq).putShort((short) status).put(body);
        return b.array();
    }

    private static byte[] deflate(byte[] body) {
        Deflater d = new Deflater();
        d.setInput(body);
        d.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        while (!d.finished()) {
            out.write(chunk, 0, d.deflate(chunk));
        }
        d.end();
        return out.toByteArray();
    }

    private static byte[] inflate(ByteBuffer body) throws IOException {
        byte[] in = new byte[body.remaining()];
        body.get(in);
        Inflater inf = new Inflater();
        inf.setInput(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        try {
            while (!inf.finished()) {
                int n = inf.inflate(chunk);
                if (n == 0 && (inf.needsInput() || inf.needsDictionary())) {
                    throw new IOException("truncated compressed body");
                }
                out.write(chunk, 0, n);
            }
        } catch (DataFormatException e) {
            throw new IOException(e);
        } finally {
            inf.end();
        }
        return out.toByteArray();
    }

    // ---- body reading ----

    static String str(ByteBuffer b) {
        int n = b.getInt();
        byte[] s = new byte[n];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    static TreeMap<Integer, String> rec(ByteBuffer b) {
        TreeMap<Integer, String> r = new TreeMap<>();
        for (int n = b.getInt(); n > 0; n--) {
            int tag = b.getInt();
            r.put(tag, str(b));
        }
        return r;
    }

    /** Body writer. */
    static final class Out {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final ByteBuffer scratch = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

        Out b(int v) {
            bytes.write(v);
            return this;
        }

        Out i32(int v) {
            scratch.clear();
            bytes.write(scratch.putInt(v).array(), 0, 4);
            return this;
        }

        Out i64(long v) {
            scratch.clear();
            bytes.write(scratch.putLong(v).array(), 0, 8);
            return this;
        }

        Out str(String s) {
            byte[] u = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
            i32(u.length);
            bytes.write(u, 0, u.length);
            return this;
        }

        Out rec(Map<Integer, String> r) {
            i32(r.size());
            for (Map.Entry<Integer, String> e : r.entrySet()) {
                i32(e.getKey()).str(e.getValue());
            }
            return this;
        }

        Out recs(List<? extends Map<Integer, String>> list) {
            i32(list.size());
            for (Map<Integer, String> r : list) {
                rec(r);
            }
            return this;
        }

        byte[] bytes() {
            return bytes.toByteArray();
        }
    }
}
