/*
 * Names the three kinds of chat list: one-to-one, group and read-only history.
 */
package com.wellebex.multimedia.a1.enums;

/**
 * 聊天列表的类型：单聊、群聊、历史记录（只读）
 */
public enum MultimediaChatTypeEnum {
    SINGLE,
    GROUP,
    HISTORY
}
