/*
 * Processor for service 8, command 126. process stores reader.g() in size, then fills entries from
 * SparseAttributes.readList on the same reader, and returns that reader; the read order matches
 * the command 109 processor.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ResponseCommand(serviceId = 8, commandIds = {"126"})
public class SizeListAttr extends BaseProcessor {

    public long size;

    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{11393, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        size = reader.g();
        entries = SparseAttributes.readList(reader);
        return reader;
    }
}
