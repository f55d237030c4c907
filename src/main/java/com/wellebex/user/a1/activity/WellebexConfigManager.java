/*
 * Lazily created singleton that stores server config values as strings in the private
 * wellebexConfig preferences file.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.core.app.WellebexJTApplication;

/**
 * 服务器下发的配置值（如最低提现金额 MinCashNum），保存在本地
 */
public class WellebexConfigManager {

    private static WellebexConfigManager instance;

    public static synchronized WellebexConfigManager getInstance() {
        if (instance == null) {
            instance = new WellebexConfigManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        // The preferences are fetched from the application context on every call, so the manager
        // holds no context of its own.
        return WellebexJTApplication.getInstance().getSharedPreferences("wellebexConfig", Context.MODE_PRIVATE);
    }

    public void setConfig(String key, String value) {
        // Under SharedPreferences rules, saving a null value removes the key.
        prefs().edit().putString(key, value).apply();
    }

    public String getConfigString(String key, String defValue) {
        // Returns defValue when the key was never saved.
        return prefs().getString(key, defValue);
    }
}
