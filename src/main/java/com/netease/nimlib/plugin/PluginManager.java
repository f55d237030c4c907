/*
 * Keeps one shared PluginManager that holds at most one loaded BasePlugin. a(context, plugin)
 * first unloads any current plugin through b(), creates an instance of pluginClass (DefaultPlugin
 * unless it is reassigned) and opens it; on success it stores the plugin in currentPlugin and as
 * ServiceRegistry's primary. b() releases the plugin and clears primary only if primary still
 * points to it. d() creates PluginSettings on first use.
 */
package com.netease.nimlib.plugin;

import android.content.Context;

import com.ali.fixHelper;
import com.netease.nimlib.plugin.core.BasePlugin;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.plugin.impl.DefaultPlugin;
import com.netease.nimlib.service.ServiceRegistry;

public final class PluginManager
{
    /**
     * The class needs an accessible no-argument constructor, because a() creates it with
     * newInstance; any exception there is logged and a() returns false.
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

    static void __clinit__()
    {
        pluginClass = DefaultPlugin.class;
        instance = new PluginManager();
    }

    public final boolean a(Context context, String plugin) {
        // 载入帐号 plugin 的本地库插件
        b();
        try {
            BasePlugin instance = pluginClass.newInstance();
            // b() has already released the old plugin, so a failed open leaves no plugin loaded.
            if (!instance.open(context, plugin)) {
                return false;
            }
            currentPlugin = new PluginInfo(plugin, instance);
            ServiceRegistry.getInstance().primary = instance;
            return true;
        } catch (Exception e) {
            NimLog.errorWithThrowable("plugin", "load plugin failed", e);
            return false;
        }
    }

    public final PluginInfo getPlugin() {
        return currentPlugin;
    }

    public static PluginManager getInstance()
    {
        return instance;
    }

    public final PluginSettings d() {
        if (pluginSettings == null) {
            pluginSettings = new PluginSettings();
        }
        return pluginSettings;
    }

    public final boolean b() {
        // 卸载当前插件
        if (currentPlugin == null) {
            return false;
        }
        currentPlugin.plugin.release();
        // The identity check leaves primary alone if something else replaced it after this plugin
        // was loaded.
        if (ServiceRegistry.getInstance().primary == currentPlugin.plugin) {
            ServiceRegistry.getInstance().primary = null;
        }
        currentPlugin = null;
        return true;
    }

}
