/*
 * Retry policy around a BasePayload. It reports each result to MsgServiceImpl.onSendResult, keyed
 * by body attribute 10, and refuses a retry once that key is in DedupCache's secondaryKeys.
 */
package com.netease.nimlib.payload.session;

import com.netease.nimlib.msg.MsgServiceImpl;
import com.netease.nimlib.receipt.DedupCache;

import com.ali.fixHelper;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.retry.RetryBudget;
import com.netease.nimlib.protocol.attribute.SparseAttributes;

public final class SendPayload extends BoundRetryPolicy {
    private SparseAttributes body;

    public SendPayload(BasePayload payload, RetryBudget budget) {
        super(payload, budget);
        // The body reference is taken once at construction, so assigning a new payload.body later
        // is not seen here.
        this.body = payload.body;
    }

    @Override
    public final void handleResult(BaseProcessor processor) {
        MsgServiceImpl.onSendResult(body.getString(10), processor);
    }

    @Override
    public final boolean a() {
        // 发消息：预算内重发，已撤回的不再发
        return !DedupCache.getInstance().secondaryKeys.contains(body.getString(10)) && super.a();
    }

    static {
        fixHelper.fixfunc(new int[]{8330, 8331});
    }
}
