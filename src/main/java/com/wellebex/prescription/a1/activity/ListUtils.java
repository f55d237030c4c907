/*
 * Treats both a null list and a list with no elements as empty.
 */
package com.wellebex.prescription.a1.activity;

import java.util.List;

/**
 * 列表判断
 */
class ListUtils {

    /**
     * null 或没有元素
     */
    static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
