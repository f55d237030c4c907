/*
 * A second PluginGroup built with 4: a() returns one ext4 field class name and one ext7 field
 * class name, so the names under one number can come from different packages; b() is empty.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupFourB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5101, 5102});
    }

    ConfigGroupFourB() {
        super(4);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext4.Ext4Ref", "com.netease.nimlib.proto.field.ext7.Ext7Sessions"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
