/*
 * A PluginGroup built with 5 that adds nothing: a() and b() both return new empty arrays, unlike
 * ConfigGroupFive, which lists one schema class.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupFiveB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5135, 5136});
    }

    ConfigGroupFiveB() {
        super(5);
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
