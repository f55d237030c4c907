package com.netease.nimlib.retry;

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
     * Pending retry tasks keyed by int id. SparseArray is not synchronized, so every access must
     * come from one thread or be guarded.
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
        // Ids are handed out from 0 upward.
        nextId = new AtomicInteger(0);
        // getMainLooper() is called on this context, so NimSdkContext must be set before a
        // scheduler is constructed.
        handler = ThreadManager.createMainHandler(NimSdkContext.getContext());
    }

    private native RetryTask d(BaseProcessor processor);

    final native void a(RetryTask task, boolean block);

    public native void a();

    private native boolean a(String tag);

    @Override
    public native boolean a(BaseProcessor processor);

    @Override
    public native boolean b(BaseProcessor processor);

    public native Payload c(BaseProcessor processor);

    public native void b();

    public final native void c();

    private native RetryTask a(int id);

    private native RetryTask b(int id);

    private native List<RetryTask> d();

    /**
     * Wraps one RetryPolicy so it can be scheduled as a Runnable.
     */
    private final class RetryTask implements Runnable {
        RetryPolicy task;

        static {
            fixHelper.fixfunc(new int[]{5481, 5482});
        }

        RetryTask(RetryPolicy task) {
            this.task = task;
        }

        public final native int a();

        @Override
        public final native void run();
    }

    public native boolean a(RetryPolicy policy);
}
