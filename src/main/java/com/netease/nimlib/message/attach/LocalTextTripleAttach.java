/*
 * Holds three strings and a flag that are fixed at construction, since the fields are private and
 * have no setters. a() hands them to a fresh PacketWriter, and b() and c() return the constants 8
 * and 25.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class LocalTextTripleAttach extends Payload {
    
    private String title, subtitle, body;
    
    private boolean enabled;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3690, 3691, 3692});
    }

    public LocalTextTripleAttach(String title, String subtitle, String body, boolean enabled) {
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
        return 8;
    }

    @Override
    public final byte c() {
        return 25;
    }
}
