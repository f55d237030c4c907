/*
 * Decodes an attribute header followed by a list of attribute records, converting each record into
 * an OnlineClientInfo in items.
 */
package com.netease.nimlib.m.a.schema;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.session.OnlineClientInfo;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.MessageSchema;

import java.util.ArrayList;

/**
 * 项目列表消息
 */
@MessageSchema(type = 2,
        tags = "2")
public class ItemListMessage extends BaseProcessor {

    public ArrayList<OnlineClientInfo> items;
    private SparseAttributes header;

    static {
        fixHelper.fixfunc(new int[]{484, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // The header is consumed first so that readList starts at the record list. The object
        // reader.a returns is cast back to SparseAttributes.
        header = (SparseAttributes) reader.a(new SparseAttributes());
        // Rebuilt on every call, so items never keeps records from an earlier body.
        items = new ArrayList<>();
        for (SparseAttributes record : SparseAttributes.readList(reader)) {
            items.add(OnlineClientInfo.read(record));
        }
        return reader;
    }
}
