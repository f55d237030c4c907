/*
 * A PluginGroup built with 1 that lists no classes in a() but returns one entry from b(): an
 * interface class name and an implementation class name joined by an equals sign.
 */
package com.netease.nimlib.plugin;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.group.PluginGroup;

final class ConfigGroupOneB extends PluginGroup {
    static {
        fixHelper.fixfunc(new int[]{5083, 5084});
    }

    ConfigGroupOneB() {
        super(1);
    }

    @Override
    public final String[] a() {
        return new String[0];
    }

    @Override
    public final String[] b() {
        return new String[]{"com.netease.nimlib.sdk.nos.NosService=com.netease.nimlib.msg.NosServiceImpl"};
    }
}
