/*
 * Two static flags, both false unless set, read back by isTest and isPre.
 */
package com.netease.nimlib.config;

/**
 * 服务器环境：测试、预发布或正式（默认正式）
 */
public final class SdkEnvironment {
    public static boolean test;
    public static boolean pre;

    private SdkEnvironment() {
    }

    public static boolean isTest() {
        return test;
    }

    public static boolean isPre() {
        return pre;
    }
}
