package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 6 to PluginGroup, the same value as ConfigGroupSixB.
 */
final class ConfigGroupSix extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{695, 696});
    }

    ConfigGroupSix() {
        super(6);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
