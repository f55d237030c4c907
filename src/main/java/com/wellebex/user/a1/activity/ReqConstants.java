package com.wellebex.user.a1.activity;

/**
 * 页面间传递参数的键
 */
public class ReqConstants {
    /** 审核状态：“1”通过，“0”不通过，其它审核中 */
    public static final String STATE = "state";

    /** 查看大图：小图地址 */
    public static final String UMINIMAGE = "uMinImage";
    /** 查看大图：大图地址 */
    public static final String UMAXIMAGE = "uMaxImage";
    /** 查看大图：图片组 JSON */
    public static final String IMAGEJSONSTR = "imageJsonStr";
}
