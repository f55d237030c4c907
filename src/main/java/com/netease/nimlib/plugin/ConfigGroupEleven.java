/*
 * A PluginGroup built with the number 11 whose a() and b() both return new empty arrays, so it
 * adds no class names of either kind.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupEleven extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{658, 659});
    }

    ConfigGroupEleven() {
        super(11);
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
