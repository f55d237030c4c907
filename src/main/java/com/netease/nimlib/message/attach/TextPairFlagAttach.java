/*
 * Uses the same field order as TextPairBoolAttach: title, subtitle, then enabled. Here the fields
 * are public, so callers may change them after construction and before a() reads them. The strings
 * are not checked for null, and b() and c() return 12 and 1.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class TextPairFlagAttach extends Payload {
    
    public String title, subtitle;
    
    public boolean enabled;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3656, 3657, 3658});
    }

    public TextPairFlagAttach(String title, String subtitle, boolean enabled) {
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
        return 1;
    }
}
