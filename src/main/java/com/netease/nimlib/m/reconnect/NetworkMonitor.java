package com.netease.nimlib.m.reconnect;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.ali.fixHelper;

public final class NetworkMonitor {
    public boolean connected;
    public String networkType = null;
    /**
     * Built during field initialization, before context and listener are assigned; the receiver
     * constructor only stores this owner.
     */
    public BroadcastReceiver receiver = new ConnectivityReceiver(this);
    public Context context;
    Listener listener;

    static {
        fixHelper.fixfunc(new int[]{6241, 1});
    }

    public NetworkMonitor(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    final native void a(int type);

    public interface Listener {
        void a(int type);
    }
}
