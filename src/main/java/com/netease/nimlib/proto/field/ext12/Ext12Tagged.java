/*
 * For ext id 12, key 102, process stores the string from reader.h() in text and returns the same
 * reader, so each call overwrites the text from the call before.
 */
package com.netease.nimlib.proto.field.ext12;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 12, keys = { "102" })
public class Ext12Tagged extends BaseProcessor
{
    public String text;

    static {
        fixHelper.fixfunc(new int[]{6242, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        text = reader.h();
        return reader;
    }
}
