package com.netease.nimlib.session;

import com.ali.fixHelper;
import com.netease.nimlib.NimCache;
import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.net.NetworkBridge;
import com.netease.nimlib.observer.AckSender;
import com.netease.nimlib.observer.ObserverDispatcher;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.service.ServiceRegistry;
import com.netease.nimlib.session.event.CallbackRequestHandler;
import com.netease.nimlib.session.event.ProcessorCallback;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.retry.RetryBudget;
import com.netease.nimlib.retry.RetryPolicy;
import com.netease.nimlib.retry.RetryScheduler;
import com.netease.nimlib.thread.ExecutorManager;
import com.netease.nimlib.worker.Heartbeat;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 会话层控制
 *
 */
public final class SessionController {

    private static SessionController instance;

    /**
     * 网络桥接对象
     */
    public NetworkBridge networkBridge = new NetworkBridge(NimSdkContext.getContext());
    public RetryScheduler eventNotifier = new RetryScheduler();
    private ExecutorManager responseLogger = new ExecutorManager("Response", ExecutorManager.DEFAULT_CONFIG, false);
    private ProcessorCallback callback = new SessionCallback(this);
    /**
     * Must stay after responseLogger and callback: field initializers run in textual order, and
     * moving this line above them would pass nulls.
     */
    public CallbackRequestHandler dispatcher = new CallbackRequestHandler(responseLogger, callback);
    public AckSender ackSender;
    /**
     * Begins at 1000; atomic, so concurrent updates are not lost.
     */
    private AtomicInteger sequence = new AtomicInteger(1000);
    private Heartbeat.Listener listener;

    static {
        fixHelper.fixfunc(new int[]{7170, 7171, 7172, 7173, 7174, 7175, 7176, 7177, 7178});
        // Runs after fixfunc, so the singleton is built only once the class's static setup has
        // run.
        __clinit__();
    }

    static void __clinit__() {
        // Construction reads NimSdkContext.getContext() once, when this class is first
        // initialized.
        instance = new SessionController();
    }

    /**
     * 获取实例
     */
    public static SessionController getInstance() {
        return instance;
    }

    /**
     * 通知登录的其他端的在线客户端
     */
    public static void notifyOtherClients(ArrayList<OnlineClientInfo> list) {
        // The cache is updated before dispatch, so observers that query NimCache see the same
        // list.
        NimCache.setOnlineClients(list);
        // The event name is the observer's simple class name plus "/observeOtherClients".
        ObserverDispatcher.dispatch(AuthServiceObserver.class.getSimpleName() + "/observeOtherClients", list);
    }

    /**
     * 注销（内存数据操作）
     */
    public static void logout() {
        releaseResources();
        NimSdkContext.getState().loginInfo = null;
    }

    /**
     * 释放资源
     */
    private static void releaseResources() {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        if (registry.primary != null) {
            registry.primary.release();
            // Cleared after release, so a repeated call skips it.
            registry.primary = null;
        }
        if (registry.secondary != null) {
            registry.secondary.release();
            registry.secondary = null;
        }
    }

    public native void a(BaseProcessor.Snapshot snapshot);

    public native void a(short s);

    public native void a(boolean z);

    public native boolean a(Payload payload);

    public native boolean a(Payload payload, RetryBudget eventHandler);

    public native boolean a(RetryPolicy result);

    public native void b();

    public native void d();

    public native void e();
}
