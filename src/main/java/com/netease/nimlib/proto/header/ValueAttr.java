/*
 * Processor for service 3, command 15. process stores the value of reader.g() in value and returns
 * the same reader, like the command 10 processor.
 */
package com.netease.nimlib.proto.header;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 3, commandIds = {"15"})
public class ValueAttr extends BaseProcessor {

    public long value;

    static {
        fixHelper.fixfunc(new int[]{8882, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        value = reader.g();
        return reader;
    }
}
