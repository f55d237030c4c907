/*
 * Implements TimerBase's scheduling on an Android Handler. Each tick posts the single reusable
 * tickTask, which runs TimerBase.e() on the handler's thread.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.thread.ThreadManager;

import android.os.Handler;

import com.ali.fixHelper;

/**
 * 基于Handler的定时器
 */
public abstract class HandlerTimer extends TimerBase {

    private Handler handler;

    private Runnable tickTask = new TickRunnable(this);

    static {
        fixHelper.fixfunc(new int[]{12376, 12377});
    }

    @Override
    protected final void a() {
        if (handler != null) {
            handler.removeCallbacks(tickTask);
        }
    }

    @Override
    protected final void a(long interval) {
        // The Handler is fetched lazily on the first schedule; before that, a() has nothing to
        // remove.
        if (handler == null) {
            handler = ThreadManager.getInstance().getHandler("Heartbeat");
        }
        handler.postDelayed(tickTask, interval);
    }
}
