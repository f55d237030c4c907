/*
 * Processor for service 3, command 110. process has reader.a fill a new SparseAttributes, keeps
 * the cast result in payload and returns the same reader, with no other field read.
 */
package com.netease.nimlib.proto.header;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 3, commandIds = {"110"})
public class PayloadAttr extends BaseProcessor {

    public SparseAttributes payload;

    static {
        fixHelper.fixfunc(new int[]{8889, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        payload = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
