package com.wellebex.user.a1.activity;

/**
 * 页面间传递参数的键
 */
public class ReqConstants {
    /** 审核状态：“1”通过，“0”不通过，其它审核中 */
    public static final String STATE = "state";
}
