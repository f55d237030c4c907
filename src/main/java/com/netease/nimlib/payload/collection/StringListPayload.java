package com.netease.nimlib.payload.collection;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.ArrayList;
import java.util.List;

public final class StringListPayload extends Payload {

    List<String> items;

    /**
     * The list always holds exactly one element after construction. A null str becomes a null
     * entry.
     */
    public StringListPayload(String str) {
        this.items = new ArrayList<>(1);
        this.items.add(str);
    }

    @Override
    public final native PacketWriter a();

    @Override
    public final native byte b();

    @Override
    public final native byte c();

    static {
        fixHelper.fixfunc(new int[]{7436, 7437, 7438});
    }
}
