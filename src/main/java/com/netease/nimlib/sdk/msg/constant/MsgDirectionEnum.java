/*
 * Two directions, chosen by SessionMessage from the sender and the current account.
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * 消息方向：Out 是本帐号发出的
 */
public enum MsgDirectionEnum {
    Out,
    In
}
