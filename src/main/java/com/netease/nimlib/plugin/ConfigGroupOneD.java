/*
 * A fourth PluginGroup built with 1: as in ConfigGroupOneC, a() and b() each return a new empty
 * array, so only its number reaches PluginGroup.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupOneD extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{801, 802});
    }

    ConfigGroupOneD() {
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
