/*
 * The abortable future returned by login, tagged with its LoginInfo. Aborting it before completion
 * logs out through the owning service and completes the task with RES_ABORTED and a null result.
 */
package com.netease.nimlib.auth;

import com.netease.nimlib.sdk.ResponseCode;

import com.ali.fixHelper;
import com.netease.nimlib.invocation.AbortableInvocation;
import com.netease.nimlib.sdk.auth.LoginInfo;

final class LoginTask extends AbortableInvocation<LoginInfo> {

    final AuthServiceImpl owner;

    static {
        fixHelper.fixfunc(new int[]{1209, 1});
    }

    LoginTask(AuthServiceImpl requestHandler, LoginInfo tag) {
        super(tag);
        this.owner = requestHandler;
    }

    /**
     * Final.
     */
    @Override
    public final boolean abort() {
        // 中止登录：断开，清掉登录信息
        if (isDone()) {
            // A task that has already finished cannot be aborted.
            return false;
        }
        owner.logout();
        setResult(ResponseCode.RES_ABORTED, null);
        return true;
    }
}
