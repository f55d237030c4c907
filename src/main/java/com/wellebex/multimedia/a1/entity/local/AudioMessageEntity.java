/*
 * Holds a voice message's address and length on top of the base message entity. It overrides no
 * toJsonString, so it serializes however the base class does.
 */
package com.wellebex.multimedia.a1.entity.local;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 语音消息；content 为摘要（[语音]）
 */
public class AudioMessageEntity extends BaseCustomMessageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uri;         // 语音地址（下载地址或本机文件）
    private long duration;      // 时长，毫秒

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
