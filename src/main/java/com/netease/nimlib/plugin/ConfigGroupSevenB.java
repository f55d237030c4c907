/*
 * A second PluginGroup built with 7: a() returns three more ext7 field class names, and b()
 * returns an empty array, so the MsgService pair comes only from ConfigGroupSeven.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupSevenB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{1047, 1048});
    }

    ConfigGroupSevenB() {
        super(7);
    }

    @Override
    public final String[] a() {
        return new String[]{"com.netease.nimlib.proto.field.ext7.Ext7Time", "com.netease.nimlib.proto.field.ext7.Ext7Named", "com.netease.nimlib.proto.field.ext7.Ext7Marker"};
    }

    @Override
    public final String[] b() {
        return new String[0];
    }
}
