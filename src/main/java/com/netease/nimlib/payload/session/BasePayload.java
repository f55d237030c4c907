/*
 * Non-final payload that carries one SparseAttributes. Subclasses may override the header bytes 7
 * and 1, but not a(), which is final.
 */
package com.netease.nimlib.payload.session;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public class BasePayload extends Payload {

    public SparseAttributes body;

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // A null body is replaced by an empty SparseAttributes, so subclasses get the same null
        // handling.
        writer.a(body == null ? new SparseAttributes() : body);
        return writer;
    }

    @Override
    public byte b() {
        return 7;
    }

    @Override
    public byte c() {
        return 1;
    }

    static {
        fixHelper.fixfunc(new int[]{8439, 8440, 8441});
    }
}
