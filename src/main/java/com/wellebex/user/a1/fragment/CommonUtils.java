/*
 * Keeps only ASCII digits; for example, "a1-b2 3" becomes "123".
 */
package com.wellebex.user.a1.fragment;

/**
 * 文本工具
 */
public class CommonUtils {

    /** 文本中的数字（按原顺序） */
    public static String getNumberText(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[^0-9]", "");
    }
}
