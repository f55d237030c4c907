/*
 * Declares a PluginGroup built with the number 8: a() returns four fully qualified class names
 * from the proto field package, and b() returns an empty array, so it adds no name=implementation
 * pairs.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupEight extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5142, 5143});
    }

    ConfigGroupEight() {
        super(8);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ObjectPayloadAttr", "com.netease.nimlib.proto.field.CountAttr", "com.netease.nimlib.proto.field.NamedFlagAttr", "com.netease.nimlib.proto.field.ObjectRefAttr"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
