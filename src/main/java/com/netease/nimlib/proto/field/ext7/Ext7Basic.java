/*
 * For ext id 7, key 9, process reads nothing and returns the reader it was given, so this
 * processor keeps no state of its own.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 7, keys = {"9"})
public class Ext7Basic extends BaseProcessor {

    static {
        fixHelper.fixfunc(new int[]{9962, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        return reader;
    }
}
