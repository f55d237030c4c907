package com.netease.nimlib.plugin;

import android.content.Context;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.BasePlugin;
import com.netease.nimlib.plugin.impl.DefaultPlugin;

public final class PluginManager
{
    /**
     * Public and mutable; it starts as DefaultPlugin.
     */
    public static Class<? extends BasePlugin> pluginClass;
    private static PluginManager instance;
    public PluginSettings pluginSettings;
    public PluginInfo currentPlugin;

    static
    {
        fixHelper.fixfunc(new int[]{4331, 4332, 4333, 4334});
        __clinit__();
    }

    /**
     * Creates the instance eagerly at class load, so getInstance returns it without locking.
     */
    static void __clinit__()
    {
        pluginClass = DefaultPlugin.class;
        instance = new PluginManager();
    }

    public final native boolean a(Context context, String plugin);

    public final native PluginInfo c();

    public static PluginManager getInstance()
    {
        return instance;
    }

    public final native PluginSettings d();

    public final native boolean b();

}
