/*
 * Immutable pair of account and token with no validation, so either may be null.
 */
package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * 登录信息：帐号与 token
 */
public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }
}
