package com.wellebex.referral.a1.activity;

/**
 * 本地消息的分组与阅读状态
 */
public class MessageDbConstants {
    /** 消息分组：转诊动态（身份 MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL） */
    public static final int MESSAGE_GROUP_TYPE_REFERRAL = 1;
    /** 已读（MessageContentResDB.isRead：0 未读 1 已读） */
    public static final int MESSAGE_STATUS_READ = 1;
}
