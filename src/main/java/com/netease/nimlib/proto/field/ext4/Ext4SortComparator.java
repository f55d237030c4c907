package com.netease.nimlib.proto.field.ext4;

import com.ali.fixHelper;

import java.util.Comparator;

/**
 * This is a raw Comparator: compare takes Object, so its arguments get no type checking.
 */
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
    public final native int compare(Object obj1, Object obj2);

    final Ext4Ids owner;
}
