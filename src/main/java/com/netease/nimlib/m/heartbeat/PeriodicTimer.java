package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;

/**
 * Implements only the two a() hooks; subclasses still supply b() and c().
 */
public abstract class PeriodicTimer extends TimerBase {

    static {
        fixHelper.fixfunc(new int[]{12401, 12402});
    }

    @Override
    protected final native void a();

    @Override
    protected final native void a(long interval);
}
