/*
 * Immutable event holding two account strings. The constructor accepts any values, so either
 * string may be null.
 */
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

/**
 * 黑名单变了：addedAccount 被拉黑，removedAccount 被移出
 */
public class BlackListChangedNotify implements Serializable {
    private final String addedAccount;
    private final String removedAccount;

    public BlackListChangedNotify(String addedAccount, String removedAccount) {
        this.addedAccount = addedAccount;
        this.removedAccount = removedAccount;
    }

    public String getAddedAccount() {
        return addedAccount;
    }

    public String getRemovedAccount() {
        return removedAccount;
    }
}
