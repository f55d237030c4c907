/*
 * For ext id 7, key 1, process hands a fresh SparseAttributes to reader.a and stores the result in
 * item, replacing any item from an earlier call.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 7, keys = { "1" })
public class Ext7RefSingle extends BaseProcessor
{
    public SparseAttributes item;

    static {
        fixHelper.fixfunc(new int[]{10701, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        item = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
