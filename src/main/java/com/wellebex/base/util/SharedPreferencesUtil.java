/*
 * Reads and writes boolean settings in the private wellebexConfig preferences file of the
 * application that Ioc holds.
 */
package com.wellebex.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.core.app.Ioc;

/**
 * The app's own settings (preferences file wellebexConfig).
 */
public class SharedPreferencesUtil {

    private static final String PREFS = "wellebexConfig";

    private static SharedPreferences prefs() {
        return Ioc.getIoc().getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** false when never set. */
    public static boolean getXmlBooleanData(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void setData(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after already sees the new value.
        prefs().edit().putBoolean(key, value).apply();
    }
}
