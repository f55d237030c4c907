/*
 * A PluginGroup built with the number 5: a() returns a single schema message class name, and b()
 * returns an empty array, so it adds no interface-to-implementation pairs.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupFive extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5175, 5176});
    }

    ConfigGroupFive() {
        super(5);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.m.a.schema.ValueMessage"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
