/*
 * A static ConcurrentHashMap from account to FriendRecord; saveRecords overwrites any existing
 * entry for the same account.
 */
package com.netease.nimlib.friend;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 好友关系（免打扰、黑名单）的内存缓存
 */
public final class FriendRecordCache {
    private static final Map<String, FriendRecord> records = new ConcurrentHashMap<>();

    private FriendRecordCache() {
    }

    public static FriendRecord getRecord(String account) {
        // A null account returns null here, while in saveRecords a record with a null account
        // makes the ConcurrentHashMap throw NullPointerException.
        return account == null ? null : records.get(account);
    }

    public static void saveRecords(List<FriendRecord> list) {
        for (FriendRecord record : list) {
            records.put(record.account, record);
        }
    }
}
