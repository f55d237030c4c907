/*
 * For ext id 7, key 15, process fills three fields in turn: a byte flag from reader.c(), a long
 * time from reader.g(), then entries from SparseAttributes.readList.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ProtoExt(id = 7, keys = { "15" })
public class Ext7Members extends BaseProcessor {
    public byte flag;
    public long time;
    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{9783, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // Keep this order: flag, then time, then the list, matching the order the values are taken
        // from the reader.
        flag = reader.c();
        time = reader.g();
        entries = SparseAttributes.readList(reader);
        return reader;
    }
}
