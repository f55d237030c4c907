package com.netease.nimlib.auth;

import com.ali.fixHelper;
import com.netease.nimlib.invocation.BaseService;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;

/**
 * Every AuthService method here is native; none has a Java body.
 */
public class AuthServiceImpl extends BaseService implements AuthService {

    static {
        // Runs once at class initialisation, before any method here can run.
        fixHelper.fixfunc(new int[]{1191, 1192, 1193, 1194, 1195});
    }

    @Override
    public native int getKickedClientType();

    @Override
    public native boolean openLocalCache(String uid);

    @Override
    public native AbortableFuture login(LoginInfo loginInfo);

    @Override
    public native void logout();

    @Override
    public native InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
