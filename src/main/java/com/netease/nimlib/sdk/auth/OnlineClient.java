/*
 * Read-only view of another login: client type, IP, login time and OS.
 */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * 同一帐号在其他端的登录
 */
public interface OnlineClient extends Serializable {
    int getClientType();

    String getClientIp();

    long getLoginTime();

    String getOs();
}
