/*
 * For ext id 7, key 13, process returns the reader untouched and stores nothing, so the key has a
 * processor that takes no data.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 7, keys = { "13" })
public class Ext7Marker extends BaseProcessor {

    static {
        fixHelper.fixfunc(new int[]{9816, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        return reader;
    }
}
