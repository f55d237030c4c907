package com.netease.nimlib.retry;

import com.ali.fixHelper;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;

public abstract class RetryPolicy
{
    final RetryBudget budget;
    boolean cancelled = false;

    static
    {
        fixHelper.fixfunc(new int[]{11310, 11311, 11312});
    }

    public final native int c();

    public native void a(short status);

    public RetryPolicy(RetryBudget budget)
    {
        // Keeps its own copy so changes to a shared preset never leak in; a null budget stays
        // null.
        this.budget = budget == null ? null : new RetryBudget(budget);
    }

    public abstract void a(BaseProcessor result);

    public native boolean a();

    public abstract Payload b();
}
