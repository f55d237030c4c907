/*
 * For ext id 6, key 3, process returns the reader untouched and holds no field; the static block
 * only passes an int array to fixHelper.fixfunc at class load.
 */
package com.netease.nimlib.proto.field.ext6;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 6, keys = {"3"})
public class Ext6Marker extends BaseProcessor {

    static {
        fixHelper.fixfunc(new int[]{7888, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        return reader;
    }
}
