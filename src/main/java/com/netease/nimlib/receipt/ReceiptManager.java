/*
 * Tracks the latest read-receipt time per session and notifies observers only of receipts newer
 * than what it has already seen. b(List) filters receipts through a and records each one that
 * passes with b(MessageReceipt). a(List) first stores synced entries by session in receiptsByKey,
 * then runs them through the same filter.
 */
package com.netease.nimlib.receipt;

import java.util.ArrayList;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.observer.ObserverDispatcher;

import com.ali.fixHelper;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ReceiptManager {
    public Map<String, Long> lastReadTimes = new ConcurrentHashMap<>();
    public Map<String, ReceiptEntry> receiptsByKey = new ConcurrentHashMap<>();

    static {
        fixHelper.fixfunc(new int[]{9404, 9405, 9406, 9407});
    }

    public final void a(List<ReceiptEntry> list) {
        // 同步来的已读回执
        List<MessageReceipt> receipts = new ArrayList<>();
        for (ReceiptEntry entry : list) {
            // A later entry for the same session overwrites an earlier one in receiptsByKey.
            receiptsByKey.put(entry.sessionId, entry);
            receipts.add(new MessageReceipt(entry.sessionId, entry.time));
        }
        b(receipts);
    }

    public final boolean a(MessageReceipt messageReceipt) {
        // 比已知的新才算
        Long known = lastReadTimes.get(messageReceipt.getSessionId());
        return known == null || messageReceipt.getTime() > known;
    }

    public final void b(MessageReceipt messageReceipt) {
        lastReadTimes.put(messageReceipt.getSessionId(), messageReceipt.getTime());
    }

    public final void b(List<MessageReceipt> list) {
        List<MessageReceipt> fresh = new ArrayList<>();
        for (MessageReceipt receipt : list) {
            // Example: with a known time of 100 and receipts at 90 and 150, only 150 passes, is
            // recorded and is dispatched; a second 150 in the same list then fails the strict
            // comparison.
            if (a(receipt)) {
                b(receipt);
                fresh.add(receipt);
            }
        }
        if (!fresh.isEmpty()) {
            ObserverDispatcher.dispatch(MsgServiceObserve.class.getSimpleName() + "/observeMessageReceipt", fresh);
        }
    }

    /**
     * The holder class delays building the instance until SingletonHolder is first used.
     */
    public static final class SingletonHolder {
        public static final ReceiptManager instance = new ReceiptManager();
    }
}
