package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

/**
 * Passes 7 to PluginGroup, like ConfigGroupSeven and ConfigGroupSevenC.
 */
final class ConfigGroupSevenB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{1047, 1048});
    }

    ConfigGroupSevenB() {
        super(7);
    }

    @Override
    public final native String[] a();

    @Override
    public final native String[] b();
}
