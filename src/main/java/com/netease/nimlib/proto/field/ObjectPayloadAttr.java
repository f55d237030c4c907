/*
 * Processor for service 8, commands 1 and 101. process has reader.a fill a new SparseAttributes
 * and keeps it as payload, the same read as the command 13 processor.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 8, commandIds = {"1", "101"})
public class ObjectPayloadAttr extends BaseProcessor {

    public SparseAttributes payload;

    static {
        fixHelper.fixfunc(new int[]{10865, 10866});
    }

    @Override
    protected final boolean isValid() {
        // False until process has run and set payload, and false whenever config is null.
        return config != null && payload != null;
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        payload = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
