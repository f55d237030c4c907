/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.wellebex.user.a1.fragment;

/**
 * 请求的数据功能不存在（RegTreatyTemp 未带调用方）
 */
public class FeatureNotFoundException extends Exception {

    public FeatureNotFoundException(String message) {
        super(message);
    }
}
