package com.wellebex.user.a1.activity;

/**
 * 身份审核页面的请求码/结果码
 */
public class HdsConstants {
    /** 审核不通过后去重新上传证件 */
    public static final int AuditRefuseIdentifyRequestCode = 0x301;
    /** 证件已重新上传 */
    public static final int UserUploadLicenseResultCode = 0x302;

    /** 分页请求不限页数 */
    public static final int PAGE_SIZE_INFINITE = -1;
}
