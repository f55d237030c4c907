/*
 * Payload with header bytes 2 and 8 that passes a list as its size followed by each string.
 */
package com.netease.nimlib.payload.collection;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.ArrayList;
import java.util.List;

public final class StringListPayload extends Payload {

    List<String> items;

    public StringListPayload(String str) {
        // The constructor always builds a one-element list, so a() passes count 1 and then that
        // string. str may be null and is stored as is.
        this.items = new ArrayList<>(1);
        this.items.add(str);
    }

    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // The null guard covers items being set to null elsewhere in the package, because the
        // field is package-private.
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
        return 2;
    }

    @Override
    public final byte c() {
        return 8;
    }

    static {
        fixHelper.fixfunc(new int[]{7436, 7437, 7438});
    }
}
