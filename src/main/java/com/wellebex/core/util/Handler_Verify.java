package com.wellebex.core.util;

import java.util.List;

/**
 * 校验工具
 */
public class Handler_Verify {

    private static final int[] CARD_WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CARD_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * True when the list is null or holds no element.
     */
    public static boolean isListTNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 身份证号校验: 15 digits, or 17 digits and the check character of GB 11643.
     */
    public static boolean vaildCardId(String cardId) {
        if (cardId == null) {
            return false;
        }
        if (cardId.matches("\\d{15}")) {
            return true;
        }
        if (!cardId.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (cardId.charAt(i) - '0') * CARD_WEIGHT[i];
        }
        return Character.toUpperCase(cardId.charAt(17)) == CARD_CHECK[sum % 11];
    }
}
