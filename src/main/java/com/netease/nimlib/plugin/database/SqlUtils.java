/*
 * Static helper for putting text inside quoted SQL literals.
 */
package com.netease.nimlib.plugin.database;

/**
 * 拼进 SQL 字符串字面量的值：单引号成对，null 为空串
 */
public final class SqlUtils {
    private SqlUtils() {
    }

    public static String escape(String value) {
        // For example, it's becomes it''s.
        return value == null ? "" : value.replace("'", "''");
    }
}
