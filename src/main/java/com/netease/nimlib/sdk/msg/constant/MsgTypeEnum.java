/*
 * Message kinds with fixed wire values. The values are not contiguous: 5 and 7 to 9 are skipped.
 */
package com.netease.nimlib.sdk.msg.constant;

/**
 * 消息类型；value 是消息记录 tag 5 的值
 */
public enum MsgTypeEnum {
    text(0),
    image(1),
    audio(2),
    video(3),
    location(4),
    file(6),
    tip(10),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static MsgTypeEnum typeOfValue(int value) {
        for (MsgTypeEnum type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        // Any unknown value maps to text, so a type this enum lacks shows as text.
        return text;
    }
}
