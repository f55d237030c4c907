/*
 * Login operations. login returns an abortable future, kickOtherClient returns a future with no
 * value, and logout returns nothing.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;

/**
 * 登录服务
 */
public interface AuthService {
    /** 最近一次被踢时，踢人的端的类型 */
    int getKickedClientType();

    boolean openLocalCache(String uid);

    AbortableFuture login(LoginInfo loginInfo);

    void logout();

    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
