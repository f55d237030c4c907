/*
 * For ext id 7, keys 2 and 101, process hands a fresh SparseAttributes to reader.a and stores the
 * result in item, so both keys fill the same single field.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 7, keys = { "2", "101" })
public class Ext7RefAlt extends BaseProcessor
{
    public SparseAttributes item;

    static {
        fixHelper.fixfunc(new int[]{10705, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        item = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
