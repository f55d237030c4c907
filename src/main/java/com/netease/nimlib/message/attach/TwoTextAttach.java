/*
 * Holds two strings fixed by the constructor, and a() passes title then subtitle to a new
 * PacketWriter. b() and c() return 12 and 3. The body matches TextPairBoolAttach's without the
 * trailing flag.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class TwoTextAttach extends Payload {
    
    private String title, subtitle;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3509, 3510, 3511});
    }

    public TwoTextAttach(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(title);
        writer.a(subtitle);
        return writer;
    }

    @Override
    public final byte b() {
        return 12;
    }

    @Override
    public final byte c() {
        return 3;
    }
}
