/*
 * Immutable page of history: the message list, a flag for more pages, and a time cursor for the
 * next request.
 */
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

/**
 * 一页历史消息（新的在前）；time 是本页最早一条的时间，取下一页时作为 beforeTime
 */
public class HistoryResult {
    private final List<IMMessage> messages;
    private final boolean hasMore;
    private final long time;

    public HistoryResult(List<IMMessage> messages, boolean hasMore, long time) {
        // The list is stored as passed, not copied, so later changes to it show through.
        this.messages = messages;
        this.hasMore = hasMore;
        this.time = time;
    }

    public List<IMMessage> getMessages() {
        return messages;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public long getTime() {
        return time;
    }
}
