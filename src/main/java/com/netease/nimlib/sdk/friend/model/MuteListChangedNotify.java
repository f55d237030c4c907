/*
 * Immutable event pairing an account with a boolean mute flag.
 */
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;

/**
 * 消息提醒开关变了
 */
public class MuteListChangedNotify implements Serializable {
    private final String account;
    /**
     * Fixed at construction, and reported by isMute.
     */
    private final boolean mute;

    public MuteListChangedNotify(String account, boolean mute) {
        this.account = account;
        this.mute = mute;
    }

    public String getAccount() {
        return account;
    }

    public boolean isMute() {
        return mute;
    }
}
