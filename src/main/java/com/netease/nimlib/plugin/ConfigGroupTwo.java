package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 2 to PluginGroup, the same value as ConfigGroupTwoA.
 */
final class ConfigGroupTwo extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{796, 797});
    }

    ConfigGroupTwo() {
        super(2);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
