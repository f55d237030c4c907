/*
 * Immutable pair of a session id and a time, set once in the constructor with no checks.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/**
 * 已读回执：对方读到了 time 及以前的消息
 */
public class MessageReceipt implements Serializable {
    private final String sessionId;
    private final long time;

    public MessageReceipt(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}
