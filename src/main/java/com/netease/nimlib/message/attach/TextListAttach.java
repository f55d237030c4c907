/*
 * Builds a packet body from a label, a string list and a trailing string. a() passes them to a new
 * PacketWriter in that order, and b() and c() return 8 and 7.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class TextListAttach extends Payload {
    
    public String label;
    
    public List<String> items;
    
    public String text;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3583, 3584, 3585});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(label);
        // The item count comes before the items and is 0 for a null list. This keeps the count
        // equal to the number of strings written ahead of text.
        writer.a(items == null ? 0 : items.size());
        if (items != null) {
            for (String item : items) {
                writer.a(item);
            }
        }
        writer.a(text);
        return writer;
    }

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 7;
    }
}
