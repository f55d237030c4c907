package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 8 to PluginGroup, like ConfigGroupEightB and ConfigGroupEightC.
 */
final class ConfigGroupEight extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5142, 5143});
    }

    ConfigGroupEight() {
        super(8);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
