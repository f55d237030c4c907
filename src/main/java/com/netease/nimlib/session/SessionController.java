/*
 * Coordinates the client session: connecting, login, reconnection, sending and receiving. b()
 * connects the network bridge, a(boolean) reacts to link changes by logging in through e() or
 * marking the session broken, and a(short) applies the login result, starting the heartbeat and
 * offline sync on success. Outgoing payloads that expect a result get a sequence number and go
 * through the RetryScheduler, others go straight to the bridge. Incoming snapshots go to the
 * dispatcher, which runs on the "Response" executor and reports back through SessionCallback;
 * status lives in NimSdkContext's state and changes are published to observers.
 */
package com.netease.nimlib.session;

import com.netease.nimlib.auth.AuthServiceImpl;
import com.netease.nimlib.retry.BoundRetryPolicy;
import com.netease.nimlib.protocol.ConfigStore;
import com.netease.nimlib.payload.collection.CountMapPayload;
import java.util.HashMap;
import java.util.Map;
import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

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

    /**
     * Set by the static initializer when the class initializes, which is what getInstance returns.
     */
    private static SessionController instance;

    /**
     * 网络桥接对象
     */
    public NetworkBridge networkBridge = new NetworkBridge(NimSdkContext.getContext());
    public RetryScheduler eventNotifier = new RetryScheduler();
    /**
     * Shared by the dispatcher and afterReceived, so tasks from both land on the same executor.
     */
    private ExecutorManager responseLogger = new ExecutorManager("Response", ExecutorManager.singleExecutor, false);
    private ProcessorCallback callback = new SessionCallback(this);
    /**
     * Declared after callback because field initializers run top to bottom; moving it above would
     * pass a null callback.
     */
    public CallbackRequestHandler dispatcher = new CallbackRequestHandler(responseLogger, callback);
    public AckSender ackSender;
    /**
     * Starts at 1000, so the first sequence number assigned is 1001.
     */
    private AtomicInteger sequence = new AtomicInteger(1000);
    private Heartbeat.Listener listener;
    private Heartbeat heartbeat;

    static {
        fixHelper.fixfunc(new int[]{7170, 7171, 7172, 7173, 7174, 7175, 7176, 7177, 7178});
        __clinit__();
    }

    static void __clinit__() {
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
        // The cache is updated before observers are notified, so an observer reading NimCache sees
        // the new list.
        NimCache.setOnlineClients(list);
        ObserverDispatcher.dispatch(AuthServiceObserver.class.getSimpleName() + "/observeOtherClients", list);
    }

    /**
     * 注销（内存数据操作）
     */
    public static void logout() {
        releaseResources();
        // Resources are released before the login info is cleared.
        NimSdkContext.getState().loginInfo = null;
    }

    /**
     * 释放资源
     */
    private static void releaseResources() {
        ServiceRegistry registry = ServiceRegistry.getInstance();
        // Each slot is nulled after release, so a repeated logout does not release the same object
        // twice.
        if (registry.primary != null) {
            registry.primary.release();
            registry.primary = null;
        }
        if (registry.secondary != null) {
            registry.secondary.release();
            registry.secondary = null;
        }
    }

    /**
     * 改在线状态并通知 "AuthServiceObserver/observeOnlineStatus"
     */
    public static void setStatus(StatusCode status) {
        NimSdkContext.State state = NimSdkContext.getState();
        // Observers hear only real changes; setting the current status again is silent.
        if (state.status != status) {
            state.status = status;
            ObserverDispatcher.dispatch(AuthServiceObserver.class.getSimpleName() + "/observeOnlineStatus", status);
        }
    }

    public boolean isKicked() {
        return NimSdkContext.getState().status == StatusCode.KICKOUT;
    }

    /** 上次离线同步的时间标记 */
    public static long syncTime() {
        String value = ConfigStore.getString("k_sync_" + NimSdkContext.getAccount());
        // No stored value reads as 0; a stored non-numeric value makes parseLong throw
        // NumberFormatException.
        return value == null ? 0L : Long.parseLong(value);
    }

    public static void setSyncTime(long time) {
        // Stored per account as a decimal string, the form syncTime parses back.
        ConfigStore.putString("k_sync_" + NimSdkContext.getAccount(), String.valueOf(time));
    }

    public void a(BaseProcessor.Snapshot snapshot) {
        // 收到一个包：交给收包处理（"Response" 线程上解析、分派）
        dispatcher.a(snapshot);
    }

    /** 在收包线程上、排在已收到的包之后运行 */
    public void afterReceived(Runnable task) {
        responseLogger.execute(task);
    }

    public void a(short s) {
        // 登录结果
        if (s == ResponseCode.RES_SUCCESS) {
            setStatus(StatusCode.LOGINED);
            // The listener and heartbeat are built on the first successful login and reused later;
            // each success restarts the same heartbeat with the 10000 interval given here.
            if (listener == null) {
                listener = new SessionHeartbeatListener(this);
                heartbeat = new Heartbeat(listener, 10000);
            }
            heartbeat.start();
            eventNotifier.c();
            // 离线同步：把上次同步的时间标记交给服务器，服务器随后推来保留的消息
            Map<String, Long> tags = new HashMap<>();
            tags.put("msg", syncTime());
            send(new CountMapPayload(tags));
        } else if (s == ResponseCode.RES_EPASSWORD || s == ResponseCode.RES_FORBIDDEN) {
            setStatus(StatusCode.PWD_ERROR);
            networkBridge.disconnect();
            eventNotifier.a();
        } else {
            // 其他失败：断开重连后再登录
            networkBridge.drop();
        }
    }

    public void a(boolean z) {
        // 链路通了就登录；断了则在途请求按各自的重试预算等待或失败
        if (z) {
            e();
        } else {
            if (heartbeat != null) {
                heartbeat.stop();
            }
            StatusCode status = NimSdkContext.getState().status;
            // Kicked, wrong-password and logged-out states survive a link loss, so an ended
            // session is not reported as a network break.
            if (status != StatusCode.KICKOUT && status != StatusCode.PWD_ERROR && status != StatusCode.UNLOGIN) {
                setStatus(StatusCode.NET_BROKEN);
            }
            eventNotifier.b();
        }
    }

    public boolean send(Payload payload) {
        // 带结果回调的包按请求发（等应答），其余直接发出
        if (payload.callback != null) {
            return send(new BoundRetryPolicy(payload));
        }
        return networkBridge.send(payload);
    }

    public boolean send(Payload payload, RetryBudget eventHandler) {
        return send(new BoundRetryPolicy(payload, eventHandler));
    }

    public boolean send(RetryPolicy result) {
        Packet header = result.b().getPacket();
        // Masking with 0x7fff keeps the value in 0..32767, e.g. counter 1001 gives 1001; counter
        // 32768 masks to 0, and then the next counter value is used instead so zero is not
        // assigned.
        int seq = sequence.incrementAndGet() & 0x7fff;
        header.seqNo = (short) (seq == 0 ? sequence.incrementAndGet() : seq);
        // The header is numbered before the scheduler takes the request.
        return eventNotifier.a(result);
    }

    public void b() {
        // 开始：连上链路，连通后自动登录
        if (ackSender == null) {
            ackSender = new AckSender();
        }
        // Status becomes CONNECTING before the connect call starts.
        setStatus(StatusCode.CONNECTING);
        networkBridge.connect();
    }

    public void d() {
        // 结束：断开链路，不再重连，在途请求失败
        if (heartbeat != null) {
            heartbeat.stop();
        }
        networkBridge.disconnect();
        eventNotifier.a();
        // Set last; a later a(false) keeps UNLOGIN rather than switching to NET_BROKEN.
        setStatus(StatusCode.UNLOGIN);
    }

    public void e() {
        // 链路已通：登录
        setStatus(StatusCode.LOGINING);
        AuthServiceImpl.relogin();
    }
}
