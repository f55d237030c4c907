/*
 * Implements AuthService on top of the AuthRequestHandler singleton, the session controller and
 * the plugin manager. login saves the LoginInfo in shared SDK state, opens that account's local
 * store and registers a LoginTask as the handler's pending request, then returns that task as the
 * future. relogin later drives the handler's login. logout clears the same pieces, and
 * kickOtherClient runs through a fresh AuthNotifyHandler whose Transaction is the returned future.
 */
package com.netease.nimlib.auth;

import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.session.OnlineClientInfo;
import com.netease.nimlib.plugin.PluginManager;
import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.m.a.payload.StringPayload;
import android.text.TextUtils;
import com.netease.nimlib.invocation.Transaction;

import com.ali.fixHelper;
import com.netease.nimlib.invocation.BaseService;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;

/**
 * The AuthService the app logs in and out through.
 */
public class AuthServiceImpl extends BaseService implements AuthService {

    static {
        fixHelper.fixfunc(new int[]{1191, 1192, 1193, 1194, 1195});
    }

    /**
     * 链路通了：用保存的登录信息登录（SessionController 调用）
     */
    public static void relogin() {
        AuthRequestHandler.getInstance().login();
    }

    @Override
    public int getKickedClientType() {
        return NimSdkContext.getState().kickedClientType;
    }

    @Override
    public boolean openLocalCache(String uid) {
        // 打开帐号 uid 的本地库
        return !TextUtils.isEmpty(uid) && PluginManager.getInstance().a(NimSdkContext.getContext(), uid);
    }

    @Override
    public AbortableFuture login(LoginInfo loginInfo) {
        // 记下登录信息，连上链路后登录；结果交给返回的 LoginTask
        SessionController controller = SessionController.getInstance();
        controller.d();
        LoginTask task = new LoginTask(this, loginInfo);
        NimSdkContext.getState().loginInfo = loginInfo;
        openLocalCache(loginInfo.getAccount());
        // LoginTask.abort calls logout, which sets this pending slot back to null.
        AuthRequestHandler.getInstance().setPending(task);
        controller.b();
        return task;
    }

    @Override
    public void logout() {
        // 告诉服务器，断开，清掉登录信息与帐号数据
        String account = NimSdkContext.getAccount();
        // With no account or no live link the notice is skipped, but the local cleanup below still
        // runs.
        if (account != null && SessionController.getInstance().networkBridge.isConnected()) {
            SessionController.getInstance().send(new StringPayload(account));
        }
        AuthRequestHandler.getInstance().setPending(null);
        SessionController.getInstance().d();
        SessionController.logout();
        PluginManager.getInstance().b();
    }

    @Override
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        Transaction<Void> transaction = new Transaction<>();
        // The cast throws ClassCastException unless client is an OnlineClientInfo.
        new AuthNotifyHandler().kick((OnlineClientInfo) client, transaction);
        return transaction;
    }
}
