/*
 * A PluginGroup built with the number 7 that supplies entries of both kinds: a() returns four ext7
 * field class names, and b() returns one interface=implementation pair that maps MsgService to
 * MsgServiceImpl.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupSeven extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{728, 729});
    }

    ConfigGroupSeven() {
        super(7);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext7.Ext7RefSingle", "com.netease.nimlib.proto.field.ext7.Ext7RefAlt", "com.netease.nimlib.proto.field.ext7.Ext7Items", "com.netease.nimlib.proto.field.ext7.Ext7Basic"};
    }

    @Override
    public final String[] b() {
        return new String[]{"com.netease.nimlib.sdk.msg.MsgService=com.netease.nimlib.msg.MsgServiceImpl"};
    }
}
