/*
 * For ext id 7, key 6, process fills entries with the list from SparseAttributes.readList and
 * returns the same reader, leaving the entries in the order they were read.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ProtoExt(id = 7, keys = { "6" })
public class Ext7Items extends BaseProcessor {
    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{9937, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        entries = SparseAttributes.readList(reader);
        return reader;
    }
}
