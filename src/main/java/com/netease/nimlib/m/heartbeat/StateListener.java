/*
 * Receives Connection events for ConnectionManager. a() starts the heartbeat and then reports
 * onConnected, and the message hook turns a HeaderBuffer into a BaseProcessor.Snapshot, inflating
 * the body first when it is compressed, and passes it to the callback.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.message.base.BaseProcessor;
import java.nio.ByteBuffer;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.protocol.buffer.PacketReader;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;

final class StateListener implements Connection.ConnectionListener {
    final ConnectionManager outer;

    static {
        fixHelper.fixfunc(new int[]{10945, 10946});
    }

    StateListener(ConnectionManager outer) {
        this.outer = outer;
    }

    @Override
    public final void a() {
        outer.heartbeat.a(true);
        outer.callback.onConnected();
    }

    @Override
    public final void a(Payload.HeaderBuffer message, boolean compressed) {
        ByteBuffer body = message.buffer;
        if (compressed) {
            // Inflater() is created without nowrap, so the body must carry a zlib header. The
            // backing array is read directly, from position for the remaining bytes, so the buffer
            // must be array-backed.
            java.util.zip.Inflater inflater = new java.util.zip.Inflater();
            try {
                inflater.setInput(body.array(), body.arrayOffset() + body.position(), body.remaining());
                java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                while (!inflater.finished()) {
                    int count = inflater.inflate(chunk);
                    // Zero output while more input or a dictionary is needed means the stream
                    // ended early. The loop then stops, and the bytes inflated so far become the
                    // body.
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(chunk, 0, count);
                }
                inflater.end();
                body = ByteBuffer.wrap(out.toByteArray());
            } catch (java.util.zip.DataFormatException e) {
                NimLog.warn("link", "bad compressed body " + message.header);
                // A malformed body is logged with its header and dropped, so the callback never
                // sees it.
                inflater.end();
                return;
            }
        }
        BaseProcessor.Snapshot snapshot = new BaseProcessor.Snapshot();
        snapshot.config = message.header;
        snapshot.result = new PacketReader(body);
        outer.callback.onMessage(snapshot);
    }
}
