package com.netease.nimlib.m.heartbeat;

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
    /**
     * Starts at 0 for each manager instance.
     */
    AtomicInteger sequence = new AtomicInteger(0);
    public TimerBase heartbeat;

    SocketChannel sender;
    private String token = null;
    private ClientBootstrap sessionInfo;
    /**
     * Field initializer hands out this before the constructor body runs and before callback and
     * token are set.
     */
    private ChannelSetup stateListener = new ManagerListener(this);

    static {
        fixHelper.fixfunc(new int[]{12259, 12260, 12261, 12262, 12263, 12264, 12265, 12266, 12267, 12268, 12269});
    }

    public interface Callback {
        void onConnected();
        void onError(int code);
        void onMessage(BaseProcessor.Snapshot message);
    }

    public ConnectionManager(Callback callback, String token) {
        this.callback = callback;
        this.token = token;
        // Runs while heartbeat is still null, so e() must not rely on it.
        e();
        // A null token picks the PeriodicTimer-based heartbeat; any non-null token picks the
        // Handler-based one.
        if(token == null) {
            this.heartbeat = new ManagerTimer(this);
        }else {
            this.heartbeat = new ManagerHandlerTimer(this);
        }
    }

    private native void a(Object message);

    private native int f();
    public final native boolean a(Payload payload);
    public final native boolean a(ChunkedBuffer payload);
    public final native boolean a(HostPort server);
    public final native boolean b();

    public final native void a();
    public final native void c();
    final native void d();
    final native  void e();
    final native void a(String token);
}
