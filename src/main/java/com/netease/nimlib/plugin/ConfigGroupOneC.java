/*
 * A PluginGroup built with 1 whose a() and b() both return new empty arrays, so it adds nothing
 * beyond the number passed to PluginGroup.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupOneC extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{564, 565});
    }

    ConfigGroupOneC() {
        super(1);
    }

    @Override
    public final String[] a() {
        return new String[0];
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
