package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 4 to PluginGroup, the same value as ConfigGroupFourB.
 */
final class ConfigGroupFour extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{4279, 4280});
    }

    ConfigGroupFour() {
        super(4);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
