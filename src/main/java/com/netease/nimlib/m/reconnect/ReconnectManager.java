/*
 * Schedules reconnect attempts through its Callback. a() starts watching connectivity, and b()
 * arms a one-shot timer whose ReconnectTask counts a retry and calls c(). c() fires onReconnect
 * when running and ready, and a(boolean) cancels the timer and then resets the count or stops.
 * Network changes arrive through access$11600, which chooses between waiting for that timer and
 * reconnecting now.
 */
package com.netease.nimlib.m.reconnect;

import android.net.ConnectivityManager;
import android.content.IntentFilter;

import android.os.SystemClock;

import com.ali.fixHelper;
import com.netease.nimlib.SdkContext;
import com.netease.nimlib.protocol.lbs.LbsManager;
import com.netease.nimlib.log.LogUtil;
import com.netease.nimlib.util.NetworkUtil;

import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReconnectManager  {
    private final int initialState = 0;
    private final int connectedState = 1;

    Callback callback;
    public AtomicBoolean running;
    public Timer timer;
    public AtomicInteger retryCount = new AtomicInteger();
    private boolean networkAvailable = false;
    public AtomicInteger attempts = new AtomicInteger(0);
    public NetworkMonitor connectivityMonitor;
    public long lastActiveTime = SystemClock.elapsedRealtime();

    static {
        fixHelper.fixfunc(new int[]{6584, 6585, 6586, 6587, 6588});
    }

    public ReconnectManager(Callback callback) {
        this.running = new AtomicBoolean(true);
        this.callback = callback;
    }

    // 网络状态变化：网络可用或状态改变时重置LBS；后台且未超时则等待重连定时器，否则直接重连
    static void access$11600(ReconnectManager manager) {
        boolean timedOut = SystemClock.elapsedRealtime() - manager.lastActiveTime > 900L;
        boolean wasAvailable = manager.networkAvailable;
        manager.networkAvailable = NetworkUtil.isNetworkAvailable(SdkContext.getContext());
        if (manager.networkAvailable || wasAvailable != manager.networkAvailable) {
            LbsManager.getInstance().reset();
        }
        // Example: a timer is armed, retryCount is 1 and c() ran 400 ms ago, so the change waits.
        // With retryCount 3, or 900 ms after the last a(boolean) or c(), it reconnects now. The
        // timer field stays set after its task fires until a(boolean) clears it.
        if (manager.timer != null && !manager.d() && !timedOut) {
            LogUtil.info("core", "background mode, wait for reconnect timer");
        } else {
            LogUtil.info("core", "network available, do reconnect directly...");
            manager.c();
        }
    }

    public final void a() {
        // 开始看网络变化
        running.set(true);
        if (connectivityMonitor == null) {
            connectivityMonitor = new NetworkMonitor(SdkContext.getContext(), new ReconnectListener(this));
            // Availability is sampled before the receiver is registered, so the first change
            // compares against it; later calls only set running.
            networkAvailable = NetworkUtil.isNetworkAvailable(SdkContext.getContext());
            connectivityMonitor.context.registerReceiver(connectivityMonitor.receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }
    public final void a(boolean available) {
        // 链路通了（true）：重置计数；不要链路了（false）：取消重连
        lastActiveTime = SystemClock.elapsedRealtime();
        synchronized (this) {
            if (timer != null) {
                // A cancelled java.util.Timer drops its pending task and cannot schedule again,
                // which is why b() always builds a new one.
                timer.cancel();
                timer = null;
            }
        }
        if (available) {
            retryCount.set(0);
        } else {
            running.set(false);
        }
    }
    public final void b() {
        // 过一会儿重连：0.5 s 起，每次加倍，最长 30 s
        if (!running.get()) {
            return;
        }
        // Examples: retryCount 0 gives 500 ms, 3 gives 4000 ms, and 6 or more gives 32000 ms,
        // which is clipped to 30000.
        long delay = Math.min(500L << Math.min(retryCount.get(), 6), 30000L);
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer("NIM-Reconnect", true);
            timer.schedule(new ReconnectTask(this), delay);
        }
    }
    final boolean c() {
        // 现在重连
        lastActiveTime = SystemClock.elapsedRealtime();
        // lastActiveTime is refreshed even when the attempt is refused, which restarts the 900 ms
        // window checked in access$11600.
        if (!running.get() || !callback.isReady()) {
            return false;
        }
        attempts.incrementAndGet();
        callback.onReconnect();
        return true;
    }
    final boolean d() {
        // 连续失败多次后不再等定时器
        return retryCount.get() > 2;
    }

    public interface Callback {
        boolean isReady();
        void onReconnect();
    }
}
