/*
 * Adds no fields or methods; only its type sets an emoji message apart from the base entity.
 */
package com.wellebex.multimedia.a1.entity.local;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 表情消息；表情的名字在 content
 */
public class EmojiMessageEntity extends BaseCustomMessageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
