/*
 * Processor for service 8, command 9. process has reader.a fill a new SparseAttributes, casts the
 * result, stores it in payload and returns the same reader; it has no isValid override of its own.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 8, commandIds = {"9"})
public class ObjectRefAttr extends BaseProcessor {

    public SparseAttributes payload;

    static {
        fixHelper.fixfunc(new int[]{10834, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        payload = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
