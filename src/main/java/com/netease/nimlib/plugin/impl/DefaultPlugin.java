/*
 * Supplies a single create statement for the uinfo table, keyed by account. IF NOT EXISTS lets
 * open run it every time without error.
 */
package com.netease.nimlib.plugin.impl;

import com.netease.nimlib.plugin.core.BasePlugin;

/**
 * 默认插件：用户资料表 uinfo
 */
public class DefaultPlugin extends BasePlugin {
    @Override
    protected String[] createSql() {
        return new String[]{"CREATE TABLE IF NOT EXISTS uinfo (account TEXT PRIMARY KEY, name TEXT, icon TEXT, sign TEXT, gender INTEGER, email TEXT, birth TEXT, mobile TEXT, ex TEXT, updatetime INTEGER)"};
    }
}
