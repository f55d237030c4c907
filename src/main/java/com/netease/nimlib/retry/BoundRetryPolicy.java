/*
 * A RetryPolicy bound to one Payload: b() returns that payload, and handleResult passes result.f()
 * to the payload's callback. It calls setResult on a Transaction, or onFetched with the processor
 * on a FetchCallback; a callback of any other type receives nothing.
 */
package com.netease.nimlib.retry;

import com.netease.nimlib.event.FetchCallback;
import com.netease.nimlib.invocation.Transaction;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;

/**
 * 保存payload
 */
public class BoundRetryPolicy extends RetryPolicy
{
    public final Payload target;

    static
    {
        fixHelper.fixfunc(new int[]{11274, 11275});
    }

    @Override
    public final Payload b() {
        return target;
    }

    public BoundRetryPolicy(Payload target)
    {
        // Without a budget argument this uses DEFAULT, which means no retries and a 30-second
        // wait; the superclass keeps its own copy.
        this(target, RetryBudget.DEFAULT);
    }

    public BoundRetryPolicy(Payload target, RetryBudget budget)
    {
        super(budget);
        this.target = target;
    }

    @Override
    public void handleResult(BaseProcessor result) {
        // 默认：结果码交给包上的回调
        if (target.callback instanceof Transaction) {
            ((Transaction) target.callback).setResult(result.f(), null);
        } else if (target.callback instanceof FetchCallback) {
            ((FetchCallback) target.callback).onFetched(result.f(), result);
        }
    }
}
