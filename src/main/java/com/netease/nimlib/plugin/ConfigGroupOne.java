/*
 * A PluginGroup built with the number 1: a() returns a single schema message class name, and b()
 * returns an empty array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupOne extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{4266, 4267});
    }

    ConfigGroupOne() {
        super(1);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.m.a.schema.ChunkedMessage"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
