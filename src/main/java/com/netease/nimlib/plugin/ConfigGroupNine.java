/*
 * A PluginGroup built with the number 9: a() returns three class names from the ext12 field
 * package, and b() returns an empty array; each call builds a new array, so changing one result
 * does not affect later calls.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupNine extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5169, 5170});
    }

    ConfigGroupNine() {
        super(9);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext12.Ext12Basic", "com.netease.nimlib.proto.field.ext12.Ext12Items", "com.netease.nimlib.proto.field.ext12.Ext12Named"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
