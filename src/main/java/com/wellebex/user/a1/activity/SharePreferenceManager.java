/*
 * Keeps two values of the identity-authentication flow in a private preferences file of their own,
 * so clearing them leaves other settings untouched.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 身份认证过程中保存的参数（已上传的执业证、是否需要重新获取身份信息）
 */
public class SharePreferenceManager {

    private static final String PREFS = "wellebexAuthIdentity";
    private static final String KEY_NAIL_LICENSE = "nailIdentityLicense";
    private static final String KEY_NEED_IDENTITY = "needGetIdentityInfo";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 已上传的执业证地址 */
    public static String getNailIdentityLicense(Context context) {
        // Null until a URL is saved, and null again after clearing.
        return prefs(context).getString(KEY_NAIL_LICENSE, null);
    }

    public static void saveNailIdentityLicense(Context context, String url) {
        // apply writes to disk in the background; reads see the new value at once.
        prefs(context).edit().putString(KEY_NAIL_LICENSE, url).apply();
    }

    public static boolean needGetIdentityInfo(Context context) {
        // False when the value was never saved or has been cleared.
        return prefs(context).getBoolean(KEY_NEED_IDENTITY, false);
    }

    public static void saveNeedGetIdentityInfo(Context context, boolean need) {
        prefs(context).edit().putBoolean(KEY_NEED_IDENTITY, need).apply();
    }

    /** 清除认证过程中保存的参数 */
    public static void clearAuthIdentityParams(Context context) {
        // Removes both keys, so the getters return their defaults, null and false.
        prefs(context).edit().clear().apply();
    }
}
