/*
 * Processor for service 8, command 7. process reads label with reader.h() and then flags with
 * reader.g(), in that order, and returns the same reader.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 8, commandIds = {"7"})
public class NamedFlagAttr extends BaseProcessor {

    public String label;

    // Private with no accessor here, so only process writes it.
    private long flags;

    static {
        fixHelper.fixfunc(new int[]{11223, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        label = reader.h();
        flags = reader.g();
        return reader;
    }
}
