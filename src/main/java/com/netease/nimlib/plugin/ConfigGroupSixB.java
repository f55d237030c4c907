/*
 * A second PluginGroup built with 6: a() returns one more ext6 field class name, and b() returns
 * an empty array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupSixB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{863, 864});
    }

    ConfigGroupSixB() {
        super(6);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext6.Ext6Text"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
