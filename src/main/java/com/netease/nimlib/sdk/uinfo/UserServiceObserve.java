/*
 * Declares how callers subscribe to, or unsubscribe from, notices that user profiles changed; each
 * notice carries a list of UserInfoEntry.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.friend.UserInfoEntry;
import com.netease.nimlib.sdk.Observer;

import java.util.List;

/**
 * 用户资料的通知
 */
public interface UserServiceObserve {
    void observeUserInfoUpdate(Observer<List<UserInfoEntry>> observer, boolean register);
}
