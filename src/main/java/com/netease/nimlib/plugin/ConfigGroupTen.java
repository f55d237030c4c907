/*
 * A PluginGroup built with the number 10: a() returns a single schema message class name, and b()
 * returns an empty array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupTen extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{1007, 1008});
    }

    ConfigGroupTen() {
        super(10);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.m.a.schema.NameListMessage"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
