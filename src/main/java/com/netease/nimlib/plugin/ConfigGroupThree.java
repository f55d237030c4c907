package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 3 to PluginGroup, the same value as ConfigGroupThreeB.
 */
final class ConfigGroupThree extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5113, 5114});
    }

    ConfigGroupThree() {
        super(3);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
