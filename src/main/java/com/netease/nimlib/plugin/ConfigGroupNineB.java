package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 9 to PluginGroup, the same value as ConfigGroupNine.
 */
final class ConfigGroupNineB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{892, 893});
    }

    ConfigGroupNineB() {
        super(9);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
