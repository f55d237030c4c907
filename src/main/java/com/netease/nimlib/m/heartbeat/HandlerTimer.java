package com.netease.nimlib.m.heartbeat;

import android.os.Handler;

import com.ali.fixHelper;

/**
 * 基于Handler的定时器
 */
public abstract class HandlerTimer extends TimerBase {

    private Handler handler;

    /**
     * Created during field initialization and captures this before any subclass constructor body
     * runs.
     */
    private Runnable tickTask = new TickRunnable(this);

    static {
        fixHelper.fixfunc(new int[]{12376, 12377});
    }

    @Override
    protected final native void a();

    @Override
    protected final native void a(long interval);
}
