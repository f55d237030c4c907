/*
 * Null-tolerant string checks: blank means null or nothing left after trim, and equals treats two
 * nulls as equal.
 */
package com.wellebex.user.a1.fragment;

/**
 * 字符串判断
 */
public class StringUtils {

    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean equals(String one, String two) {
        return one == null ? two == null : one.equals(two);
    }
}
