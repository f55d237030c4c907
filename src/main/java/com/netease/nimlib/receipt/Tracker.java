/*
 * Keeps the largest time passed to update, starting at 0. Smaller or equal times are ignored.
 */
package com.netease.nimlib.receipt;

/**
 * 记下收到的最新消息时间（离线同步的时间标记）
 */
public final class Tracker {
    private long latest;

    public synchronized void update(long time) {
        if (time > latest) {
            latest = time;
        }
    }

    public synchronized long latest() {
        return latest;
    }
}
