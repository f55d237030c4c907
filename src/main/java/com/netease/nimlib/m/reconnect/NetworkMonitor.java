/*
 * Keeps the last reported connectivity state and tells its Listener only when it changes.
 * ConnectivityReceiver feeds it, and ReconnectManager registers that receiver.
 */
package com.netease.nimlib.m.reconnect;

import android.text.TextUtils;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.ali.fixHelper;

public final class NetworkMonitor {
    public boolean connected;
    public String networkType = null;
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

    final void a(int type) {
        // type 为 -1 时没有网络；有变化才通知
        boolean now = type >= 0;
        String name = now ? String.valueOf(type) : null;
        // Example: starting from false and null, a first -1 changes nothing and is not reported. A
        // type 1 then becomes "1" and is reported, and a later type 0 is reported as a type
        // change.
        boolean changed = now != connected || !TextUtils.equals(name, networkType);
        connected = now;
        networkType = name;
        if (changed && listener != null) {
            listener.a(type);
        }
    }

    public interface Listener {
        void a(int type);
    }
}
