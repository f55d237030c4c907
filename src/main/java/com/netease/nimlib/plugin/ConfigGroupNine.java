package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 9 to PluginGroup, the same value as ConfigGroupNineB.
 */
final class ConfigGroupNine extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5169, 5170});
    }

    ConfigGroupNine() {
        super(9);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
