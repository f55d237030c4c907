/*
 * For ext id 7, key 11, process stores the long from reader.g() in time and returns the same
 * reader, so each call overwrites the time from the call before.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 7, keys = { "11" })
public class Ext7Time extends BaseProcessor{
    public long time;

    static {
        fixHelper.fixfunc(new int[]{9813, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        time = reader.g();
        return reader;
    }
}
