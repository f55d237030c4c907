/*
 * Holds two strings and a flag that are set only through the constructor. a() passes title,
 * subtitle, then enabled to a new PacketWriter, and b() and c() return 12 and 101.
 * TextPairFlagAttach passes the same fields in the same order and differs only in c().
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class TextPairBoolAttach extends Payload {
    
    private String title, subtitle;
    
    private boolean enabled;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3677, 3678, 3679});
    }

    public TextPairBoolAttach(String title, String subtitle, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(title);
        writer.a(subtitle);
        writer.a(enabled);
        return writer;
    }

    @Override
    public final byte b() {
        return 12;
    }

    @Override
    public final byte c() {
        return 101;
    }
}
