/*
 * Processor for service 3, command 105. process stores reader.h() in text, then reader.j() in
 * enabled, and returns the reader, the same reads as the command 103 processor.
 */
package com.netease.nimlib.proto.header;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 3, commandIds = {"105"})
public class TextToggleAttr extends BaseProcessor {

    public String text;

    public boolean enabled;

    static {
        fixHelper.fixfunc(new int[]{8251, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        text = reader.h();
        enabled = reader.j();
        return reader;
    }
}
