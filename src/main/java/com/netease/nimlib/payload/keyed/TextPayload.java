/*
 * Payload with header bytes 7 and 13 that carries a text, a kind byte and a label.
 */
package com.netease.nimlib.payload.keyed;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class TextPayload extends Payload {
    public String text;
    public byte kind;
    private String label;

    public TextPayload(String text, byte kind, String label) {
        this.text = text;
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // The fields go to the writer in the fixed order text, kind, label. A reader must take
        // them in that same order.
        writer.a(text);
        writer.a(kind);
        writer.a(label);
        return writer;
    }

    @Override
    public final byte b() {
        return 7;
    }

    @Override
    public final byte c() {
        return 13;
    }

    static {
        fixHelper.fixfunc(new int[]{5066, 5067, 5068});
    }
}
