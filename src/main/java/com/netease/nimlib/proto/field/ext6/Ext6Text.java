/*
 * For ext id 6, key 5, process stores the string from reader.h() in text and returns the same
 * reader, so each call replaces the text from the call before.
 */
package com.netease.nimlib.proto.field.ext6;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 6, keys = { "5" })
public class Ext6Text extends BaseProcessor {
    public String text;

    static {
        fixHelper.fixfunc(new int[]{4265, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        text = reader.h();
        return reader;
    }
}
