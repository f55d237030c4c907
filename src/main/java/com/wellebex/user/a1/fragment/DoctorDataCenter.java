/*
 * Lazily created singleton that holds flow state in public fields. It lives as long as the
 * process, and nothing here resets it.
 */
package com.wellebex.user.a1.fragment;

/**
 * 注册/找回密码流程中各页面共用的数据
 */
public class DoctorDataCenter {

    private static DoctorDataCenter instance;

    /** 流程中的手机号 */
    public String userAccount;

    /** 流程：0 注册，1 找回密码 */
    public int callerCode;

    /** 医生简介 */
    public String docResume;

    public static synchronized DoctorDataCenter getInstance() {
        if (instance == null) {
            instance = new DoctorDataCenter();
        }
        return instance;
    }
}
