/*
 * For ext id 6, key 1, process fills entries with the list from SparseAttributes.readList and
 * returns the same reader, leaving the list in read order, unsorted.
 */
package com.netease.nimlib.proto.field.ext6;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ProtoExt(id = 6, keys = { "1" })
public class Ext6Items extends BaseProcessor {
    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{4282, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        entries = SparseAttributes.readList(reader);
        return reader;
    }
}
