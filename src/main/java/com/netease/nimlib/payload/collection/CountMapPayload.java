package com.netease.nimlib.payload.collection;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.Map;

public final class CountMapPayload extends Payload {
    private Map<String, Long> counts;

    /**
     * Keeps the caller's map, not a copy. Later edits by the caller are visible here.
     */
    public CountMapPayload(Map<String, Long> counts) {
        this.counts = counts;
    }

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{10786, 10787, 10788});
    }
}
