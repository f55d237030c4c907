/*
 * Builds and sends the login packet from the account and token in NimSdkContext's State, and
 * routes replies back through onLoginResult. A manual login parks its Transaction with setPending;
 * the next login() takes it and sends an AuthTokenRequestTask, otherwise it sends an
 * AuthRequestTask with no transaction. Replies for an account that is no longer current are
 * dropped.
 */
package com.netease.nimlib.auth;

import android.os.Build;
import android.text.TextUtils;

import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.invocation.Transaction;
import com.netease.nimlib.m.a.payload.ModelPayload;
import com.netease.nimlib.m.a.schema.ItemListMessage;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.protocol.attribute.SparseAttributes;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.session.SessionController;

/**
 * 登录请求：链路通了以后用保存的帐号与 token 登录（手动登录时带着 LoginTask 的结果）
 */
final class AuthRequestHandler {
    /** 安卓端的类型 */
    static final int CLIENT_TYPE_ANDROID = 1;
    private static final AuthRequestHandler instance = new AuthRequestHandler();
    /** 等待登录结果的手动登录 */
    private Transaction pending;

    static AuthRequestHandler getInstance() {
        return instance;
    }

    synchronized void setPending(Transaction transaction) {
        // Only one manual login waits at a time: a different earlier transaction is finished with
        // RES_ABORTED, and setting the same one again changes nothing.
        if (pending != null && pending != transaction) {
            pending.setResult(ResponseCode.RES_ABORTED, null);
        }
        pending = transaction;
    }

    /** 发登录包 */
    void login() {
        LoginInfo info = NimSdkContext.getState().loginInfo;
        // Without stored login info there is nothing to log in with, so no packet is sent and any
        // pending transaction stays parked.
        if (info == null) {
            return;
        }
        SparseAttributes body = new SparseAttributes();
        body.put(1, info.getAccount());
        body.put(2, info.getToken());
        body.put(3, CLIENT_TYPE_ANDROID);
        body.put(13, Build.MODEL);
        body.put(102, deviceId());
        body.put(103, "Android " + Build.VERSION.RELEASE);
        ModelPayload payload = new ModelPayload();
        payload.payload = body;
        Transaction transaction;
        // Taking and clearing pending under the lock hands each waiting transaction to exactly one
        // login packet.
        synchronized (this) {
            transaction = pending;
            pending = null;
        }
        if (transaction != null) {
            SessionController.getInstance().send(new AuthTokenRequestTask(this, payload, info.getAccount(), info.getToken(), transaction));
        } else {
            SessionController.getInstance().send(new AuthRequestTask(this, payload, info.getAccount(), null));
        }
    }

    /** 登录结果；account 已不是当前帐号时（已登出或换了帐号）丢弃 */
    void onLoginResult(BaseProcessor processor, String account, Transaction transaction) {
        LoginInfo info = NimSdkContext.getState().loginInfo;
        short code = processor.f();
        // Example: a login sent as account A is answered after a switch to B; the reply is
        // discarded without touching session state, and its transaction gets RES_ABORTED.
        if (info == null || !TextUtils.equals(info.getAccount(), account)) {
            if (transaction != null) {
                transaction.setResult(ResponseCode.RES_ABORTED, null);
            }
            return;
        }
        if (code == ResponseCode.RES_SUCCESS && processor instanceof ItemListMessage) {
            SessionController.notifyOtherClients(((ItemListMessage) processor).items);
        }
        SessionController.getInstance().a(code);
        if (transaction != null) {
            transaction.setResult(code, null);
        }
    }

    private static String deviceId() {
        // Mode 0 is Context.MODE_PRIVATE; the id is generated once and then reused across launches
        // because it is persisted, with apply writing it in the background.
        android.content.SharedPreferences preferences = NimSdkContext.getContext().getSharedPreferences("nim_config", 0);
        String id = preferences.getString("k_device_id", null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            preferences.edit().putString("k_device_id", id).apply();
        }
        return id;
    }
}
