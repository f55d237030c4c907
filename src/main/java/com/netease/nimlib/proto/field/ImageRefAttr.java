/*
 * Response processor for service 8, command 13. process has reader.a fill a new SparseAttributes
 * and keeps the cast result as payload.
 */
package com.netease.nimlib.proto.field;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ResponseCommand(serviceId = 8, commandIds = "13")
public class ImageRefAttr extends BaseProcessor {

    public SparseAttributes payload;

    static {
        fixHelper.fixfunc(new int[]{10764, 10765});
    }

    /**
     * Final, like read.
     */
    @Override
    protected final boolean isValid() {
        // Invalid until process has set payload, and whenever the inherited config is null.
        return config != null && payload != null;
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        payload = (SparseAttributes) reader.a(new SparseAttributes());
        return reader;
    }
}
