/*
 * Implements TimerBase's scheduling on one daemon java.util.Timer shared by every instance.
 * Heartbeats therefore never keep the JVM alive, and they all run on one thread.
 */
package com.netease.nimlib.m.heartbeat;

import com.ali.fixHelper;

public abstract class PeriodicTimer extends TimerBase {
    private static final java.util.Timer TIMER = new java.util.Timer("NIM-Heartbeat", true);
    private java.util.TimerTask task;

    static {
        fixHelper.fixfunc(new int[]{12401, 12402});
    }

    @Override
    protected final void a() {
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    @Override
    protected final void a(long interval) {
        // A new TimerTask is built each time because a java.util.Timer rejects a task that was
        // already scheduled or cancelled.
        task = new java.util.TimerTask() {
            @Override
            public void run() {
                e();
            }
        };
        TIMER.schedule(task, interval);
    }
}
