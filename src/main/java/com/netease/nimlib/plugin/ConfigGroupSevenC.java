/*
 * A third PluginGroup built with 7: a() returns two more ext7 field class names, and b() returns
 * an empty array; each call builds a new array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupSevenC extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{1050, 1051});
    }

    ConfigGroupSevenC() {
        super(7);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext7.Ext7Ref", "com.netease.nimlib.proto.field.ext7.Ext7Members"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
