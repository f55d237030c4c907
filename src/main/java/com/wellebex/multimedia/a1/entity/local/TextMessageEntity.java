/*
 * Marks a custom chat message as plain text, adding only a fixed serialization version to the base
 * message entity.
 */
package com.wellebex.multimedia.a1.entity.local;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 文本消息；文字在 content
 */
public class TextMessageEntity extends BaseCustomMessageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
