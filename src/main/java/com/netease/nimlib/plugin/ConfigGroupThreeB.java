package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 3 to PluginGroup, the same value as ConfigGroupThree.
 */
final class ConfigGroupThreeB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{584, 585});
    }

    ConfigGroupThreeB() {
        super(3);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
