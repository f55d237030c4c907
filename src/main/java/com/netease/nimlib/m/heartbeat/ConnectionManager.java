/*
 * Manages one socket link at a time. a(HostPort) drops any old link and starts a connect whose
 * outcome ChannelListener stores in sender; ManagerListener builds each channel's pipeline, and
 * StateListener starts the heartbeat and passes messages to the Callback. Sends go only through
 * sender: a() clears it for a quiet stop, while c() keeps it so that the inactive event reaching
 * d() reports RES_ECONNECTION.
 */
package com.netease.nimlib.m.heartbeat;

import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.sdk.ResponseCode;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.lbs.HostPort;
import com.netease.nimlib.message.base.BaseProcessor;
import com.netease.nimlib.payload.Payload;
import com.netease.nimlib.net.socket.ClientBootstrap;
import com.netease.nimlib.net.socket.channel.ChannelSetup;
import com.netease.nimlib.net.socket.channel.SocketChannel;
import com.netease.nimlib.net.socket.channel.WorkerGroup;
import com.netease.nimlib.message.parcel.ChunkedBuffer;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConnectionManager {
    Callback callback;
    WorkerGroup workerGroup;
    Connection channel;
    AtomicInteger sequence = new AtomicInteger(0);
    public TimerBase heartbeat;

    SocketChannel sender;
    private String token = null;
    private ClientBootstrap sessionInfo;
    private ChannelSetup stateListener = new ManagerListener(this);

    static {
        fixHelper.fixfunc(new int[]{12259, 12260, 12261, 12262, 12263, 12264, 12265, 12266, 12267, 12268, 12269});
    }

    public interface Callback {
        void onConnected();
        void onError(int code);
        void onMessage(BaseProcessor.Snapshot message);
    }

    /**
     * e() runs first to build the worker group, the Connection and the bootstrap. A null token
     * selects the java.util.Timer based ManagerTimer, and any other token selects the Handler
     * based ManagerHandlerTimer.
     */
    public ConnectionManager(Callback callback, String token) {
        this.callback = callback;
        this.token = token;
        e();
        if(token == null) {
            this.heartbeat = new ManagerTimer(this);
        }else {
            this.heartbeat = new ManagerHandlerTimer(this);
        }
    }

    private void a(Object message) {
        // 写出一个包（Payload 或 ChunkedBuffer）
        SocketChannel channel = sender;
        if (channel != null) {
            channel.write(message);
        }
    }

    private int f() {
        // 本链路发出的包序号 1..32767（0 留给服务器推送）
        int seq = sequence.incrementAndGet() & 0x7fff;
        // Example: when the counter reaches 32768 the mask gives 0, so f() recurses and returns 1
        // from 32769. Past Integer.MAX_VALUE the counter turns negative, and the mask still lands
        // in range.
        return seq == 0 ? f() : seq;
    }
    public final boolean a(Payload payload) {
        Packet header = payload.getPacket();
        // A seqNo is assigned even when the link is down and false is returned, so a caller that
        // retries the same payload keeps its number.
        if (header.seqNo == 0) {
            header.seqNo = (short) f();
        }
        if (!b()) {
            return false;
        }
        a((Object) payload);
        return true;
    }
    public final boolean a(ChunkedBuffer payload) {
        if (!b()) {
            return false;
        }
        a((Object) payload);
        return true;
    }
    public final boolean a(HostPort server) {
        if (server == null || !server.a()) {
            return false;
        }
        // Dropping the old link first with a() keeps its later inactive event from reaching
        // onError. true is returned once connect has been called; the outcome arrives through
        // ChannelListener.
        a();
        sessionInfo.connect(server.host, server.port, new ChannelListener(this));
        return true;
    }
    public final boolean b() {
        SocketChannel channel = sender;
        return channel != null && channel.isActive();
    }

    public final void a() {
        // 主动断开：不报错
        heartbeat.a(false);
        SocketChannel channel = sender;
        sender = null;
        if (channel != null) {
            channel.close();
        }
    }
    public final void c() {
        // 丢掉当前链路（读线程随后发现断开，经 d() 报错）
        SocketChannel channel = sender;
        if (channel != null) {
            channel.close();
        }
    }
    final void d() {
        // 链路断了：只处理当前这条（旧连接晚到的断开不算）
        SocketChannel channel = sender;
        // A null sender means a() already dropped this link on purpose, and an active sender means
        // the event came from an older channel, so neither case reports an error.
        if (channel == null || channel.isActive()) {
            return;
        }
        sender = null;
        heartbeat.a(false);
        callback.onError(ResponseCode.RES_ECONNECTION);
    }
    final void e() {
        workerGroup = new WorkerGroup("Link");
        channel = new Connection(new StateListener(this));
        sessionInfo = new ClientBootstrap(workerGroup, stateListener);
    }
    final void a(String token) {
        this.token = token;
    }
}
