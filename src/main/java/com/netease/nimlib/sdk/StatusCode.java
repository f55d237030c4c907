/*
 * Enum of connection and login states, with one query for the two states that turn off auto login.
 */
package com.netease.nimlib.sdk;

/**
 * 在线状态
 */
public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    CONNECTING,
    LOGINING,
    LOGINED,
    KICKOUT,
    PWD_ERROR;

    /** 被踢或密码错时不再自动登录 */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
