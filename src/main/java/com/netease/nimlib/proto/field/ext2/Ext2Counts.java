/*
 * For ext id 2, key 5, process fills two ints, min and max, from two reader.e() calls and returns
 * the same reader.
 */
package com.netease.nimlib.proto.field.ext2;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

@ProtoExt(id = 2, keys = { "5" })
public class Ext2Counts extends BaseProcessor
{
    public int min;
    public int max;

    static {
        fixHelper.fixfunc(new int[]{174, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // Keep this order: min takes the first reader.e() result and max the second.
        min = reader.e();
        max = reader.e();
        return reader;
    }
}
