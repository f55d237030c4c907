/*
 * Processor for service 8, command 109. process stores reader.g() in offset, then reads a
 * SparseAttributes list through SparseAttributes.readList into entries, and returns the reader so
 * the caller can continue with it.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ResponseCommand(serviceId = 8, commandIds = {"109"})
public class OffsetListAttr extends BaseProcessor {

    public long offset;

    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{11364, 1});
    }

    // Final, so subclasses cannot override it.
    @Override
    public final PacketReader process(PacketReader reader) {
        offset = reader.g();
        entries = SparseAttributes.readList(reader);
        return reader;
    }
}
