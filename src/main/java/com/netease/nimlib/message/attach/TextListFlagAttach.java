/*
 * Builds a packet body from a string list, a string and a boolean, all set once through the
 * constructor. a() passes the count and the items first, then text, then the flag, even though the
 * constructor takes text first. b() and c() return 8 and 126.
 */
package com.netease.nimlib.message.attach;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.buffer.PacketWriter;

import java.util.List;

public final class TextListFlagAttach extends Payload {
    
    private List<String> items;
    
    private String text;
    
    private boolean flag;

    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{3256, 3257, 3258});
    }

    public TextListFlagAttach(String text, List<String> items, boolean flag) {
        this.text = text;
        this.items = items;
        this.flag = flag;
    }
    
    @Override
    public final PacketWriter a() {
        PacketWriter writer = new PacketWriter();
        // A null list yields count 0 and no items, the same as an empty list.
        writer.a(items == null ? 0 : items.size());
        if (items != null) {
            for (String item : items) {
                writer.a(item);
            }
        }
        writer.a(text);
        writer.a(flag);
        return writer;
    }

    @Override
    public final byte b() {
        return 8;
    }

    @Override
    public final byte c() {
        return 126;
    }
}
