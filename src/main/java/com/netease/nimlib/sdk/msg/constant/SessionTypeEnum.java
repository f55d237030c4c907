/*
 * Two session kinds. typeOfValue returns Team only for 8 and P2P for every other value, including
 * unknown ones.
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * 会话类型；value 是消息记录 tag 1 的值
 */
public enum SessionTypeEnum {
    P2P(7),
    Team(8);

    private final int value;

    SessionTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static SessionTypeEnum typeOfValue(int value) {
        return value == Team.value ? Team : P2P;
    }
}
