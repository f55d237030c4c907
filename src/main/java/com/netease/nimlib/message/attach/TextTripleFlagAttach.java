/*
 * Holds three strings and a flag set once by the constructor, and a() passes title, subtitle, body
 * and enabled, in that order, to a new PacketWriter. The fields and their order match
 * LocalTextTripleAttach. Here b() returns 12 instead of 8, and c() returns 2 instead of 25.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class TextTripleFlagAttach extends Payload {
    
    private String title, subtitle, body;
    
    private boolean enabled;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3631, 3632, 3633});
    }

    public TextTripleFlagAttach(String title, String subtitle, String body, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.body = body;
        this.enabled = enabled;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(title);
        writer.a(subtitle);
        writer.a(body);
        writer.a(enabled);
        return writer;
    }

    @Override
    public final byte b() {
        return 12;
    }

    @Override
    public final byte c() {
        return 2;
    }
}
