/*
 * A second PluginGroup built with 3: a() returns four more proto header class names followed by
 * one class name from the message payload package, and b() returns an empty array; each call
 * builds a new array.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupThreeB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{584, 585});
    }

    ConfigGroupThreeB() {
        super(3);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.header.ReferenceTimeAttr", "com.netease.nimlib.proto.header.TextFlagAttr", "com.netease.nimlib.proto.header.TextToggleAttr", "com.netease.nimlib.proto.header.ValueAttr", "com.netease.nimlib.message.payload.ProcessorPayload"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
