/*
 * Two static ConcurrentHashMaps keyed by account, one for user info entries and one for friend
 * times.
 */
package com.netease.nimlib.friend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用户资料与好友时间的内存缓存
 */
public final class UserInfoCache {
    private static final Map<String, UserInfoEntry> infos = new ConcurrentHashMap<>();
    private static final Map<String, Long> friendTimes = new ConcurrentHashMap<>();

    private UserInfoCache() {
    }

    public static UserInfoEntry getUserInfo(String account) {
        return account == null ? null : infos.get(account);
    }

    public static void putUserInfo(UserInfoEntry entry) {
        // ConcurrentHashMap rejects null keys, so null entries and entries without an account are
        // ignored rather than stored.
        if (entry != null && entry.account != null) {
            infos.put(entry.account, entry);
        }
    }

    public static long getFriendTime(String account) {
        Long time = account == null ? null : friendTimes.get(account);
        // Unknown or null accounts read as 0.
        return time == null ? 0L : time;
    }
}
