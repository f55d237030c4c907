/*
 * Processor for service 3, command 7. process fills items from SparseAttributes.readList on the
 * given reader and returns that reader; unlike command 8, it reads no scalar field before the
 * list.
 */
package com.netease.nimlib.proto.header;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.core.response.ResponseCommand;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ResponseCommand(serviceId = 3, commandIds = {"7"})
public class ItemListAttr extends BaseProcessor {

    public List<SparseAttributes> items;

    static {
        fixHelper.fixfunc(new int[]{8272, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        items = SparseAttributes.readList(reader);
        return reader;
    }
}
