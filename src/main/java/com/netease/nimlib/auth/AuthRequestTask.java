/*
 * Wraps a login request payload in the bound retry policy and keeps the account and transaction it
 * belongs to. handleResult hands the response processor, with both of them, to the owning
 * AuthRequestHandler's onLoginResult.
 */
package com.netease.nimlib.auth;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.invocation.Transaction;

final class AuthRequestTask extends BoundRetryPolicy {

    final AuthRequestHandler owner;

    /**
     * Passed back unchanged so the handler knows which account the result is for.
     */
    final String account;

    final Transaction callback;

    static {
        fixHelper.fixfunc(new int[]{5255, 1});
    }

    AuthRequestTask(AuthRequestHandler requestHandler, Payload payload, String account, Transaction callback) {
        super(payload);
        this.owner = requestHandler;
        this.account = account;
        this.callback = callback;
    }

    @Override
    public final void handleResult(BaseProcessor processor) {
        owner.onLoginResult(processor, account, callback);
    }
}
