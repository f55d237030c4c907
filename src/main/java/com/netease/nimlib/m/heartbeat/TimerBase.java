package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;

/**
 * 定时器基类
 */
public abstract class TimerBase {

    protected long interval;
    protected long lastTick;

    protected boolean running;

    static {
        // Runs once at class initialization, before any native method of this class or a subclass
        // can run.
        fixHelper.fixfunc(new int[]{12392, 12393, 12394, 12395});
    }

    protected abstract void a();

    protected abstract void a(long interval);

    public final native void a(boolean running);

    protected abstract void b();

    protected abstract void c();

    public final native void d();

    public final native void e();

    public final native void f();
}
