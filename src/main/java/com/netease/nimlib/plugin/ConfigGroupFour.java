/*
 * A PluginGroup built with the number 4: a() returns one schema message class name and two names
 * from the ext4 field package, and b() returns an empty array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupFour extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{4279, 4280});
    }

    ConfigGroupFour() {
        super(4);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.m.a.schema.SizedMessage", "com.netease.nimlib.proto.field.ext4.Ext4Ids", "com.netease.nimlib.proto.field.ext4.Ext4Items"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
