/*
 * Runs a tick that reschedules itself on the shared "Heartbeat" handler. start posts the first
 * tick one interval ahead, and each tick calls a() and then posts itself again.
 */
package com.netease.nimlib.worker;

import android.os.Handler;

import com.netease.nimlib.thread.ThreadManager;

/**
 * 会话层的定时：登录后每个周期调 listener.a()（检查在途请求），stop 时调 listener.b()
 */
public final class Heartbeat {
    private final Listener listener;
    private final long interval;
    private final Handler handler = ThreadManager.getInstance().getHandler("Heartbeat");
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            listener.a();
            handler.postDelayed(this, interval);
        }
    };

    public interface Listener {
        void a();

        void b();
    }

    public Heartbeat(Listener listener, long interval) {
        this.listener = listener;
        this.interval = interval;
    }

    public void start() {
        // Removing the pending tick first means calling start twice still leaves only one chain of
        // ticks.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, interval);
    }

    public void stop() {
        // Dropping the pending tick ends the chain; b() is called even if start never ran.
        handler.removeCallbacks(tick);
        listener.b();
    }
}
