/*
 * Binds a kick request payload to the bound retry policy. When a response processor arrives in
 * handleResult, it passes that processor and the stored transaction to the owning
 * AuthNotifyHandler's onKickResult.
 */
package com.netease.nimlib.auth;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.invocation.Transaction;

final class AuthNotifyTask extends BoundRetryPolicy {

    final AuthNotifyHandler owner;

    /**
     * Only forwarded to the handler; this task never completes it itself.
     */
    final Transaction callback;

    static {
        fixHelper.fixfunc(new int[]{5688, 1});
    }

    AuthNotifyTask(AuthNotifyHandler requestHandler, Payload payload, Transaction callback) {
        super(payload);
        this.owner = requestHandler;
        this.callback = callback;
    }

    @Override
    public final void handleResult(BaseProcessor processor) {
        owner.onKickResult(processor, callback);
    }
}
