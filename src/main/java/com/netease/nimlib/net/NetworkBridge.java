/*
 * Owns the link. connect and onReconnect queue doConnect on the Link worker, which takes an
 * address from LbsManager and hands it to ConnectionManager. Link errors run after packets already
 * received and call SessionController.a(false), then LbsManager.b() and reconnect.b() only while
 * the link is still wanted. The wanted flag is what separates a deliberate disconnect from a lost
 * link that gets retried.
 */
package com.netease.nimlib.net;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.log.NimLog;
import com.netease.nimlib.m.heartbeat.ConnectionManager;
import com.netease.nimlib.m.reconnect.ReconnectManager;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.protocol.lbs.HostPort;
import com.netease.nimlib.protocol.lbs.LbsManager;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.session.SessionController;
import com.netease.nimlib.worker.Worker;

/**
 * 会话层与链路之间的桥：经 LBS 取地址并连接，链路断了按 ReconnectManager 重连，收到的包交给 SessionController
 */
public final class NetworkBridge implements ConnectionManager.Callback, ReconnectManager.Callback {
    private final Context context;
    private final ConnectionManager connection = new ConnectionManager(this, null);
    private final ReconnectManager reconnect = new ReconnectManager(this);
    private final Worker worker = new Worker("Link");
    /**
     * Volatile because callers set it while the worker task and the error runnable read it.
     */
    private volatile boolean wanted;

    public NetworkBridge(Context context) {
        this.context = context;
    }

    /** 要求链路：没连上就连 */
    public void connect() {
        wanted = true;
        reconnect.a();
        // This is the same check isConnected makes; when it holds, no connect task is queued.
        if (!connection.b()) {
            worker.post(new Runnable() {
                @Override
                public void run() {
                    doConnect();
                }
            });
        }
    }

    /** 不再要链路：断开且不重连 */
    public void disconnect() {
        // Cleared first so a doConnect or error runnable that runs afterwards neither connects nor
        // reconnects.
        wanted = false;
        reconnect.a(false);
        connection.a();
    }

    /** 丢掉当前链路（如心跳超时），随后按重连流程再连 */
    public void drop() {
        connection.c();
    }

    public boolean isConnected() {
        return connection.b();
    }

    public boolean send(Payload payload) {
        return connection.a(payload);
    }

    private void doConnect() {
        // Re-checked on the worker because disconnect or another connect may have run after this
        // task was queued.
        if (!wanted || connection.b()) {
            return;
        }
        String address = LbsManager.getInstance().c();
        HostPort server = new HostPort(address);
        NimLog.info("link", "connect " + server);
        // An empty address, or connection.a(server) returning false, goes through onError with
        // RES_ECONNECTION and takes the same path as a lost link.
        if (TextUtils.isEmpty(address) || !connection.a(server)) {
            onError(ResponseCode.RES_ECONNECTION);
        }
    }

    @Override
    public void onConnected() {
        reconnect.a(true);
        SessionController.getInstance().a(true);
    }

    @Override
    public void onError(final int code) {
        // 排在这条链路此前收到的包之后处理：被踢通知先到，断链就不能把 KICKOUT 改回 NET_BROKEN 或重连
        SessionController.getInstance().afterReceived(new Runnable() {
            @Override
            public void run() {
                NimLog.info("link", "link error " + code);
                SessionController.getInstance().a(false);
                if (wanted) {
                    LbsManager.getInstance().b();
                    reconnect.b();
                }
            }
        });
    }

    @Override
    public void onMessage(BaseProcessor.Snapshot message) {
        SessionController.getInstance().a(message);
    }

    @Override
    public boolean isReady() {
        // True only while the link is wanted, not connected and the session is not kicked.
        return wanted && !connection.b() && !SessionController.getInstance().isKicked();
    }

    @Override
    public void onReconnect() {
        // Uses the same queued path as connect, so doConnect's checks still apply.
        worker.post(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        });
    }
}
