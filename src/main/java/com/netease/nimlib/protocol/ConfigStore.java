/*
 * Reads and writes string settings in one private SharedPreferences file.
 */
package com.netease.nimlib.protocol;

import android.content.Context;

import com.netease.nimlib.NimSdkContext;

/**
 * SDK 的设置（SharedPreferences "nim_config"）
 */
public final class ConfigStore {
    private ConfigStore() {
    }

    public static String getString(String key) {
        Context context = NimSdkContext.getContext();
        // Before the SDK context exists, reads return null; putString has no such check.
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("nim_config", Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(String key, String value) {
        // apply makes the value visible to getString at once but writes it to disk in the
        // background.
        NimSdkContext.getContext().getSharedPreferences("nim_config", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
