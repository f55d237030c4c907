/*
 * Observers registered here receive a StatusCode, or a list of OnlineClient, on each event.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

/**
 * 登录相关的通知；由 NIMClient.getService 得到，register 为 false 时注销
 */
public interface AuthServiceObserver {
    void observeOnlineStatus(Observer<StatusCode> observer, boolean register);

    void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register);
}
