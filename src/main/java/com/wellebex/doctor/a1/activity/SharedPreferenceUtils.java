/*
 * Reads and writes strings in the app's private wellebexConfig preferences, fetched from the
 * application held by Ioc on each call. A missing key reads as "", and writes are saved in the
 * background through apply.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.core.app.Ioc;

/**
 * 本地保存的文本(草稿等)
 */
class SharedPreferenceUtils {

    private static final String PREFS = "wellebexConfig";

    private static SharedPreferences prefs() {
        return Ioc.getIoc().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String getString(String key) {
        return prefs().getString(key, "");
    }

    static void set(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
