/*
 * A second PluginGroup built with 9: a() adds two more ext12 field class names to the three in
 * ConfigGroupNine, and b() returns an empty array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupNineB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{892, 893});
    }

    ConfigGroupNineB() {
        super(9);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext12.Ext12Ref", "com.netease.nimlib.proto.field.ext12.Ext12Tagged"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
