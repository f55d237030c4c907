package com.netease.nimlib.message.payload;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class StringListPayload extends Payload {
    
    private List<String> items;

    // registers the native method bodies
    static {
        fixHelper.fixfunc(new int[]{878, 879, 880});
    }

    /**
     * The caller's list reference is kept rather than copied, so later edits to that list show
     * through here.
     */
    public StringListPayload(List<String> items) {
        this.items = items;
    }

    @Override
    public native final PacketWriter a();

    @Override
    public native final byte b();

    @Override
    public native final byte c();
}
