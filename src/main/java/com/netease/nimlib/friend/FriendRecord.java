/*
 * Holds one account's mute and blacklist flags plus its creation and update times. FriendHelper
 * creates these records and saves them through FriendRecordCache.
 */
package com.netease.nimlib.friend;

import com.ali.fixHelper;

/**
 * 封装了好友与好友间的其他信息，包含：是否为通知免打扰联系人(是否接收指定联系人消息)、是否为黑名单等字段信息
 */
public final class FriendRecord {
    public String account;
    /**
     * Stored as ints, and the two checks below treat only 1 as true, so any other value means off.
     */
    int muted;
    int blacklisted;
    long createTime;
    long updateTime;

    static {
        fixHelper.fixfunc(new int[]{5085, 5086});
    }

    public FriendRecord() {
    }

    public FriendRecord(String account, int muted, int blacklisted, long createTime, long updateTime) {
        this.account = account;
        this.muted = muted;
        this.blacklisted = blacklisted;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    
    public final boolean isBlacklisted() {
        return blacklisted == 1;
    }

    
    public final boolean isMuted() {
        return muted == 1;
    }
}
