/*
 * Formats a card number for display as a fixed mask followed by its last four characters.
 */
package com.wellebex.user.a1.activity;

/**
 * 银行卡号的显示：前面遮住，只露尾号四位
 */
public class WellebexUtil {

    /** 遮住的部分 */
    public static String getCardString(String cardNo) {
        return "**** **** **** ";
    }

    public static String getBankCardLastFour(String cardNo) {
        // Null gives an empty string, and a number shorter than four characters is shown whole;
        // for example, "12" stays "12".
        if (cardNo == null || cardNo.length() < 4) {
            return cardNo == null ? "" : cardNo;
        }
        return cardNo.substring(cardNo.length() - 4);
    }
}
