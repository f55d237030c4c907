/*
 * Combines a SparseAttributes model, a string and a string list into one packet body built by a().
 * A null model is replaced by an empty one, and b() and c() return 8 and 119.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class MultiTextAttach extends Payload {
    
    public SparseAttributes model;
    
    public String text;
    
    public List<String> items;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3353, 3354, 3355});
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        writer.a(model == null ? new SparseAttributes() : model);
        writer.a(text);
        // A null list is passed as count 0 with no items, the same as an empty list. Either way
        // the count always equals the number of item strings that follow.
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
        return 8;
    }

    @Override
    public final byte c() {
        return 119;
    }
}
