/*
 * For ext id 4, key 6, process reads a SparseAttributes list through SparseAttributes.readList
 * into entries and leaves it in read order, unlike the key 4 and 9 handler, which sorts it.
 */
package com.netease.nimlib.proto.field.ext4;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ProtoExt(id = 4, keys = { "6" })
public class Ext4Items extends BaseProcessor{
    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{5444, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        entries = SparseAttributes.readList(reader);
        return reader;
    }
}
