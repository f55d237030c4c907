/*
 * Returns fixed configuration numbers; nothing is read from storage.
 */
package com.wellebex.user.a1.fragment;

/**
 * 配置值
 */
public class ConfigUtils {

    /** 新密码的最少位数 */
    public static int getDefaultStartNewCount() {
        return 8;
    }
}
