/*
 * Holds the heartbeat logic shared by both timer kinds. a(boolean) starts or stops the timer, and
 * each tick e() either sends a beat through b() and reschedules or declares the link dead through
 * c(). d() marks that data was received.
 */
package com.netease.nimlib.m.heartbeat;

import android.os.SystemClock;

import com.ali.fixHelper;

/**
 * 定时器基类
 */
public abstract class TimerBase {

    protected long interval;
    protected long lastTick;

    protected boolean running;
    /** 心跳周期（毫秒）；三个周期收不到任何包即断开 */
    public static long DEFAULT_INTERVAL = 30000;

    static {
        // Runs once at class initialization, before any method of this class or a subclass
        // can run.
        fixHelper.fixfunc(new int[]{12392, 12393, 12394, 12395});
    }

    protected abstract void a();

    protected abstract void a(long interval);

    public final void a(boolean running) {
        this.running = running;
        if (running) {
            // interval is only defaulted while it is at most zero, so a later change to
            // DEFAULT_INTERVAL does not reach a timer that has started once.
            if (interval <= 0) {
                interval = DEFAULT_INTERVAL;
            }
            lastTick = SystemClock.elapsedRealtime();
            a();
            a(interval);
        } else {
            a();
        }
    }

    protected abstract void b();

    protected abstract void c();

    public final void d() {
        // 收到数据：链路活着
        lastTick = SystemClock.elapsedRealtime();
    }

    public final void e() {
        // 一个周期到了
        if (!running) {
            return;
        }
        // Example with 30000: with no data after lastTick at 0, beats go out at 30, 60 and 90 s,
        // since 90000 is not over 90000. The 120 s tick finds 120000 > 90000 and calls c().
        if (SystemClock.elapsedRealtime() - lastTick > 3 * interval) {
            running = false;
            c();
        } else {
            b();
            a(interval);
        }
    }

    public final void f() {
        // 重新计时
        a();
        if (running) {
            a(interval);
        }
    }
}
