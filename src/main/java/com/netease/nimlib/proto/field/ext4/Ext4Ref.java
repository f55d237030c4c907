/*
 * For ext id 4, key 13, process fills size from reader.g(), then item from reader.a with a fresh
 * SparseAttributes, and returns the same reader.
 */
package com.netease.nimlib.proto.field.ext4;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 4, keys = { "13" })
public class Ext4Ref extends BaseProcessor {
    public long size;
    public SparseAttributes item;

    static {
        fixHelper.fixfunc(new int[]{5480, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // Read first, so size takes the value ahead of the item.
        size = reader.g();
        item = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
