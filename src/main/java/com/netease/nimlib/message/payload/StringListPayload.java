/*
 * Turns a string list, set once by the constructor, into a packet body. a() passes the item count
 * and then each item to a new PacketWriter, and b() and c() return 3 and 7.
 */
package com.netease.nimlib.message.payload;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class StringListPayload extends Payload {
    
    private List<String> items;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{878, 879, 880});
    }

    public StringListPayload(List<String> items) {
        this.items = items;
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // A null list gives count 0 and no items, the same as an empty list.
        writer.a(items == null ? 0 : items.size());
        if (items != null) {
            for (String item : items) {
                writer.a(item);
            }
        }
        return writer;
    }

    @Override
    public final byte b() {
        return 3;
    }

    @Override
    public final byte c() {
        return 7;
    }
}
