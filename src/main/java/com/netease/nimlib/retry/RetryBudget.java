/*
 * Holds a retry count and a reply timeout in seconds. a() converts the timeout to milliseconds, so
 * 30 gives 30000. The copy constructor lets each RetryPolicy spend retries on a private copy.
 */
package com.netease.nimlib.retry;

import com.ali.fixHelper;

/**
 * 重试时的预算策略（设置了默认，重试和超时时间）
 */
public final class RetryBudget
{
    public static RetryBudget DEFAULT = null;
    public static RetryBudget FAST = null;
    public static RetryBudget SLOW = null;
    public static RetryBudget NONE = null;
    int maxRetries;
    int timeoutSeconds;

    static
    {
        fixHelper.fixfunc(new int[]{11268, 1});
        __clinit__();
    }

    public final int a() {
        // 等待应答的毫秒数
        return timeoutSeconds * 1000;
    }

    public RetryBudget(RetryBudget budget)
    {
        this.maxRetries = budget.maxRetries;
        this.timeoutSeconds = budget.timeoutSeconds;
    }

    public RetryBudget(int maxRetries, int timeoutSeconds)
    {
        this.maxRetries = maxRetries;
        this.timeoutSeconds = timeoutSeconds;
    }

    static void __clinit__()
    {
        // The presets are mutable statics, but RetryPolicy copies them, so its maxRetries
        // decrements never reach these objects. NONE stays null, which RetryPolicy reads as no
        // wait and no retries.
        DEFAULT = new RetryBudget(0, 30);
        FAST = new RetryBudget(2, 15);
        SLOW = new RetryBudget(0, 10);
        NONE = null;
    }
}
