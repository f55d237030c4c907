/*
 * Carries one public string as a packet body. a() gives text, unchecked for null, to a new
 * PacketWriter. The body matches SimpleTextAttach's, and only c() differs, returning 5 instead of
 * 3.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class SingleTextAttach extends Payload {
    
    public String text;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3589, 3590, 3591});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(text);
        return writer;
    }

    @Override
    public final byte b() {
        return 6;
    }

    @Override
    public final byte c() {
        return 5;
    }
}
