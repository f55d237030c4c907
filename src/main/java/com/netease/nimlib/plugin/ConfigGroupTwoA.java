/*
 * A second PluginGroup built with 2: a() returns two class names from the ext2 field package, and
 * b() returns an empty array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupTwoA extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{4299, 4300});
    }

    ConfigGroupTwoA() {
        super(2);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext2.Ext2Counts", "com.netease.nimlib.proto.field.ext2.Ext2Strings"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
