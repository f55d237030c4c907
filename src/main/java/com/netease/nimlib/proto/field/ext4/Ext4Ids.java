/*
 * For ext id 4, keys 4 and 9, process reads a SparseAttributes list and sorts it in place with
 * Ext4SortComparator before returning the reader.
 */
package com.netease.nimlib.proto.field.ext4;

import java.util.Collections;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ProtoExt(id = 4, keys = { "4", "9"})
public class Ext4Ids extends BaseProcessor
{
    public List<SparseAttributes> entries;

    static {
        fixHelper.fixfunc(new int[]{5423, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // The comparator orders by the long at tag 0, ascending; Collections.sort is stable, so
        // entries with equal values keep their read order.
        entries = SparseAttributes.readList(reader);
        // 离线消息按时间先后
        Collections.sort(entries, new Ext4SortComparator(this));
        return reader;
    }
}
