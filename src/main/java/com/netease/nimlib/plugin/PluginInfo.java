/*
 * Pairs an account with its BasePlugin. execute forwards SQL to that plugin, which ignores the SQL
 * while its database is not open.
 */
package com.netease.nimlib.plugin;

import com.netease.nimlib.plugin.core.BasePlugin;

/**
 * 已载入的插件：帐号与它的本地库
 */
public final class PluginInfo {
    public final String account;
    public final BasePlugin plugin;

    PluginInfo(String account, BasePlugin plugin) {
        this.account = account;
        this.plugin = plugin;
    }

    public void execute(String sql) {
        plugin.execute(sql);
    }
}
