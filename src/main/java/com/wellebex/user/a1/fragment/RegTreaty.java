package com.wellebex.user.a1.fragment;

/**
 * 注册协议的调用方
 */
public class RegTreaty {

    /** 输入手机号页（注册） */
    public static final int CALLER_CODE_USER_REG_PRO_PHONE = 1;
}
