package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 7 to PluginGroup, like ConfigGroupSevenB and ConfigGroupSevenC.
 */
final class ConfigGroupSeven extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{728, 729});
    }

    ConfigGroupSeven() {
        super(7);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
