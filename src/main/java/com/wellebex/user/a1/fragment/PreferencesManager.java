/*
 * Reads a boolean from the private preferences file named fileName, returning defValue when the
 * key is absent.
 */
package com.wellebex.user.a1.fragment;

import android.content.Context;

import com.wellebex.core.app.WellebexJTApplication;

/**
 * 按文件名分开保存的偏好设置
 */
public class PreferencesManager {

    /** 用户信息 */
    public static final String USER_INFO = "user_info";

    public static boolean getBooleanValue(String fileName, String key, boolean defValue) {
        return WellebexJTApplication.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE)
                .getBoolean(key, defValue);
    }
}
