/*
 * Annotated with ext id 4 and key 12, process takes a long count from reader.g(), then a
 * SparseAttributes list. It turns each record into a ReceiptEntry with ReceiptEntry.fromProtocol
 * and keeps the entries in list order.
 */
package com.netease.nimlib.proto.field.ext7;

import java.util.ArrayList;
import com.netease.nimlib.protocol.attribute.SparseAttributes;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.receipt.ReceiptEntry;

import java.util.List;

@ProtoExt(id = 4, keys = { "12" })
public class Ext7Sessions extends BaseProcessor
{
    public long count;
    public List<ReceiptEntry> sessions;

    static {
        fixHelper.fixfunc(new int[]{9801, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        count = reader.g();
        // A new list on each call; an empty input list leaves sessions empty, and count is kept as
        // read, with no check against the list size.
        sessions = new ArrayList<>();
        for (SparseAttributes record : SparseAttributes.readList(reader)) {
            sessions.add(ReceiptEntry.fromProtocol(record));
        }
        return reader;
    }
}
