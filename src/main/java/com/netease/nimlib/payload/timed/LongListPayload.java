package com.netease.nimlib.payload.timed;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class LongListPayload extends Payload {
    /**
     * There is no constructor. ids starts null, and mode and level start at 0.
     */
    public List<Long> ids;
    public byte mode;
    public byte level;

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{9657, 9658, 9659});
    }
}
