package com.wellebex.referral.a1.activity;

/**
 * 打开消息目标时随扩展字段传递的键
 */
public class NavigationUtil {
    /** 本地消息id（MessageContentResDB.messageId），打开时据此把该消息记为已读 */
    public static final String MESSAGE_ID = "messageId";
}
