package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class LongAttach extends Payload {
    
    /**
     * timestamp starts at 0 and text at null; nothing in this class assigns either.
     */
    public long timestamp;
    
    public String text;

    // registers the native method bodies
    static {
        fixHelper.fixfunc(new int[]{3433, 3434, 3435});
    }

    @Override
    public native final PacketWriter a();

    @Override
    public native final byte b();

    @Override
    public native final byte c();
}
