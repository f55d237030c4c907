package com.netease.nimlib.sdk.msg.constant;

/**
 * 消息状态
 */
public enum MsgStatusEnum {
    /**
     * New SessionMessage objects start as sending.
     */
    sending,
    success,
    fail,
    unread,
    read
}
