/*
 * Response processor for service 8, commands 5 and 6. process stores the value of reader.g() in
 * count and returns the same reader, so later reads continue from it.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 8, commandIds = {"5", "6"})
public class CountAttr extends BaseProcessor {

    public long count;

    static {
        fixHelper.fixfunc(new int[]{11242, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        count = reader.g();
        return reader;
    }
}
