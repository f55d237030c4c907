/*
 * Tagged with ext id 12 and keys 1, 2 and 3, process hands the reader back untouched, so this
 * processor reads nothing and stores no field.
 */
package com.netease.nimlib.proto.field.ext12;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 12, keys = { "1", "2", "3" })
public class Ext12Basic extends BaseProcessor
{
    static {
        fixHelper.fixfunc(new int[]{6349, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        return reader;
    }
}
