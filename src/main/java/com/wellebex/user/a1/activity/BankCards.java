/*
 * Finds a card number's bank code by matching its leading six digits against a fixed prefix table;
 * the codes it returns are the ones BankCardUtil can name.
 */
package com.wellebex.user.a1.activity;

/**
 * 由卡号前六位（发卡行识别码）得出银行代码
 */
public class BankCards {

    private static final String[][] BINS = {
            {"622202", "ICBC"}, {"621226", "ICBC"},
            {"622848", "ABC"}, {"622845", "ABC"},
            {"621700", "CCB"}, {"436742", "CCB"},
            {"621661", "BOC"}, {"456351", "BOC"},
            {"622588", "CMB"}, {"621483", "CMB"},
            {"622260", "BCOM"}, {"622262", "BCOM"},
    };

    /** 未识别时为空串 */
    public static String getBankCode(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        // Table order decides, since the first matching prefix wins; only the start of the string
        // is checked, so a number of any length that begins with a listed prefix matches.
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                return bin[1];
            }
        }
        return "";
    }
}
