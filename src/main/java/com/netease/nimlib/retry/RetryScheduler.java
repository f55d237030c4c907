/*
 * Tracks requests that wait for replies in a SparseArray keyed by packet sequence number. Each
 * request is wrapped in a RetryTask, which is also the timeout Runnable posted on a main-looper
 * Handler. a(policy) registers a request and sends it. a(processor) matches an incoming reply and
 * hands it to the policy. A timeout or a failed send goes through a(task, block), which resends
 * while the budget allows and otherwise fails the request. a() and b() react to the link going
 * away, and c() resends after login. All map access is synchronized on tasks.
 */
package com.netease.nimlib.retry;

import java.util.ArrayList;
import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.session.SessionController;

import android.os.Handler;
import android.util.SparseArray;

import com.ali.fixHelper;
import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.thread.ThreadManager;
import com.netease.nimlib.protocol.handler.RequestHandler;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.message.base.BaseProcessor;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 重试任务调度（保存了重试任务的队列）
 */
public class RetryScheduler implements RequestHandler {
    /**
     * Keyed by the request packet's seqNo. A second request with the same seqNo replaces the
     * earlier entry; the earlier timeout stays posted but does nothing, because a(task, block)
     * checks identity.
     */
    private final SparseArray<RetryTask> tasks = new SparseArray<>();
    private final int minPriority;
    private final int maxPriority;
    private AtomicInteger nextId;
    private Handler handler;

    static {
        fixHelper.fixfunc(new int[]{11373, 11374, 11375, 11376, 11377, 11378, 11379, 11380, 11381, 11382, 11383, 11384,
                11385});
    }

    public RetryScheduler() {
        minPriority = 0;
        maxPriority = 1;
        nextId = new AtomicInteger(0);
        handler = ThreadManager.createMainHandler(NimSdkContext.getContext());
    }

    private RetryTask d(BaseProcessor processor) {
        // 找出并取走等这个应答的请求：序号、sid、cid 都对上
        Packet header = processor.config;
        synchronized (tasks) {
            RetryTask task = tasks.get(header.seqNo);
            if (task == null) {
                return null;
            }
            Packet request = task.task.b().getPacket();
            // A reply whose seqNo belongs to a request of a different type or subtype is not
            // matched; the request stays pending and null is returned.
            if (request.type != header.type || request.subtype != header.subtype) {
                return null;
            }
            // Removing the entry and its posted timeout under one lock means an answered request
            // can no longer time out.
            tasks.remove(header.seqNo);
            handler.removeCallbacks(task);
            return task;
        }
    }

    final void a(RetryTask task, boolean block) {
        // 超时（block 为 true）或要重发：预算内重发，否则以失败码结束
        synchronized (tasks) {
            // The identity check drops stale calls: a timeout for a task that was already
            // answered, failed or replaced finds a different entry or none and returns.
            if (tasks.get(task.a()) != task) {
                return;
            }
            handler.removeCallbacks(task);
            // This spends one retry; with FAST's 2 retries a request is sent up to three times
            // before it fails.
            if (task.task.a()) {
                NimLog.info("retry", "resend " + task.task.b().getPacket());
                // If the link is down or send returns false, the task stays in the map with no
                // timeout posted, so it waits for c() after re-login or for a() or b() to fail it.
                if (a("resend") && SessionController.getInstance().networkBridge.send(task.task.b()) && task.task.c() > 0) {
                    handler.postDelayed(task, task.task.c());
                }
                return;
            }
            tasks.remove(task.a());
        }
        // The failure is delivered after the lock is released, so callbacks run without holding
        // tasks. A timeout (block true) gives RES_ETIMEOUT and a failed send gives
        // RES_ECONNECTION.
        task.task.a((short) (block ? ResponseCode.RES_ETIMEOUT : ResponseCode.RES_ECONNECTION));
    }

    public void a() {
        // 全部在途请求以断链失败（登出、被踢、密码错）
        for (RetryTask task : d()) {
            synchronized (tasks) {
                if (tasks.get(task.a()) != task) {
                    continue;
                }
                tasks.remove(task.a());
                handler.removeCallbacks(task);
            }
            task.task.a((short) ResponseCode.RES_ECONNECTION);
        }
    }

    private boolean a(String tag) {
        // 链路可用吗
        boolean ready = SessionController.getInstance().networkBridge.isConnected();
        if (!ready) {
            NimLog.info("retry", tag + ": link not ready");
        }
        return ready;
    }

    @Override
    public boolean a(BaseProcessor processor) {
        // Returns true only when a waiting request matched this reply and was removed;
        // handleResult then runs outside the lock.
        RetryTask task = d(processor);
        if (task == null) {
            return false;
        }
        task.task.handleResult(processor);
        return true;
    }

    @Override
    public boolean b(BaseProcessor processor) {
        synchronized (tasks) {
            // This compares only seqNo, unlike d(processor), which also compares type and subtype,
            // so it can return true for a reply that a(processor) would not match.
            return tasks.get(processor.config.seqNo) != null;
        }
    }

    public Payload c(BaseProcessor processor) {
        // 这个应答所答的请求
        synchronized (tasks) {
            // This also matches on seqNo alone and leaves the entry in place.
            RetryTask task = tasks.get(processor.config.seqNo);
            return task == null ? null : task.task.b();
        }
    }

    public void b() {
        // 链路断了：还能重发的等重新登录，其余以断链失败
        for (RetryTask task : d()) {
            synchronized (tasks) {
                if (tasks.get(task.a()) != task) {
                    continue;
                }
                handler.removeCallbacks(task);
                // Spends one retry to decide whether the request may wait for re-login. With a
                // copy of DEFAULT (0 retries) the request fails at once; with FAST it drops to 1
                // and stays in the map with no timeout.
                if (task.task.a()) {
                    continue;
                }
                tasks.remove(task.a());
            }
            task.task.a((short) ResponseCode.RES_ECONNECTION);
        }
    }

    public final void c() {
        // 重新登录了：把等着的请求重发（登录请求本身除外）
        for (RetryTask task : d()) {
            Packet header = task.task.b().getPacket();
            // Resending here spends no retry and skips the link check in a(String); the timeout is
            // posted again only when send succeeds and c() is positive.
            if (header.type == 2 && header.subtype == 2) {
                continue;
            }
            handler.removeCallbacks(task);
            if (SessionController.getInstance().networkBridge.send(task.task.b()) && task.task.c() > 0) {
                handler.postDelayed(task, task.task.c());
            }
        }
    }

    private RetryTask a(int id) {
        synchronized (tasks) {
            return tasks.get(id);
        }
    }

    /**
     * Removes and returns the entry in one locked step; an absent id gives null and leaves the map
     * unchanged.
     */
    private RetryTask b(int id) {
        synchronized (tasks) {
            RetryTask task = tasks.get(id);
            tasks.remove(id);
            return task;
        }
    }

    /**
     * Copies the values under the lock so that callers can change tasks while iterating; the order
     * follows SparseArray's ascending keys.
     */
    private List<RetryTask> d() {
        List<RetryTask> list = new ArrayList<>();
        synchronized (tasks) {
            for (int i = 0; i < tasks.size(); i++) {
                list.add(tasks.valueAt(i));
            }
        }
        return list;
    }

    /**
     * Wraps one RetryPolicy. The same object is both the map value and the posted timeout, so
     * removeCallbacks(task) cancels exactly this request's timeout.
     */
    private final class RetryTask implements Runnable {
        RetryPolicy task;

        static {
            fixHelper.fixfunc(new int[]{5481, 5482});
        }

        RetryTask(RetryPolicy task) {
            this.task = task;
        }

        /**
         * The key is read from the packet on each call, so the packet's seqNo must not change
         * while the task is registered, or lookups through a() miss the entry.
         */
        public final int a() {
            return task.b().getPacket().seqNo;
        }

        @Override
        public final void run() {
            // 等应答超时
            RetryScheduler.this.a(this, true);
        }
    }

    public boolean a(RetryPolicy policy) {
        // 登记并发出；链路不通时能重发的等重新登录，否则立即以断链失败
        RetryTask task = new RetryTask(policy);
        nextId.incrementAndGet();
        // The task is put in the map before sending, so a reply that arrives quickly can already
        // be matched.
        synchronized (tasks) {
            tasks.put(task.a(), task);
        }
        boolean sent = a("send") && SessionController.getInstance().networkBridge.send(policy.b());
        if (sent) {
            // When c() is 0, no timeout is posted, and the request waits until a reply arrives or
            // a link event handles it.
            if (policy.c() > 0) {
                handler.postDelayed(task, policy.c());
            }
            return true;
        }
        // With DEFAULT's 0 retries the task is removed and fails with RES_ECONNECTION; with
        // retries left it spends one and either sends again or waits for re-login.
        a(task, false);
        return false;
    }
}
