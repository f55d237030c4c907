package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class TextListAttach extends Payload {
    
    /**
     * With no constructor here, label, items and text all stay null until a caller assigns them.
     */
    public String label;
    
    public List<String> items;
    
    public String text;

    // registers the native method bodies
    static {
        fixHelper.fixfunc(new int[]{3583, 3584, 3585});
    }

    @Override
    public native final PacketWriter a();

    @Override
    public native final byte b();

    @Override
    public native final byte c();
}
