package com.netease.nimlib.retry;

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
    public final native Payload b();

    /**
     * Uses RetryBudget.DEFAULT, which the base constructor copies, so later edits to DEFAULT do
     * not reach this policy.
     */
    public BoundRetryPolicy(Payload target)
    {
        this(target, RetryBudget.DEFAULT);
    }

    public BoundRetryPolicy(Payload target, RetryBudget budget)
    {
        super(budget);
        this.target = target;
    }

    @Override
    public native void a(BaseProcessor result);
}
