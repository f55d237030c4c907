/*
 * Plain mutable holder. fromProtocol creates a new entry on each call and reads only the two tags.
 */
package com.netease.nimlib.receipt;

import com.netease.nimlib.protocol.attribute.SparseAttributes;

/**
 * 一个会话的已读回执（tag：1 会话 id，2 对方已读到的时间）
 */
public final class ReceiptEntry {
    public String sessionId;
    public long time;

    public static ReceiptEntry fromProtocol(SparseAttributes attributes) {
        ReceiptEntry entry = new ReceiptEntry();
        entry.sessionId = attributes.getString(1);
        entry.time = attributes.getLong(2);
        return entry;
    }
}
