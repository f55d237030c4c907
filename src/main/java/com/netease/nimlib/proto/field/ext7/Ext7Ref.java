/*
 * For ext id 7, key 14, process hands a fresh SparseAttributes to reader.a and keeps the result in
 * item, which is cast back to SparseAttributes.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 7, keys = { "14" })
public class Ext7Ref extends BaseProcessor
{
    public SparseAttributes item;

    static {
        fixHelper.fixfunc(new int[]{9837, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        item = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
