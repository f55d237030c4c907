/*
 * Owns one SQLite database per account. open creates or opens a file named from the account and
 * runs every statement from createSql. execute and query run SQL on that database, and release
 * closes it.
 */
package com.netease.nimlib.plugin.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 帐号的本地库插件：open 打开（建表），execute 执行 SQL，release 关闭
 */
public abstract class BasePlugin {
    protected SQLiteDatabase db;

    protected abstract String[] createSql();

    public boolean open(Context context, String account) {
        db = context.openOrCreateDatabase("nim_" + account + ".db", Context.MODE_PRIVATE, null);
        for (String sql : createSql()) {
            db.execSQL(sql);
        }
        return true;
    }

    public void execute(String sql) {
        if (db != null) {
            db.execSQL(sql);
        }
    }

    public Cursor query(String sql, String[] args) {
        // query has no null check, so open must have succeeded and release must not have run.
        return db.rawQuery(sql, args);
    }

    public void release() {
        if (db != null) {
            db.close();
            db = null;
        }
    }
}
