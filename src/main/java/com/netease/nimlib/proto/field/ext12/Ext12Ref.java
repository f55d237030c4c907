/*
 * For ext id 12, key 103, process hands a fresh SparseAttributes to reader.a and keeps the result
 * in item.
 */
package com.netease.nimlib.proto.field.ext12;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 12, keys = { "103" })
public class Ext12Ref extends BaseProcessor
{
    public SparseAttributes item;

    static {
        fixHelper.fixfunc(new int[]{6174, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // The cast needs reader.a to return a SparseAttributes; any other type throws
        // ClassCastException here.
        item = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
