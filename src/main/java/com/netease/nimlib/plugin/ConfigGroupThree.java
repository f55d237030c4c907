/*
 * A PluginGroup built with the number 3: a() returns five class names from the proto header
 * package, and b() returns an empty array. Each call builds a new array, so a caller that changes
 * the result cannot alter what later calls return.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupThree extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5113, 5114});
    }

    ConfigGroupThree() {
        super(3);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.header.CounterAttr", "com.netease.nimlib.proto.header.ItemListAttr", "com.netease.nimlib.proto.header.ItemListTimeAttr", "com.netease.nimlib.proto.header.ObjectTimeAttr", "com.netease.nimlib.proto.header.PayloadAttr"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
