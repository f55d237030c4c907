/*
 * Decodes a count-prefixed list of strings: reader.e() gives the count, and reader.h() is called
 * that many times.
 */
package com.netease.nimlib.m.a.schema;

import java.util.ArrayList;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;

import java.util.List;

/**
 * 字符串列表消息
 */
@MessageSchema(type = 13,
        tags = "1")
public class NameListMessage extends BaseProcessor {

    public List<String> names;

    static {
        fixHelper.fixfunc(new int[]{495, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        names = new ArrayList<>();
        // A count of 2 reads two strings; zero or a negative count reads none and leaves names
        // empty.
        for (int count = reader.e(); count > 0; count--) {
            names.add(reader.h());
        }
        return reader;
    }
}
