/*
 * Base class for a request's retry behaviour. It owns a private copy of a RetryBudget: a() spends
 * one retry per call, c() gives the reply wait in milliseconds, and a(status) turns a failure
 * decided locally into a result that is passed to the subclass's handleResult. b() supplies the
 * payload being sent.
 */
package com.netease.nimlib.retry;

import com.netease.nimlib.retry.event.RequestHandler;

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

    public final int c() {
        // 等待应答的毫秒数，0 为不等
        return budget == null ? 0 : budget.a();
    }

    public void a(short status) {
        // 本地得出的失败结果（超时、断链）：按原请求的包头造一个带失败码的结果
        BaseProcessor.Snapshot snapshot = BaseProcessor.Snapshot.copyWithCode(b().getPacket(), status);
        RequestHandler.ResponseFilter result = new RequestHandler.ResponseFilter();
        result.config = snapshot.config;
        handleResult(result);
    }

    public RetryPolicy(RetryBudget budget)
    {
        // A null budget stays null instead of being copied, so c() returns 0 and a() always
        // returns false.
        this.budget = budget == null ? null : new RetryBudget(budget);
    }

    public abstract void handleResult(BaseProcessor result);

    public boolean a() {
        // 还能重发吗（每次重发用掉一次）
        if (cancelled || budget == null || budget.maxRetries <= 0) {
            return false;
        }
        // With a copy of FAST, maxRetries goes 2, 1, 0, so the first two calls return true and the
        // third returns false.
        budget.maxRetries--;
        return true;
    }

    public abstract Payload b();
}
