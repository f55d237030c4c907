/*
 * Decodes a single byte into flag, then a list of attribute records, each turned into an
 * OnlineClientInfo.
 */
package com.netease.nimlib.m.a.schema;

import com.netease.nimlib.protocol.attribute.SparseAttributes;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.session.OnlineClientInfo;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;

import java.util.ArrayList;

/**
 * 标志项目列表消息
 */
@MessageSchema(type = 2,
        tags = "7")
public class FlagListMessage extends BaseProcessor {
    public byte flag;
    public ArrayList<OnlineClientInfo> entries;

    static {
        fixHelper.fixfunc(new int[]{490, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // The byte must come off the reader before readList, since the fields are read in wire
        // order.
        flag = reader.c();
        // A new list is built on every call, so processing twice replaces the entries instead of
        // appending to them.
        entries = new ArrayList<>();
        for (SparseAttributes record : SparseAttributes.readList(reader)) {
            entries.add(OnlineClientInfo.read(record));
        }
        return reader;
    }
}
