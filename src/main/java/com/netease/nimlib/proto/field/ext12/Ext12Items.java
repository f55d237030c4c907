/*
 * For ext id 12, keys 5 and 6, process puts the long from reader.g() into timestamp, fills entries
 * with a list from SparseAttributes.readList, and returns the same reader.
 */
package com.netease.nimlib.proto.field.ext12;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ProtoExt(id = 12, keys = { "5", "6" })
public class Ext12Items extends BaseProcessor
{
    public long timestamp;
    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{6206, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // Runs before readList, so timestamp takes the first value and the list follows it.
        timestamp = reader.g();
        entries = SparseAttributes.readList(reader);
        return reader;
    }
}
