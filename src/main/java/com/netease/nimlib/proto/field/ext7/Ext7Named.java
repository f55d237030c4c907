/*
 * For ext id 7, key 12, process takes two strings from reader.h(), the first into name and the
 * second into alias, then a long version from reader.g(), and returns the same reader.
 */
package com.netease.nimlib.proto.field.ext7;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 7, keys = { "12" })
public class Ext7Named extends BaseProcessor{
    public String name;
    public String alias;
    public long version;

    static {
        fixHelper.fixfunc(new int[]{9888, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        name = reader.h();
        alias = reader.h();
        version = reader.g();
        return reader;
    }
}
