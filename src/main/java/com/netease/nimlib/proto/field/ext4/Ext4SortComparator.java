/*
 * A raw Comparator that Ext4Ids uses to sort SparseAttributes ascending by getLong(0); both
 * arguments are cast, so any other element type throws ClassCastException.
 */
package com.netease.nimlib.proto.field.ext4;

import com.netease.nimlib.protocol.attribute.SparseAttributes;

import com.ali.fixHelper;

import java.util.Comparator;

final class Ext4SortComparator implements Comparator
{
    static {
        fixHelper.fixfunc(new int[]{5412, 1});
    }

    Ext4SortComparator(Ext4Ids ext4Sort)
    {
        owner = ext4Sort;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        // 按消息时间（tag 0）先后
        long t1 = ((SparseAttributes) obj1).getLong(0);
        long t2 = ((SparseAttributes) obj2).getLong(0);
        // Compares instead of subtracting, so a large gap cannot overflow: t1 = 5 and t2 = 9 give
        // -1, and equal times give 0.
        return t1 < t2 ? -1 : (t1 == t2 ? 0 : 1);
    }

    final Ext4Ids owner;
}
