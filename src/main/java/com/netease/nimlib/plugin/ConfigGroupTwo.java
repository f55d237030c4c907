/*
 * A PluginGroup built with the number 2 that supplies entries of both kinds: a() returns two
 * schema message class names, and b() returns one interface=implementation pair that maps
 * AuthService to AuthServiceImpl.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupTwo extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{796, 797});
    }

    ConfigGroupTwo() {
        super(2);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.m.a.schema.ItemListMessage", "com.netease.nimlib.m.a.schema.FlagListMessage"};
    }

    @Override
    public final String[] b() {
        return new String[]{"com.netease.nimlib.sdk.auth.AuthService=com.netease.nimlib.auth.AuthServiceImpl"};
    }
}
