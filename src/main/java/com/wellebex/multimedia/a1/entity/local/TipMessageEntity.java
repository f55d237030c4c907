/*
 * Marks a custom chat message as a centered grey tip, adding only a fixed serialization version to
 * the base message entity.
 */
package com.wellebex.multimedia.a1.entity.local;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 提示消息（居中显示的灰字）；文字在 content
 */
public class TipMessageEntity extends BaseCustomMessageEntity implements Serializable {
    private static final long serialVersionUID = 1L;
}
