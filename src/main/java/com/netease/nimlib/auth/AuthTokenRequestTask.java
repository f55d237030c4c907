/*
 * A login request task that also keeps a token. handleResult sends the processor, account and
 * transaction to AuthRequestHandler.onLoginResult, the same result path the plain login request
 * task uses.
 */
package com.netease.nimlib.auth;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.invocation.Transaction;

final class AuthTokenRequestTask extends BoundRetryPolicy {

    final AuthRequestHandler owner;

    final String account;

    final String token;

    final Transaction callback;

    static {
        fixHelper.fixfunc(new int[]{5248, 1});
    }

    /**
     * The payload goes to the retry policy superclass; the other arguments are only stored.
     */
    AuthTokenRequestTask(AuthRequestHandler requestHandler, Payload payload, String account, String token, Transaction oppositeCallback) {
        super(payload);
        this.owner = requestHandler;
        this.account = account;
        this.token = token;
        this.callback = oppositeCallback;
    }

    @Override
    public final void handleResult(BaseProcessor processor) {
        owner.onLoginResult(processor, account, callback);
    }
}
