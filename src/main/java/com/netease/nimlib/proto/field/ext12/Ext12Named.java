/*
 * For ext id 12, key 101, process takes a byte from reader.c(), then two strings from reader.h().
 * The first string goes into public label and the second into private token, and the same reader
 * is returned.
 */
package com.netease.nimlib.proto.field.ext12;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 12, keys = { "101" })
public class Ext12Named extends BaseProcessor
{
    public byte flag;
    public String label;
    private String token;

    static {
        fixHelper.fixfunc(new int[]{6249, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        flag = reader.c();
        label = reader.h();
        token = reader.h();
        return reader;
    }
}
