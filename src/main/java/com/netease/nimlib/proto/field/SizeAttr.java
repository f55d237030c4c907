/*
 * Processor for service 8, command 25. process stores the value of reader.g() in size and returns
 * the same reader so reading can continue.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 8, commandIds = "25")
public class SizeAttr extends BaseProcessor {

    public long size;

    static {
        fixHelper.fixfunc(new int[]{11419, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        size = reader.g();
        return reader;
    }
}
