/*
 * For ext id 2, key 8, process takes a count from reader.e(), then that many strings from
 * reader.h(), and keeps them in names in the order read.
 */
package com.netease.nimlib.proto.field.ext2;

import java.util.ArrayList;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.proto.field.ProtoExt;
import com.netease.nimlib.protocol.buffer.PacketReader;

import java.util.List;

@ProtoExt(id = 2, keys = { "8" })
public class Ext2Strings extends BaseProcessor
{
    public List<String> names;

    static {
        fixHelper.fixfunc(new int[]{159, 1});
    }

    @Override
    public final PacketReader process(PacketReader reader) {
        // A new list is made on each call, so names never keeps strings from an earlier call.
        names = new ArrayList<>();
        // A count of 0 or below skips the loop and leaves names empty; a count of 3 makes three
        // h() calls.
        for (int count = reader.e(); count > 0; count--) {
            names.add(reader.h());
        }
        return reader;
    }
}
