/*
 * Processor for a packet body that has no fields. process() returns the same reader object it was
 * given, without reading from it, and the other behaviour is inherited from BaseProcessor.
 */
package com.netease.nimlib.message.payload;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.message.base.ProcessorMeta;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProcessorMeta(version = 3, tags = {"3", "5"})
public class ProcessorPayload extends BaseProcessor {
    // registers the method ids with the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{976, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // 这类包体没有字段
        return reader;
    }
}
